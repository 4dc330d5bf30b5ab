/*
 * Applies a page transformer to every child a LinearLayoutManager currently holds, each time the
 * pager reports scrolling. Each page gets an offset relative to the scroll position: the current
 * page sits at minus the scroll fraction and each neighbour one unit further per position away.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class PageTransformerCallback extends ViewPager2.OnPageChangeCallback {
    public final LinearLayoutManager layoutManager;

    @Nullable
    public ViewPager2.PageTransformer transformer;

    public PageTransformerCallback(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public ViewPager2.PageTransformer getPageTransformer() {
        return transformer;
    }

    public void setPageTransformer(@Nullable ViewPager2.PageTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (transformer == null) {
            return; // nothing to do. early exit
        }

        float transformOffset = -positionOffset;

        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            // A null child within getChildCount is treated as an inconsistent layout and ends with
            // an exception.
            if (view == null) {
                throw new IllegalStateException(String.format(Locale.US,
                        "LayoutManager returned a null child at pos %d/%d while transforming pages",
                        i, layoutManager.getChildCount()));
            }
            int currChildLMPosition = layoutManager.getPosition(view);
            int currChildPagerPosition = position;
            // Example: position 3 with positionOffset 0.25 gives -0.25 for the child at adapter
            // position 3 and 0.75 for the child at position 4.
            float viewOffset = transformOffset + (currChildLMPosition - currChildPagerPosition);
            transformer.transformPage(view, viewOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // ignored
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // ignored
    }
}
