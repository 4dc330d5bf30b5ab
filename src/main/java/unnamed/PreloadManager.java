package unnamed;

import android.content.Context;

/**
 * Preloading of the vertical feed's videos. No video cache is in this build, so nothing is
 * loaded ahead: each video plays from its source URL, and there are no preload tasks to pause,
 * resume or drop.
 */
public class PreloadManager {
    private static PreloadManager instance;

    private PreloadManager() {
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    /** Preloading goes on while the pager is idle. */
    public void resumePreload(int position, boolean reverse) {
    }

    /** Preloading waits while the pager is dragged or settles. */
    public void pausePreload(int position, boolean reverse) {
    }

    /** The URL the player is given for {@code url}: the source itself, as no cached copy exists. */
    public String getPlayUrl(String url) {
        return url;
    }

    public void removeAllTasks() {
    }
}
