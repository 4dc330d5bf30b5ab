package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads named by the given prefix and a running number; RxJava's RxThreadFactory does the
 * work.
 */
public final class PrefixThreadFactory implements ThreadFactory {
    public final RxThreadFactory delegate;

    public PrefixThreadFactory(String prefix) {
        this.delegate = new RxThreadFactory(prefix);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return delegate.newThread(runnable);
    }
}
