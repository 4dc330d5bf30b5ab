package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads animated values: an object whose "k" holds either one static value or a list of
 * keyframes ("t" start frame, "s" start value, "e" end value, "o" and "i" the easing's control
 * points, "h" 1 to hold the value until the next keyframe).
 */
public class AnimatableParsers {
    public static final JsonReader.Names VALUE_NAMES = JsonReader.Names.of("k");
    public static final JsonReader.Names KEYFRAME_NAMES = JsonReader.Names.of("t", "s", "e", "o", "i", "h");
    public static final JsonReader.Names POINT_NAMES = JsonReader.Names.of("x", "y");
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /**
     * A number, or the first number of an array.
     */
    public static final ValueParser<Float> FLOAT_PARSER = (reader, scale) -> readNumber(reader) * scale;

    public static final ValueParser<Integer> INTEGER_PARSER =
            (reader, scale) -> Math.round(readNumber(reader) * scale);

    /**
     * Percentages, 100 being a scale of 1.
     */
    public static final ValueParser<ScaleXy> SCALE_PARSER = (reader, scale) -> {
        float[] pair = readPair(reader);
        return new ScaleXy(pair[0] / 100f * scale, pair[1] / 100f * scale);
    };

    public static final ValueParser<PointF> POINT_PARSER = (reader, scale) -> {
        float[] pair = readPair(reader);
        return new PointF(pair[0] * scale, pair[1] * scale);
    };

    /**
     * isDp scales the values from dp to pixels of this screen.
     */
    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition,
                                                  boolean isDp) throws IOException {
        return new AnimatableFloatValue(
                parseKeyframes(reader, composition, isDp ? dpScale() : 1f, FLOAT_PARSER));
    }

    /**
     * A float in dp, such as a radius.
     */
    public static AnimatableFloatValue parseFloatValue(JsonReader reader, LottieComposition composition)
            throws IOException {
        return parseFloat(reader, composition, true);
    }

    public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new AnimatableIntegerValue(parseKeyframes(reader, composition, 1f, INTEGER_PARSER));
    }

    public static AnimatableScaleValue parseScale(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new AnimatableScaleValue(parseKeyframes(reader, composition, 1f, SCALE_PARSER));
    }

    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Reads the object holding "k"; other members are skipped.
     */
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition,
                                                       float scale, ValueParser<T> valueParser)
            throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(VALUE_NAMES) == 0) {
                keyframes = parseValueKeyframes(reader, composition, scale, valueParser);
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return keyframes;
    }

    /**
     * Reads the value of "k". An expression (a string) is not supported: it is skipped with a
     * warning and gives no keyframes. The keyframes are linked: each ends where the next starts,
     * and takes the next one's start value when it has no end value of its own.
     */
    public static <T> List<Keyframe<T>> parseValueKeyframes(JsonReader reader,
                                                            LottieComposition composition,
                                                            float scale, ValueParser<T> valueParser)
            throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Expressions are not supported.");
            reader.skipValue();
            return keyframes;
        }
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            if (reader.peek() == JsonReader.Token.NUMBER) {
                // An array of numbers is one static value, such as a point.
                keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
            } else {
                while (reader.hasNext()) {
                    keyframes.add(parseKeyframe(reader, composition, scale, valueParser));
                }
            }
            reader.endArray();
        } else {
            keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
        }

        for (int i = 0; i < keyframes.size() - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
            }
        }
        if (keyframes.size() > 1) {
            Keyframe<T> last = keyframes.get(keyframes.size() - 1);
            if (last.startValue == null || last.endValue == null) {
                keyframes.remove(last);
            }
        }
        return keyframes;
    }

    /**
     * One animated keyframe object. Without control points it eases linearly.
     */
    public static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition,
                                                float scale, ValueParser<T> valueParser)
            throws IOException {
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF controlPoint1 = null;
        PointF controlPoint2 = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    controlPoint1 = readControlPoint(reader);
                    break;
                case 4:
                    controlPoint2 = readControlPoint(reader);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator = LINEAR_INTERPOLATOR;
        if (hold) {
            endValue = startValue;
        } else if (controlPoint1 != null && controlPoint2 != null) {
            interpolator = PathInterpolatorCompat.create(
                    clamp(controlPoint1.x, 0f, 1f), clamp(controlPoint1.y, -100f, 100f),
                    clamp(controlPoint2.x, 0f, 1f), clamp(controlPoint2.y, -100f, 100f));
        }
        return new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
    }

    /**
     * {"x": .., "y": ..}, each a number or an array whose first number counts.
     */
    public static PointF readControlPoint(JsonReader reader) throws IOException {
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(POINT_NAMES)) {
                case 0:
                    x = readNumber(reader);
                    break;
                case 1:
                    y = readNumber(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x, y);
    }

    /**
     * The first two numbers of an array, or of an array already opened; further numbers (a third
     * dimension) are skipped.
     */
    public static float[] readPair(JsonReader reader) throws IOException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float[] pair = {(float) reader.nextDouble(), (float) reader.nextDouble()};
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        return pair;
    }

    public static float readNumber(JsonReader reader) throws IOException {
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
