package unnamed;

import io.reactivex.Observable;

/**
 * Turns an upstream Observable of T into a result of type R.
 */
public interface Mapper<T, R>
{
    R apply(final Observable<T> upstream);
}
