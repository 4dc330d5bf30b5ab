package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Settings of a pager with an indicator: the margin between pages (px) and the paging
 * orientation (ViewPager2.ORIENTATION_HORIZONTAL or ORIENTATION_VERTICAL). IndicatorAttacher
 * fills them from the layout.
 */
public class IndicatorConfig {
    private int pageMargin;
    private int orientation = ViewPager2.ORIENTATION_HORIZONTAL;

    public int getPageMargin() {
        return pageMargin;
    }

    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
