/*
 * Pool of reusable objects capped at 20: obtain reuses a pooled one or creates one, and recycle
 * keeps it only while there is room.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
    public final Queue<T> pool = Queues.createQueue(20);

    public abstract T create();

    public T obtain() {
        T instance = this.pool.poll();
        return instance != null ? instance : create();
    }

    public void recycle(T object) {
        if (this.pool.size() < 20) {
            // Example: with 20 already held, a 21st recycled object is dropped.
            this.pool.offer(object);
        }
    }
}
