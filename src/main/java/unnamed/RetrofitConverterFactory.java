/*
 * Chooses converters for request and response body types in a Retrofit setup. c hands types
 * assignable to HttpRequestBody to one identity converter. d picks a response converter by exact
 * type: HttpResponseBody is streamed or buffered, Void and UnitValue close the body and return a
 * fixed value, and any other type gets null. Each converter is a field-less singleton, so the only
 * mutable state is the iterableSupported flag on the factory instance.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

public final class RetrofitConverterFactory extends Converter.a {

    /**
     * Public and non-final; the only write in this class is in d, and it never sets the flag back
     * to true.
     */
    public boolean iterableSupported = true;

    @Override
    @Nullable
    public Converter<?, HttpRequestBody> c(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returns the identity converter for any type assignable to HttpRequestBody, and null for every other
        // type.
        if (HttpRequestBody.class.isAssignableFrom(ConverterHelpers.h(type))) {
            return ResponseIdentityConverter.INSTANCE;
        }
        return null;
    }

    public static final class ResponseIdentityConverter implements Converter {
        public static final ResponseIdentityConverter INSTANCE = new ResponseIdentityConverter();

        @Override
        public Object a(Object value) throws IOException {
            // The cast throws ClassCastException for anything but an HttpRequestBody; otherwise
            // the same object is returned, and the result of identity is discarded.
            HttpRequestBody body = (HttpRequestBody) value;
            identity(body);
            return body;
        }

        public HttpRequestBody identity(HttpRequestBody value) {
            return value;
        }
    }

    @Override
    @Nullable
    public Converter<HttpResponseBody, ?> d(Type type, Annotation[] annotations, Retrofit retrofit) {
        // When the Streaming annotation is present, the body is passed through unclosed. Otherwise it is
        // read through ConverterHelpers.a and closed.
        if (type == HttpResponseBody.class) {
            return ConverterHelpers.l(annotations, Streaming.class)
                    ? StreamingBodyConverter.INSTANCE
                    : BufferingBodyConverter.INSTANCE;
        }
        // == on Type matches only the exact Void class, not the primitive void type or a subclass.
        if (type == Void.class) {
            return VoidBodyConverter.INSTANCE;
        }
        // Once the flag is cleared, the UnitValue comparison is skipped on every later call.
        if (iterableSupported) {
            // UnitValue may be missing at runtime; once loading it fails, stop checking for it
            try {
                if (type == UnitValue.class) {
                    return UnitBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                iterableSupported = false;
            }
        }
        // Null is returned for every other type, and also for UnitValue once the flag has been
        // cleared.
        return null;
    }

    public static final class StreamingBodyConverter implements Converter {
        public static final StreamingBodyConverter INSTANCE = new StreamingBodyConverter();

        @Override
        public Object a(Object value) throws IOException {
            // The body is returned unread and unclosed, so whoever receives it must close it.
            HttpResponseBody body = (HttpResponseBody) value;
            identity(body);
            return body;
        }

        public HttpResponseBody identity(HttpResponseBody value) {
            return value;
        }
    }

    public static final class BufferingBodyConverter implements Converter<HttpResponseBody, HttpResponseBody> {
        public static final BufferingBodyConverter INSTANCE = new BufferingBodyConverter();

        @Override
        public HttpResponseBody a(HttpResponseBody value) throws IOException {
            // The finally block closes the body even when ConverterHelpers.a throws.
            try {
                // ConverterHelpers.a finishes before the finally clause runs, so its result is
                // produced while value is still open.
                return ConverterHelpers.a(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class UnitBodyConverter implements Converter<HttpResponseBody, UnitValue> {
        public static final UnitBodyConverter INSTANCE = new UnitBodyConverter();

        @Override
        public UnitValue a(HttpResponseBody value) {
            // The content is ignored; the body is closed at once and UnitValue.a is returned for
            // every response.
            value.close();
            return UnitValue.a;
        }
    }

    public static final class VoidBodyConverter implements Converter<HttpResponseBody, Void> {
        public static final VoidBodyConverter INSTANCE = new VoidBodyConverter();

        @Override
        public Void a(HttpResponseBody value) {
            // Closes without reading and always yields null, matching a Void return.
            value.close();
            return null;
        }
    }


    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String a(Object value) {
            // A null value throws NullPointerException here.
            return value.toString();
        }
    }
}
