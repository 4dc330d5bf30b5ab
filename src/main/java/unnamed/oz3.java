package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converts a value of one type to another, e.g. a response body to an object.
 */
public interface oz3<F, T> {
    T a(F value) throws IOException;

    /**
     * Makes converters for the types that it handles, and returns null for the others.
     */
    abstract class a {
        /** A converter from {@code type} to a request body, or null. */
        public abstract oz3<?, eu3> c(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, b04 retrofit);

        /** A converter from a response body to {@code type}, or null. */
        public abstract oz3<gu3, ?> d(Type type, Annotation[] annotations, b04 retrofit);
    }
}
