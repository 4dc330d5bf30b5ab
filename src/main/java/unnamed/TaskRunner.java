package unnamed;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Posts the push client's tasks to the main thread.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static void post(Runnable task) {
        ThreadUtils.getMainHandler().post(task);
    }
}
