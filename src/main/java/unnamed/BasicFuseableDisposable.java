package unnamed;

import io.reactivex.internal.observers.BasicIntQueueDisposable;

/**
 * RxJava's {@link BasicIntQueueDisposable} under the name the range copy uses: an AtomicInteger
 * state that is also a fuseable queue and a Disposable.
 */
public abstract class BasicFuseableDisposable<T> extends BasicIntQueueDisposable<T> {
    private static final long serialVersionUID = -3830916580126663321L;
}
