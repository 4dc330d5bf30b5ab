package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/**
 * Reads animated points in dp: an anchor, or a position.
 */
public class AnimatableValueParser {
    public static final JsonReader.Names POSITION_NAMES = JsonReader.Names.of("k", "x", "y");

    /**
     * A position object: its "k" holds the point keyframes. A position split into separate "x"
     * and "y" values is not supported: it is skipped with a warning and gives null.
     */
    @Nullable
    public static KeyframesContainer<PointF, PointF> parsePointValue(JsonReader reader,
                                                                      LottieComposition composition)
            throws IOException {
        AnimatableAnchorValue position = null;
        boolean split = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(POSITION_NAMES)) {
                case 0:
                    position = parsePathValue(reader, composition);
                    break;
                case 1:
                case 2:
                    split = true;
                    reader.skipValue();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (position == null && split) {
            composition.addWarning("Positions split into x and y are not supported.");
        }
        return position;
    }

    /**
     * The point keyframes themselves (the value of "k").
     */
    public static AnimatableAnchorValue parsePathValue(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new AnimatableAnchorValue(AnimatableParsers.parseValueKeyframes(reader, composition,
                AnimatableParsers.dpScale(), AnimatableParsers.POINT_PARSER));
    }
}
