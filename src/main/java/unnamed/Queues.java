package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

/**
 * Creates queues, through Glide's {@link Util}.
 */
public final class Queues {

    private Queues() {
    }

    /** An empty first-in first-out queue with room for the given number of elements. */
    public static <T> Queue<T> createQueue(int size) {
        return Util.createQueue(size);
    }
}
