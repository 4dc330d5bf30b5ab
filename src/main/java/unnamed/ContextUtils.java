package unnamed;

import android.content.Context;

/**
 * Context helpers: getAppContext gives the application context of a context, or the context
 * itself while it has none.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static Context getAppContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
