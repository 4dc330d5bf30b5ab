package unnamed;

import android.content.Context;

/**
 * The plain string settings of the configuration (the file "config_preferences"), by key.
 */
public class ConfigPreferences extends BaseConfigStore {

    public ConfigPreferences(Context context) {
        super(context, "config_preferences");
    }

    public String getString(String key) {
        return value(key);
    }
}
