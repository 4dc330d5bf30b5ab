/*
 * Two-argument function returning R whose apply may throw any checked Exception.
 */
package unnamed;

public interface ThrowingBiFunction<T1, T2, R> {
    R apply(T1 t, T2 u) throws Exception;
}
