package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Player helpers for the video controls, over dkplayer's PlayerUtils.
 */
public class PlayerUtils {
    /** The Activity behind a (possibly wrapped) context, or null. */
    public static Activity findActivity(Context context) {
        return xyz.doikki.videoplayer.util.PlayerUtils.scanForActivity(context);
    }

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String formatTime(int timeMs) {
        return xyz.doikki.videoplayer.util.PlayerUtils.stringForTime(timeMs);
    }
}
