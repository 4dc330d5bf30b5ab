/*
 * Holds an optional ScheduledTask that cancelTask cancels when set; the constructor, setDelay and
 * setPeriod keep none of their arguments, the setters returning this so calls can chain, and
 * ScheduledTask.run does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.TimerTask;

public class TaskScheduler {

    public ScheduledTask task;

    public TaskScheduler(final Context context, final AutoSaveTask doSave, final Handler handler) {
    }

    public void cancelTask() {
        if (task != null) {
            task.cancel();
        }
    }

    public TaskScheduler setDelay(long delay) {
        return this;
    }

    public TaskScheduler setPeriod(long period) {
        return this;
    }

    public static class ScheduledTask extends TimerTask {
        @Override
        public void run() {
        }
    }
}
