package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The app's receiver of what the push service sends it.
 */
public interface PushMessageCallback {

    /**
     * Aliases were deleted: code 0 on success, the aliases asked for and those left, and the
     * request's alias.
     */
    void onDelAlias(Context context, int code, List aliases, List oldAliases, String alias);

    /**
     * A command whose content is for the app.
     */
    void onReceive(Context context, ContextHolder command);
}
