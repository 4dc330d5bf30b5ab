package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.BlockingHelper;

import java.util.concurrent.CountDownLatch;

/**
 * RxJava's BlockingHelper under the shrunk names that BlockingSubscribers calls.
 */
public final class hl3 {
    private hl3() {
    }

    /**
     * Waits until the latch is released; if the wait is interrupted, disposes the subscription and
     * throws.
     */
    public static void a(CountDownLatch latch, Disposable subscription) {
        BlockingHelper.awaitForComplete(latch, subscription);
    }
}
