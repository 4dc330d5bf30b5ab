package unnamed;

/**
 * Turns an upstream Observable3 of T into a result of type R.
 */
public interface Mapper<T, R>
{
    R apply(final Observable3<T> upstream);
}
