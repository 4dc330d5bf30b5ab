package unnamed;

import android.view.View;

import androidx.core.view.ScrollingView;

/**
 * Whether a scrolling view stands at an edge of its content. A RecyclerView or NestedScrollView
 * less than {@code touchSlop} px away from the edge still counts as at it.
 */
public final class ScrollUtils {

    private ScrollUtils() {
    }

    public static boolean isViewAtTop(View view, int touchSlop) {
        if (view == null) {
            return false;
        }
        if (!view.canScrollVertically(-1)) {
            return true;
        }
        return view instanceof ScrollingView && ((ScrollingView) view).computeVerticalScrollOffset() <= touchSlop;
    }

    public static boolean isViewAtBottom(View view, int touchSlop) {
        if (view == null) {
            return false;
        }
        if (!view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ScrollingView) {
            ScrollingView scrolling = (ScrollingView) view;
            int left = scrolling.computeVerticalScrollRange() - scrolling.computeVerticalScrollExtent()
                    - scrolling.computeVerticalScrollOffset();
            return left <= touchSlop;
        }
        return false;
    }
}
