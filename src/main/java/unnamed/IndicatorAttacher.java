package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Reads a pager's settings from its layout attributes into its IndicatorConfig:
 * {@code android:orientation} (horizontal or vertical paging) and {@code android:spacing} (the
 * margin between pages).
 */
public class IndicatorAttacher {
    /** Sorted ascending, as obtainStyledAttributes requires. */
    private static final int[] ATTRS = {android.R.attr.orientation, android.R.attr.spacing};

    public final IndicatorConfig config;

    public IndicatorAttacher(IndicatorConfig config) {
        this.config = config;
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            config.setOrientation(array.getInt(0, config.getOrientation()));
            config.setPageMargin(array.getDimensionPixelSize(1, config.getPageMargin()));
        } finally {
            array.recycle();
        }
    }
}
