/*
 * Keeps ViewPager2 page transformers in one PageTransformerComposite and swaps two of them on
 * demand. One is a margin transformer built from the config's page margin; the other is an
 * indicator transformer chosen by a flag and the API level. Each setter removes the transformer it
 * added before adding a new one, so repeated calls do not stack them. The config object is shared
 * with the attacher that reads layout attributes.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public class PagerIndicatorHelper {

    public final IndicatorAttacher attacher;
    public IndicatorPageChangeListener pageTransformer;
    public IndicatorConfig config = new IndicatorConfig();
    public final PageTransformerComposite callbacks;
    public ViewPager2.PageTransformer indicatorCallback;

    public PagerIndicatorHelper() {
        attacher = new IndicatorAttacher(config);
        callbacks = new PageTransformerComposite();
    }

    public IndicatorConfig getConfig() {
        // The config is recreated on demand if the public field was set to null.
        if (config == null) {
            config = new IndicatorConfig();
        }
        return config;
    }

    public PageTransformerComposite getCallbacks() {
        return callbacks;
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        attacher.initAttrs(context, attrs);
    }

    public void resetPageTransformer() {
        removePageTransformer();
        pageTransformer = new IndicatorPageChangeListener(config.getPageMargin());
        callbacks.addPageTransformer(pageTransformer);
    }

    public void removeIndicatorCallback() {
        if (indicatorCallback != null) {
            callbacks.removePageTransformer(indicatorCallback);
        }
    }

    public void removePageTransformer() {
        if (pageTransformer != null) {
            callbacks.removePageTransformer(pageTransformer);
        }
    }

    /**
     * With enable true on API 21 or later a ScalePageTransformer is used. In every other case,
     * including enable false, a ZoomOutPageTransformer with the same offset is added.
     */
    public void setIndicatorCallback(boolean enable, float offset) {
        removeIndicatorCallback();
        if (enable && Build.VERSION.SDK_INT >= 21) {
            indicatorCallback = new ScalePageTransformer(config.getOrientation(), offset, 0f, 1.0f, 0f);
        } else {
            indicatorCallback = new ZoomOutPageTransformer(offset);
        }
        callbacks.addPageTransformer(indicatorCallback);
    }
}
