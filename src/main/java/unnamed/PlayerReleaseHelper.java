package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import xyz.doikki.videoplayer.player.VideoView;

/** Releases the video players on the screen of an activity that is going away. */
public class PlayerReleaseHelper {
    public static void release(Activity activity) {
        release(activity.getWindow().getDecorView());
    }

    private static void release(View view) {
        if (view instanceof VideoView) {
            ((VideoView) view).release();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                release(group.getChildAt(i));
            }
        }
    }
}
