package unnamed;

/**
 * A runnable whose {@code run} may throw an exception.
 */
public interface ThrowingRunnable {
    /**
     * Checked exceptions reach the caller without being wrapped.
     */
    public void run() throws Exception;
}
