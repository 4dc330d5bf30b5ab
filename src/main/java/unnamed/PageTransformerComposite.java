/*
 * Lets one ViewPager2 use several page transformers by running every registered transformer on
 * each page, in the order they were added.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面变换复合器
 */
public final class PageTransformerComposite implements ViewPager2.PageTransformer {

    public final List<ViewPager2.PageTransformer> pageTransformers = new ArrayList<ViewPager2.PageTransformer>();

    /**
     * 添加页面变换
     */
    public void addPageTransformer(@NonNull ViewPager2.PageTransformer transformer) {
        pageTransformers.add(transformer);
    }

    /**
     * 移除页面变换
     */
    public void removePageTransformer(@NonNull ViewPager2.PageTransformer transformer) {
        // Removes only the first equal entry, so a transformer added twice stays registered once.
        pageTransformers.remove(transformer);
    }

    /**
     * 页面变换
     * @param view 页面View
     * @param position 位置
     */
    @Override
    public void transformPage(@NonNull View view, float position) {
        // Transformers run in list order, so when two set the same view property the last one
        // wins. Adding or removing transformers from inside this loop throws
        // ConcurrentModificationException.
        for (ViewPager2.PageTransformer transformer : pageTransformers) {
            transformer.transformPage(view, position);
        }
    }

}
