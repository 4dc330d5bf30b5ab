/*
 * Holder carrying a thread-safe counter that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class PendingCounter extends BaseHolder {
    public final AtomicInteger pendingCount = new AtomicInteger();
}
