package unnamed;

import java.io.IOException;

/**
 * Reads one value of a keyframe, multiplying its lengths by scale.
 */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
