package unnamed;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Runs the push SDK's background work on a worker thread.
 */
public final class PushBackgroundExecutor {

    private PushBackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        ThreadUtils.getCachedPool().execute(task);
    }
}
