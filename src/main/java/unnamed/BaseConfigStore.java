package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * A configuration kept in one shared preferences file of the app: ensureLoaded() reads the file
 * once, refresh() reads it again; subclasses look their values up with value(key).
 */
public abstract class BaseConfigStore {
    public final Context context;
    public final String fileName;
    private Map<String, String> values;

    public BaseConfigStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public synchronized void ensureLoaded() {
        if (values == null) {
            refresh();
        }
    }

    public synchronized void refresh() {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Map<String, String> read = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            read.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        values = read;
    }

    /** The stored value of key, or null when the file does not hold it. */
    public synchronized String value(String key) {
        ensureLoaded();
        return values.get(key);
    }
}
