package unnamed;

import android.view.View;

/**
 * A header that follows a pull-to-scale gesture: told when the pull starts, as it moves, when it
 * is released and when it has finished in a PullHeaderState, and asked to reset; getView() is
 * the view shown as the header.
 */
public interface PullHeaderCallback {

    void onPullStart(float top, float distance);

    void onMove(float scrollDistance, float overScrollDistance, float top);

    void onRelease(float scrollDistance, float overScrollDistance, float top);

    void onFinish(PullHeaderState state);

    void reset();

    View getView();
}
