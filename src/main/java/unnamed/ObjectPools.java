package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Thread-safe pools that make a new object when they have none to hand out.
 */
public final class ObjectPools {

    private ObjectPools() {
    }

    /** A pool keeping at most size spare objects, made by the factory when it is empty. */
    @NonNull
    public static <T> Pools.Pool<T> create(int size, @NonNull Factory<T> factory) {
        return new FactoryPool<>(new Pools.SynchronizedPool<T>(size), factory);
    }

    /** Makes the objects of a pool. */
    public interface Factory<T> {
        T create();
    }

    /** An object kept in a pool, whose verifier tells whether it is used after release. */
    public interface Poolable {
        @NonNull
        StateVerifier getStateVerifier();
    }

    /** Hands out a pooled object, or a new one from the factory. */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
            this.pool = pool;
            this.factory = factory;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            return result != null ? result : factory.create();
        }

        @Override
        public boolean release(@NonNull T instance) {
            return pool.release(instance);
        }
    }
}
