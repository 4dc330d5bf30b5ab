package unnamed;

import android.content.Context;

/**
 * A store of the push client's values shared across apps; init says whether it can be used.
 */
public interface SettingsCacheApi {
    boolean init(Context context);

    void putString(String key, String val);

    String getString(String key, String defVal);
}
