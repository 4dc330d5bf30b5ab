/*
 * Builds a connectivity Monitor for a context, reporting to the given listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ConnectivityMonitorFactory
{
    @NonNull
    Monitor create(@NonNull Context context, @NonNull Monitor.Listener listener);
}
