package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

/**
 * Reads one keyframe of a keyframe list.
 */
public class SingleKeyframeParser {

    /**
     * A static value, or an animated keyframe object read as AnimatableParsers.parseKeyframe reads
     * it. A multi-dimensional value eases all its dimensions alike.
     */
    public static <T> ParsedKeyframe<T> c(JsonReader reader, CompositionWarningListener composition, float scale, KeyframeValueParser<T> valueParser,
                              boolean animated, boolean multiDimensional) throws IOException {
        if (!animated) {
            return new ParsedKeyframe<>(valueParser.a(reader, scale));
        }
        Keyframe<T> keyframe = AnimatableParsers.parseKeyframe(reader, null, scale,
                (jsonReader, valueScale) -> valueParser.a(reader, valueScale));
        return new ParsedKeyframe<>(keyframe.startValue, keyframe.endValue, keyframe.interpolator,
                keyframe.startFrame, keyframe.endFrame);
    }
}
