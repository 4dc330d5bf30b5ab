package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.luck.picture.lib.broadcast.BroadcastManager;

/**
 * In-app broadcasts, on the media picker's broadcast manager, so that a screen hears what the
 * picker's preview reports (e.g. the page it slid to).
 */
public class LocalBroadcast {

    private final BroadcastManager manager;

    private LocalBroadcast(BroadcastManager manager) {
        this.manager = manager;
    }

    public static LocalBroadcast getInstance(Context context) {
        return new LocalBroadcast(BroadcastManager.getInstance(context));
    }

    public void register(BroadcastReceiver receiver, String... actions) {
        manager.registerReceiver(receiver, actions);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
