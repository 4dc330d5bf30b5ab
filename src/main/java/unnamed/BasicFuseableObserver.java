package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.fuseable.QueueDisposable;

/**
 * RxJava's {@link io.reactivex.internal.observers.BasicFuseableObserver} with the shrunk names its
 * subclasses use: a is the downstream, c the fused upstream queue, e the fusion mode established,
 * c(Throwable) fails and d(int) requests fusion from the upstream.
 */
public abstract class BasicFuseableObserver<T, R> extends io.reactivex.internal.observers.BasicFuseableObserver<T, R> {

    public final Observer<? super R> a;

    public QueueDisposable<T> c;

    public int e;

    public BasicFuseableObserver(Observer<? super R> downstream) {
        super(downstream);
        this.a = downstream;
    }

    @Override
    protected boolean beforeDownstream() {
        // Runs in onSubscribe once the upstream is known: its queue, if it has one, is kept as c.
        c = qd;
        return true;
    }

    public final void c(Throwable t) {
        fail(t);
    }

    public final int d(int mode) {
        int established = transitiveBoundaryFusion(mode);
        e = sourceMode;
        return established;
    }
}
