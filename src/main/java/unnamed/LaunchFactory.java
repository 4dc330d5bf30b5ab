/*
 * Converts between push commands, intents and tasks: parseIntent reads a Command from an Intent,
 * and toPayload and toResult map a Command to a BaseCommand or a PushTask.
 */
package unnamed;

import android.content.Intent;

public interface LaunchFactory {
    BaseCommand toPayload( Command command);

    Command parseIntent( Intent intent);

    PushTask toResult( Command command);
}
