package unnamed;

import java.io.IOException;

/**
 * The body of an HTTP request.
 */
public interface eu3 {
    /**
     * Tells whether the body is written while the response is read, over a stream that stays
     * open.
     */
    boolean isDuplex();

    void writeTo(sx3 sink) throws IOException;
}
