package unnamed;

/**
 * A task that a {@link PriorityRunnable} hands to the shared pool.
 */
public interface cl extends Runnable {
}
