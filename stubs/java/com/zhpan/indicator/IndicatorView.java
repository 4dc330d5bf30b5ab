// Stand-in for ViewPagerIndicator's IndicatorView (com.zhpan.indicator, not on Maven Central): a row of
// dots, the current page's dot in the checked colour; setSliderWidth / setSliderGap size them (px).
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;

public class IndicatorView extends BaseIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float gap;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 8 * density;
    }

    public void setSliderWidth(float width) {
        radius = width / 2;
        requestLayout();
    }

    public void setSliderGap(float gap) {
        this.gap = gap;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getPageSize();
        int width = n <= 0 ? 0 : (int) (n * radius * 2 + (n - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < getPageSize(); i++) {
            // The two dot colours are fixed in this stub and every dot is a circle that jumps from
            // page to page, unlike the library's IndicatorView, whose normal and checked colours,
            // dot shape and slide animation can all be set.
            paint.setColor(i == getCurrentPosition() ? 0xFF6200EE : 0xFF8C6C8C);
            float cx = getPaddingLeft() + radius + i * (radius * 2 + gap);
            canvas.drawCircle(cx, getHeight() / 2f, radius, paint);
        }
    }
}
