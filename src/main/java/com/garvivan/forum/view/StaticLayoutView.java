/*
 * Draws a prebuilt text Layout that callers supply through setLayout and sizes itself to that
 * Layout.
 */
package com.garvivan.forum.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class StaticLayoutView extends View {

    public Layout layout = null;
    /**
     * Size of the last Layout that caused a relayout, starting at 0 by 0, compared against each
     * new Layout in setLayout.
     */
    public int layoutWidth;
    public int layoutHeight;

    public StaticLayoutView(Context context) {
        super(context);
    }

    public StaticLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (layout != null) {
            // Drawn at the canvas origin, so padding does not move the text; nothing is drawn
            // until a Layout is set.
            layout.draw(canvas, null, null, 0);
        }
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a Layout set, the measure specs and padding are ignored and the view takes the
        // Layout's exact width and height; before that it measures like a plain View.
        if(layout!=null){
            setMeasuredDimension(layout.getWidth(),layout.getHeight());
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setLayout(Layout mLayout) {
        this.layout=mLayout;
        // mLayout must be non-null. A new layout pass is requested only when the size changes; a
        // same-size Layout is swapped in without one and only redrawn.
        if(layout.getWidth()!=layoutWidth||layout.getHeight()!=layoutHeight){
            layoutWidth=layout.getWidth();
            layoutHeight=layout.getHeight();
            requestLayout();
        }
        invalidate();
    }
}
