package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public final class RetrofitConverterFactory extends oz3.a {

    public boolean iterableSupported = true;

    @Override
    @Nullable
    public oz3<?, eu3> c(Type type, Annotation[] annotations, Annotation[] methodAnnotations, b04 retrofit) {
        // Returns the identity converter for any type assignable to eu3, and null for every other
        // type.
        if (eu3.class.isAssignableFrom(f04.h(type))) {
            return ResponseIdentityConverter.INSTANCE;
        }
        return null;
    }

    public static final class ResponseIdentityConverter implements oz3 {
        public static final ResponseIdentityConverter INSTANCE = new ResponseIdentityConverter();

        @Override
        public Object a(Object value) throws IOException {
            eu3 body = (eu3) value;
            identity(body);
            return body;
        }

        public eu3 identity(eu3 value) {
            return value;
        }
    }

    @Override
    @Nullable
    public oz3<gu3, ?> d(Type type, Annotation[] annotations, b04 retrofit) {
        // When the n14 annotation is present, the body is passed through unclosed. Otherwise it is
        // read through f04.a and closed.
        if (type == gu3.class) {
            return f04.l(annotations, n14.class)
                    ? StreamingBodyConverter.INSTANCE
                    : BufferingBodyConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidBodyConverter.INSTANCE;
        }
        // Once the flag is cleared, the en3 comparison is skipped on every later call.
        if (iterableSupported) {
            // en3 may be missing at runtime; once loading it fails, stop checking for it
            try {
                if (type == en3.class) {
                    return UnitBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                iterableSupported = false;
            }
        }
        return null;
    }

    public static final class StreamingBodyConverter implements oz3 {
        public static final StreamingBodyConverter INSTANCE = new StreamingBodyConverter();

        @Override
        public Object a(Object value) throws IOException {
            gu3 body = (gu3) value;
            identity(body);
            return body;
        }

        public gu3 identity(gu3 value) {
            return value;
        }
    }

    public static final class BufferingBodyConverter implements oz3<gu3, gu3> {
        public static final BufferingBodyConverter INSTANCE = new BufferingBodyConverter();

        @Override
        public gu3 a(gu3 value) throws IOException {
            // The finally block closes the body even when f04.a throws.
            try {
                return f04.a(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class UnitBodyConverter implements oz3<gu3, en3> {
        public static final UnitBodyConverter INSTANCE = new UnitBodyConverter();

        @Override
        public en3 a(gu3 value) {
            // The body is closed and its content discarded before the constant is returned.
            value.close();
            return en3.a;
        }
    }

    public static final class VoidBodyConverter implements oz3<gu3, Void> {
        public static final VoidBodyConverter INSTANCE = new VoidBodyConverter();

        @Override
        public Void a(gu3 value) {
            // Closes the body and always yields null.
            value.close();
            return null;
        }
    }


    public static final class ToStringConverter implements oz3<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String a(Object value) {
            // Throws NullPointerException on a null value.
            return value.toString();
        }
    }
}
