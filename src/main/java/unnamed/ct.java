package unnamed;

import java.io.IOException;

/**
 * Reads one value of a keyframe, multiplying its lengths by scale.
 */
public interface ct<V> {
    V a(ft reader, float scale) throws IOException;
}
