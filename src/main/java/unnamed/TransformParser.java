/*
 * Parses a layer transform from JSON into a ShapeTransform, then drops components that are
 * identity values. The keys may sit in their own nested object or directly in the enclosing one.
 * isNewStyle records which layout was found, so the closing brace is read only when one was
 * opened. Opacity and the start and end opacities are always kept as parsed.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

/**
 * 解析图层变换属性
 */
public class TransformParser {
    public static final JsonReader.Names PROPERTIES = JsonReader.Names.of(
            "a",
            "p",
            "s",
            "rz",
            "r",
            "o",
            "so",
            "eo",
            "sk",
            "sa");

    public static final JsonReader.Names KEY_NAMES = JsonReader.Names.of("k");

    /**
     * && binds tighter than ||, so the test is null, or static with a first keyframe at (0,0). An
     * animated anchor is kept even when it starts at the origin.
     */
    public static boolean isDefaultAnchor(AnimatableAnchorValue anchor) {
        return anchor == null || anchor.isStatic()
                && anchor.getKeyframes().get(0).startValue.equals(0, 0);
    }

    /**
     * A PathAnimatableValue is never treated as default, even at (0,0). Only a static position at
     * exactly (0,0) counts as default.
     */
    public static boolean isDefaultPosition(KeyframesContainer<PointF, PointF> position) {
        return position == null
                || !(position instanceof PathAnimatableValue)
                && position.isStatic()
                && position.getKeyframes().get(0).startValue.equals(0.0F, 0.0F);
    }

    public static boolean isDefaultRotation(AnimatableFloatValue position) {
        return position == null
                || position.isStatic()
                && position.getKeyframes().get(0).startValue.floatValue() == 0.0F;
    }

    /**
     * Scale's identity is (1,1). A static (1,1) is dropped, while a static (1,0.5) or any animated
     * scale is kept.
     */
    public static boolean isDefaultScale(AnimatableScaleValue anchor) {
        return anchor == null || anchor.isStatic() && anchor.getKeyframes().get(0).startValue.isEqualTo(1.0F, 1.0F);
    }

    public static boolean isDefaultRotationX(AnimatableFloatValue anchor) {
        return anchor == null
                || anchor.isStatic()
                && anchor.getKeyframes().get(0).startValue.floatValue() == 0.0F;
    }

    public static boolean isDefaultRotationY(AnimatableFloatValue anchor) {
        return anchor == null
                || anchor.isStatic()
                && anchor.getKeyframes().get(0).startValue.floatValue() == 0.0F;
    }

    public static ShapeTransform parseTransform(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableAnchorValue anchor = null;
        KeyframesContainer<PointF, PointF> position = null;
        AnimatableScaleValue scale = null;
        AnimatableFloatValue rotation = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAngle = null;

        // peek inspects the next token without consuming it. BEGIN_OBJECT means the keys are
        // nested inside an object that is entered here.
        boolean isNewStyle = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (isNewStyle) {
            reader.beginObject();
        }

        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTIES)) {
                case 0:
                    // Only the "k" entry of the anchor object is parsed and every other key is
                    // skipped, so the whole object is consumed.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(KEY_NAMES) == 0) {
                            anchor = AnimatableValueParser.parsePathValue(reader, composition);
                        } else {
                            reader.skipName();
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = AnimatableValueParser.parsePointValue(reader, composition);
                    break;
                case 2:
                    scale = AnimatableParsers.parseScale(reader, composition);
                    break;
                case 3:
                    // With no break, "rz" falls through after the warning and is parsed exactly
                    // like "r", becoming the ordinary rotation.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotation = AnimatableParsers.parseFloat(reader, composition, false);
                    // Ensures a first keyframe with a non-null start value. An empty list, or a
                    // null start, gets a keyframe holding 0 from frame 0 to the composition's end
                    // frame.
                    if (rotation.getKeyframes().isEmpty()) {
                        rotation.getKeyframes().add(new Keyframe<>(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
                    } else if (rotation.getKeyframes().get(0).startValue == null) {
                        rotation.getKeyframes().set(0, new Keyframe<>(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
                    }
                    break;
                case 5:
                    opacity = AnimatableParsers.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatableParsers.parseFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatableParsers.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skew = AnimatableParsers.parseFloat(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnimatableParsers.parseFloat(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        if (isNewStyle) {
            reader.endObject();
        }

        // Identity values become null. A missing anchor, or a static anchor at (0,0), ends up null
        // here.
        anchor = isDefaultAnchor(anchor) ? null : anchor;
        position = !isDefaultPosition(position) ? position : null;
        rotation = isDefaultRotation(rotation) ? null : rotation;
        scale = isDefaultScale(scale) ? null : scale;
        // Skew goes through isDefaultRotationY and skew angle through isDefaultRotationX. Both use
        // the rotation test: null, or static with a first value of exactly 0.
        skew = isDefaultRotationY(skew) ? null : skew;
        skewAngle = isDefaultRotationX(skewAngle) ? null : skewAngle;

        return new ShapeTransform(anchor, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}
