package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Latch that stores a received error and releases waiters on error or completion.
 */
public final class BlockingErrorConsumer extends CountDownLatch implements ValueConsumer<Throwable>, ThrowingRunnable {
    public Throwable error;

    public BlockingErrorConsumer() {
        super(1);
    }

    @Override
    public void accept(Throwable e) {
        // error is written before countDown, so a thread released from await sees it.
        error = e;
        countDown();
    }

    @Override
    public void run() {
        countDown();
    }
}
