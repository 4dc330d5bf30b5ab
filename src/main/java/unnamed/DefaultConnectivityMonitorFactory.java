package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Makes the image loader's connectivity monitors. A {@link Monitor} has no members of its own
 * (nothing starts it and its listener takes no calls), so each is a handle on the application
 * context and the listener it reports to.
 */
public final class DefaultConnectivityMonitorFactory implements ConnectivityMonitorFactory {

    @NonNull
    @Override
    public Monitor create(@NonNull Context context, @NonNull Monitor.Listener listener) {
        return new ContextMonitor(context.getApplicationContext(), listener);
    }

    /**
     * The monitor of one context.
     */
    public static final class ContextMonitor implements Monitor {
        public final Context context;

        public final Monitor.Listener listener;

        public ContextMonitor(Context context, Monitor.Listener listener) {
            this.context = context;
            this.listener = listener;
        }
    }
}
