/*
 * Casts each handled command to ContextCommand and runs a ContextTaskAction for this task through
 * PushTaskScheduler; getContext exposes the task's inherited context.
 */
package unnamed;

import android.content.Context;

public final class ContextTask2 extends BaseContextTask {

    public ContextTask2(Command command) {
        super(command);
    }

    @Override
    public final void handleEvent(Command command) {
        ContextCommand contextEvent = (ContextCommand) command;
        PushTaskScheduler.execute(new ContextTaskAction(this, contextEvent));
    }

    public static Context getContext(ContextTask2 task) {
        return task.context;
    }
}
