/*
 * Static helpers that write, read and clear int values in one named KeyValueStorage store.
 */
package unnamed;

public class GameDownloadStore {
    public static KeyValueStorage getStore() {
        return KeyValueStorage.open("Game_Download_Global_A1");
    }

    public static void putInt(String key, int value) {
        getStore().putInt(key, value);
    }


    public static int getInt(String key) {
        // Each helper opens the store again through getStore; getInt passes 0 as the fallback
        // value.
        return getStore().getInt(key, 0);
    }

    public static void clear() {
        getStore().clear();
    }
}
