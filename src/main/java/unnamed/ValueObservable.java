package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * A source of values for {@link ValueObserver}s, the base of the Rx copies that are written on
 * ValueObserver (a range, the unwrapping of HTTP responses, a hidden source): subscribe hands the
 * observer to the subclass's subscribeActual.
 */
public abstract class ValueObservable<T> {

    /**
     * Each subclass supplies its own subscription behaviour for the given observer.
     */
    public abstract void subscribeActual(ValueObserver<? super T> observer);

    /**
     * Subscribes the observer. A subscribeActual that fails goes to RxJava's global error handler
     * and comes back as a NullPointerException with that failure as its cause, as RxJava's own
     * subscribe does.
     */
    public final void subscribe(ValueObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            io.reactivex.plugins.RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException(
                    "subscribeActual failed; the cause went to the global error handler");
            npe.initCause(e);
            throw npe;
        }
    }
}
