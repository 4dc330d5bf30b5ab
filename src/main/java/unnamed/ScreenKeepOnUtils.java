package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Takes a player view out of the screen when it goes idle or moves to another container: its
 * keep-screen-on flag is cleared and it is removed from its parent, if it has one.
 */
public class ScreenKeepOnUtils {
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        view.setKeepScreenOn(false);
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void detachFromParent(View view) {
        removeFromParent(view);
    }

    public static void disable(View view) {
        removeFromParent(view);
    }

    public static void onPlayerIdle(View view) {
        removeFromParent(view);
    }

    public static void keepScreenOn(View view) {
        removeFromParent(view);
    }
}
