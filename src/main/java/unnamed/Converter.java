package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import retrofit2.Retrofit;

/**
 * Converts a value of one type to another, e.g. a response body to an object.
 */
public interface Converter<F, T> {
    T a(F value) throws IOException;

    /**
     * Makes converters for the types that it handles, and returns null for the others.
     */
    abstract class a {
        /** A converter from {@code type} to a request body, or null. */
        public abstract Converter<?, HttpRequestBody> c(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit);

        /** A converter from a response body to {@code type}, or null. */
        public abstract Converter<HttpResponseBody, ?> d(Type type, Annotation[] annotations, Retrofit retrofit);
    }
}
