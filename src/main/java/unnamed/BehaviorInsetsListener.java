/*
 * Forwards each window-insets pass, with the view, its relative padding and the stored fitTop
 * flag, to a scrolling-child behavior and hands back the insets it was given.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.garvivan.forum.util.FixScrollingChildBehavior;

public final class BehaviorInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final FixScrollingChildBehavior behavior;

    public final boolean fitTop;

    public BehaviorInsetsListener(FixScrollingChildBehavior behavior, boolean fitTop) {
        this.behavior = behavior;
        this.fitTop = fitTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        behavior.onApplyInsets(fitTop, view, insets, padding);
        // The insets come back unchanged, so this listener consumes none of them.
        return insets;
    }
}
