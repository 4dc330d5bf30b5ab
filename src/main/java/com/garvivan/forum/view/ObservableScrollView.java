/*
 * Horizontal scroll view that forwards scroll offsets to a listener only while a touch gesture is
 * in progress. When the finger lifts or the gesture is cancelled, it marks the touch as released
 * and calls the listener once with all zeros. After that, scrolling such as a fling is not
 * reported until the next touch event arrives.
 */
package com.garvivan.forum.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ObservableScrollView extends HorizontalScrollView {
    /**
     * Cleared by any touch event other than up or cancel.
     */
    public boolean touchReleased = false;
    public OnScrollListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
        scrollListener = null;
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (null != scrollListener && !touchReleased) {
            scrollListener.onScroll(this, x, y, oldX, oldY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchReleased = true;
            if (null != scrollListener) {
                // The all-zero arguments signal the end of the gesture, not a position.
                scrollListener.onScroll(this, 0, 0, 0, 0);
            }
        } else  {
            touchReleased = false;
        }
        return super.onTouchEvent(event);
    }

    public void setScrollViewListener(OnScrollListener scrollViewListener) {
        scrollListener = scrollViewListener;
    }

    public interface OnScrollListener {
        void onScroll(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
