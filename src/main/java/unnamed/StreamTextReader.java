/*
 * Reads the whole input stream into memory in 1024-byte chunks until read returns -1, then decodes
 * it with the platform default charset. The int constructor argument is ignored, and the input
 * stream is not closed here.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamTextReader implements HttpResponse {
    public InputStream input;

    public StreamTextReader(int i, InputStream input) {
        this.input = input;
    }

    @Override
    public final String readText() {
        try {
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            while (true) {
                int readBytes = this.input.read(data);
                if (readBytes == -1) {
                    break;
                }
                arrayOutputStream.write(data, 0, readBytes);
            }
            String output = arrayOutputStream.toString();
            arrayOutputStream.close();
            return output;
        } catch (IOException e) {
            // rethrows the checked exception unchanged without declaring it
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
