/*
 * Callback that takes four untyped arguments and returns an untyped result.
 */
package unnamed;

public interface QuadFunction {
  Object invoke(Object t, Object u, Object v, Object w);
}
