package unnamed;

import java.io.IOException;

/**
 * Reads one value of a keyframe, multiplying its lengths by scale.
 */
public interface KeyframeValueParser<V> {
    V a(JsonReader reader, float scale) throws IOException;
}
