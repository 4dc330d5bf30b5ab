package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import com.google.gson.reflect.TypeToken;

/**
 * Type helpers for call adapters and converters.
 */
public final class ConverterUtils {
    private ConverterUtils() {
    }

    /**
     * Returns the type argument at {@code index} of {@code type}; for a wildcard, its upper bound.
     * For example, index 0 of {@code List<? extends Number>} is {@code Number}.
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException(
                    "Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }

    /**
     * Returns the raw class of {@code type}, e.g. {@code List} for {@code List<String>}.
     */
    public static Class<?> getRawType(Type type) {
        return TypeToken.get(type).getRawType();
    }
}
