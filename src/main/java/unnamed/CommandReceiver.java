package unnamed;

import android.os.Bundle;

/**
 * The values of a Command, kept in the Bundle of the intent that carries it.
 */
public final class CommandReceiver {
    public final Bundle values;

    public CommandReceiver(Bundle values) {
        this.values = values;
    }

    public void putInt(String key, int value) {
        values.putInt(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return values.getInt(key, defaultValue);
    }

    public void putString(String key, String value) {
        values.putString(key, value);
    }

    public String getString(String key) {
        return values.getString(key);
    }
}
