/*
 * Wraps a Glide Resource so that recycling can be deferred while it is locked. obtain takes a
 * wrapper from a pool created with size 20 and a factory, and init marks it locked. A recycle()
 * that arrives while locked only sets isRecycled, and unlock() then performs it. Once actually
 * recycled, the inner resource is recycled and the wrapper is cleared and returned to the pool.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.StateVerifier;

@SuppressWarnings("rawtypes")
public final class LockedResource<Z> implements Resource<Z>, ObjectPools.Poolable {

    @SuppressWarnings("unchecked")
    public static final Pools.Pool<LockedResource<?>> POOL =
            ObjectPools.create(
                    20,
                    new ObjectPools.Factory<LockedResource<?>>() {
                        @Override
                        public LockedResource<?> create() {
                            return new LockedResource<>();
                        }
                    });

    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    @SuppressWarnings("unchecked")
    @NonNull
    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        // Every acquired wrapper is reset by init, so the isRecycled flag and resource left from
        // an earlier use do not carry over.
        LockedResource<Z> result = GlidePreconditions.checkNotNull((LockedResource<Z>) POOL.acquire());
        result.init(resource);
        return result;
    }

    public final void init(Resource<Z> resource) {
        isRecycled = false;
        isLocked = true;
        this.resource = resource;
    }

    public final void release() {
        resource = null;
        POOL.release(this);
    }

    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        // A second unlock on the same wrapper throws, because only init sets isLocked back to
        // true.
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        // While locked, recycling stops after marking. For example, recycle() followed by unlock()
        // recycles the inner resource once, inside unlock.
        if (!isLocked) {
            resource.recycle();
            release();
        }
    }

    @NonNull
    @Override
    public StateVerifier getStateVerifier() {
        return stateVerifier;
    }
}
