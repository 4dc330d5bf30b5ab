/*
 * Overlay with one centred spinner that starts hidden; a screen calls showLoading when work begins
 * and hideLoading when it ends, and both only switch the view's visibility.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Overlay that shows a centred spinner while a screen loads; hidden otherwise.
 */
public class LoadingStateView extends FrameLayout {
    public LoadingStateView(Context context) {
        // Code-built instances go through the same setup as ones inflated from XML.
        this(context, null);
    }

    public LoadingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar spinner = new ProgressBar(context);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // GONE, not INVISIBLE, so the hidden overlay takes no room in the layout.
        setVisibility(View.GONE);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        setVisibility(View.GONE);
    }
}
