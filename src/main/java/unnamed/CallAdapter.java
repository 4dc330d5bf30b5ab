/*
 * Interface for adapting a Retrofit Call into another return type, with a nested factory base
 * whose static helpers pass type inspection to ConverterUtils to get generic parameter bounds and
 * raw classes.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Retrofit;

public interface CallAdapter<R, T> {

    Type getResponseType();

    T adapt(Call<R> call);

    abstract class Factory {

        public abstract @Nullable CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);

        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return ConverterUtils.getParameterUpperBound(index, type);
        }

        public static Class<?> getRawType(Type type) {
            return ConverterUtils.getRawType(type);
        }
    }
}
