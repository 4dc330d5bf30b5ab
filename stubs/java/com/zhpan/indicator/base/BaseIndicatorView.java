// Stand-in for ViewPagerIndicator's BaseIndicatorView (com.zhpan.indicator, not on Maven Central): the
// state an indicator draws from (page count, current page, slide progress), kept in step with a pager
// through onPageSelected / onPageScrolled.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseIndicatorView extends View {
    /** Slide mode 0: the indicator jumps to the selected page. */
    public static final int SLIDE_NORMAL = 0;
    private int pageSize;
    private int currentPosition;
    private float slideProgress;
    private int slideMode = SLIDE_NORMAL;

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setSlideProgress(float slideProgress) {
        this.slideProgress = slideProgress;
    }

    public int getSlideMode() {
        return slideMode;
    }

    public void onPageSelected(int position) {
        if (slideMode == SLIDE_NORMAL) {
            currentPosition = position;
            slideProgress = 0;
            invalidate();
        }
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (slideMode != SLIDE_NORMAL && pageSize > 1) {
            currentPosition = position;
            slideProgress = positionOffset;
            invalidate();
        }
    }
}
