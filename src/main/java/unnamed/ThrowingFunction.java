package unnamed;

import io.reactivex.functions.Function;

/**
 * A function from T to R whose apply may throw; it is RxJava's {@link Function}, so it can be
 * handed to RxJava operators.
 */
public interface ThrowingFunction<T, R> extends Function<T, R> {
}
