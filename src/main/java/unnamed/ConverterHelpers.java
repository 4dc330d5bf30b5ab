package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Helpers of the converters.
 */
public final class ConverterHelpers {
    private ConverterHelpers() {
    }

    /**
     * Reads all of {@code body} into memory and returns it as a new body with the same media type
     * and length. {@code body} is read to its end but not closed.
     */
    public static HttpResponseBody a(HttpResponseBody body) throws IOException {
        BufferHolder buffer = new BufferHolder();
        BufferedByteSource source = body.source();
        while (source.read(buffer, 8192L) != -1L) {
            // read to the end
        }
        HttpMediaType contentType = body.contentType();
        return new StreamResponseBody(contentType != null ? contentType.toString() : null,
                body.contentLength(), OkioStreams.bufferedSource(buffer.buffer));
    }

    /** Returns the raw class of {@code type}, e.g. {@code List} for {@code List<String>}. */
    public static Class<?> h(Type type) {
        return ConverterUtils.getRawType(type);
    }

    /** Tells whether {@code annotations} holds one of type {@code cls}. */
    public static boolean l(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}
