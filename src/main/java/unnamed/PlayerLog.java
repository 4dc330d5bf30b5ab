package unnamed;

import xyz.doikki.videoplayer.util.L;

/** The video player's log (on when VideoViewConfig's logging is). */
public class PlayerLog {
    public static void d(String msg) {
        L.d(msg);
    }
}
