package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The counter shared by all RepeaterThreadFactory instances, which numbers the threads they make.
 */
public final class ThreadCounter {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private ThreadCounter() {
    }

    public static AtomicInteger counter() {
        return COUNTER;
    }
}
