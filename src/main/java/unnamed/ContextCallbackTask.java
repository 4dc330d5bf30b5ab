/*
 * Command whose process step wraps itself and the incoming ContextHolder in a ContextTask and
 * hands that to PushTaskScheduler.
 */
package unnamed;

import android.content.Context;

public final class ContextCallbackTask extends BaseCommand {

  public ContextCallbackTask(Command command) {
    super(command);
  }

  @Override
  public final void process(Command command) {
    // Throws ClassCastException unless the command passed in is a ContextHolder.
    final ContextHolder contextHolder = (ContextHolder) command;
    PushTaskScheduler.execute(new ContextTask(this, contextHolder));
  }

  /**
   * Static accessor for the context field this task inherits.
   */
  public static Context getContext(ContextCallbackTask parentTask) {
    return parentTask.context;
  }
}
