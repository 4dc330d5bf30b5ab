package unnamed;

import androidx.annotation.NonNull;

/**
 * The app-wide processor of shown text that {@link TransformationWrapper} hands text to once it is
 * loaded (state 1). The app loads no text processing data, so it stays in state 0 (not loaded)
 * and process gives the text back as it is.
 */
public final class ConfigManager {
    public static final int STATE_NOT_LOADED = 0;

    public static final ConfigManager INSTANCE = new ConfigManager();

    public volatile int state = STATE_NOT_LOADED;

    private ConfigManager() {
    }

    @NonNull
    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    @NonNull
    public CharSequence process(@NonNull CharSequence text) {
        return text;
    }
}
