/*
 * Observer that forwards signals downstream while holding two disposables: the upstream
 * subscription in the upstream field and a separate resource in the object itself, as an
 * AtomicReference. Terminal signals and dispose release both, while isDisposed looks only at the
 * upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObserverResource<T> extends AtomicReference<Disposable>
implements Observer<T>, Disposable {
    private static final long serialVersionUID = -8612022020200669122L;
    public final Observer<? super T> downstream;
    public final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    public ObserverResource(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first subscription, and only then is the downstream handed this
        // wrapper.
        if (DisposableHelper.setOnce(this.upstream, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T value) {
        downstream.onNext(value);
    }

    public void setResource(Disposable d) {
        // replace swaps in the new resource without disposing the previous one.
        DisposableHelper.replace(this, d);
    }

    @Override
    public void onError(Throwable e) {
        dispose();
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        dispose();
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(upstream);
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }
}
