package unnamed;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Where the push SDK's tasks run: execute on a worker thread, post on the main thread.
 */
public final class PushTaskScheduler {

    private PushTaskScheduler() {
    }

    public static void execute(Runnable task) {
        ThreadUtils.getSinglePool().execute(task);
    }

    public static void post(Runnable task) {
        ThreadUtils.getMainHandler().post(task);
    }
}
