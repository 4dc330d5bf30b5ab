package unnamed;

import io.reactivex.Observer;

/**
 * RxJava's {@link io.reactivex.internal.observers.DeferredScalarDisposable}, with its downstream
 * also kept under the shrunk name a that subclasses use.
 */
public class DeferredScalarDisposable<T> extends io.reactivex.internal.observers.DeferredScalarDisposable<T> {
    private static final long serialVersionUID = -5718512540714037078L;

    public final Observer<? super T> a;

    public DeferredScalarDisposable(Observer<? super T> downstream) {
        super(downstream);
        this.a = downstream;
    }
}
