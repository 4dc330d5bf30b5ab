/*
 * Bundles one fetch request, its key and listener with the worker and future that run it, so
 * either can be cancelled; both cancel methods clear the reference after cancelling, so a repeat
 * call does nothing.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class CancellableTask {

    public final FetchRequest request;

    public final String key;

    public FetchListener listener;

    public volatile AtomicBoolean running = new AtomicBoolean();

    public volatile CancelableRunnable worker = null;

    public volatile Future future = null;

    public CancellableTask(FetchRequest requestFetch, FetchListener fetchListener) {
        this.request = requestFetch;
        this.key = requestFetch.key;
        this.listener = fetchListener;
    }

    public void cancelWorker() {
        if (worker != null) {
            worker.cancel();
            worker = null;
        }
    }

    public void cancelFuture() {
        // The volatile field is read once so the null check and the cancel use the same future.
        Future future = this.future;
        if (future != null) {
            future.cancel(true);
            this.future = null;
        }
    }
}
