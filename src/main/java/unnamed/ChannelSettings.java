package unnamed;

/**
 * Whether the push SDK's default notification channel was made, kept in the app's key-value store.
 */
public final class ChannelSettings {
    private static final ChannelSettings INSTANCE = new ChannelSettings();
    private static final String KEY = "default_channel_created";

    private ChannelSettings() {
    }

    public static ChannelSettings getInstance() {
        return INSTANCE;
    }

    public boolean isChannelCreated() {
        return KeyValueStorage.getInstance("push_channel").getBoolean(KEY, false);
    }

    public void setChannelCreated(boolean created) {
        KeyValueStorage.getInstance("push_channel").put(KEY, created);
    }
}
