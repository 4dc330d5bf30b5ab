/*
 * Passes every page transform that ViewPager2 asks for to one MarginPageTransformer built from the
 * given pixel margin, and adds no transform of its own.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer that keeps {@code pageMargin} px between pages, by ViewPager2's
 * MarginPageTransformer.
 */
public class IndicatorPageChangeListener implements ViewPager2.PageTransformer {
    private final MarginPageTransformer margin;

    public IndicatorPageChangeListener(int pageMargin) {
        // The margin is fixed here; changing it takes a new instance.
        margin = new MarginPageTransformer(pageMargin);
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        margin.transformPage(page, position);
    }
}
