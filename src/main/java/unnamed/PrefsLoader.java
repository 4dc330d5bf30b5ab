package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the preferences that hold the push client's cipher key and IV.
 */
public final class PrefsLoader {

    private PrefsLoader() {
    }

    public static SharedPreferences load(Context context) {
        return context.getSharedPreferences("push_cipher", Context.MODE_PRIVATE);
    }
}
