package unnamed;

/**
 * The state a pull gesture ended in, handed to PullHeaderCallback.onFinish; its callers use it
 * only as a type.
 */
public interface PullHeaderState {
}
