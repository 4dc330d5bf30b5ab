package unnamed;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * One of the image loader's thread pools, made by Glide's {@link GlideExecutor}: source (network
 * and decoding), disk cache, animation, and the unlimited source pool.
 */
public final class TaskExecutor {

    public final GlideExecutor executor;

    public TaskExecutor(GlideExecutor executor) {
        this.executor = executor;
    }

    public static TaskExecutor newSourceExecutor() {
        return new TaskExecutor(GlideExecutor.newSourceExecutor());
    }

    public static TaskExecutor newDiskCacheExecutor() {
        return new TaskExecutor(GlideExecutor.newDiskCacheExecutor());
    }

    public static TaskExecutor newAnimationExecutor() {
        return new TaskExecutor(GlideExecutor.newAnimationExecutor());
    }

    public static TaskExecutor newUnlimitedSourceExecutor() {
        return new TaskExecutor(GlideExecutor.newUnlimitedSourceExecutor());
    }
}
