package unnamed;

import android.content.Context;

/**
 * The task on the push service's answer to an alias deletion; the answer goes to the receiver.
 */
public abstract class AliasCommandHandler extends BaseCommand {
    public AliasCommandHandler(Command command) {
        super(command);
    }

    public static Context getContext(AliasCommandHandler handler) {
        return handler.context;
    }
}
