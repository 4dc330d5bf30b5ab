package unnamed;

import java.io.IOException;

/**
 * The body of an HTTP request.
 */
public interface HttpRequestBody {
    /**
     * Tells whether the body is written while the response is read, over a stream that stays
     * open.
     */
    boolean isDuplex();

    void writeTo(BufferedByteSink sink) throws IOException;
}
