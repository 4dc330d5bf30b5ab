/*
 * Hands each dispatched event to PushTaskScheduler as a ContextCommandTask, and exposes the
 * inherited context through a static getter.
 */
package unnamed;

import android.content.Context;

public final class ContextCommand extends BaseCommand {
    public ContextCommand(Command mediator) {
        super(mediator);
    }

    public static Context getContext(ContextCommand command) {
        return command.context;
    }

    @Override
    public final void dispatchEvent(Command event) {
        // Any event that is not a TopicEvent throws ClassCastException here.
        final TopicEvent event2 = (TopicEvent) event;
        PushTaskScheduler.post(new ContextCommandTask(this, event2));
    }
}
