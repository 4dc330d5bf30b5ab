/*
 * Base for runnable tasks that carry a Command. The constructor stores the command and its task id
 * and captures a context. run logs the command, unless it is a TopicEvent or no context was
 * captured, then hands it to the subclass's onExecute.
 */
package unnamed;

import android.content.Context;

public abstract class PushTask implements Runnable {
    public Context context;
    public Command task;
    public int taskId = -1;

    public abstract void onExecute(Command command);

    public PushTask(Command command) {
        this.task = command;
        int id = command.getTaskId();
        this.taskId = id;
        // A negative id throws. Id 0 is accepted. The context is taken from the ClientManager
        // singleton now, not when run is called.
        if (id >= 0) {
            this.context = ClientManager.getInstance().getContext();
            return;
        }
        throw new IllegalArgumentException("PushTask need a > 0 task id.");
    }

    public final int getTaskId() {
        return this.taskId;
    }

    @Override
    public final void run() {
        Context context2 = this.context;
        // When the context is null only the logging is skipped; onExecute still runs.
        if (context2 != null && !(this.task instanceof TopicEvent)) {
            LogUtils.initLog(context2, "[执行指令]" + this.task);
        }
        onExecute(this.task);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("{");
        Command command = this.task;
        // A null task prints as [null] rather than failing.
        sb.append(command == null ? "[null]" : command.toString());
        sb.append("}");
        return sb.toString();
    }
}
