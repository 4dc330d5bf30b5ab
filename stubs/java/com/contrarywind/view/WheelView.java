// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, not on Maven Central): a
// vertical picker that draws its adapter's items around the selected one, between two divider lines.
// Dragging moves the selection by whole items; on release the listener hears the new index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int itemsVisibleCount = 7;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private int initPosition = -1;
    private int selectedItem;
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF313131);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        dividerPaint.setColor(0xFFD5D5D5);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        selectedItem = clamp(initPosition < 0 ? 0 : initPosition);
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        selectedItem = clamp(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return adapter == null ? 0 : clamp(selectedItem);
    }

    public int getInitPosition() {
        return initPosition;
    }

    public void setItemsVisibleCount(int count) {
        // An even count is made odd, so the selected item sits in the middle.
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    /** Text size in dp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            textPaint.setTextSize(size * getResources().getDisplayMetrics().density);
            invalidate();
        }
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        return textPaint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, dividerPaint);
        if (count == 0) {
            return;
        }
        int half = itemsVisibleCount / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = -half; i <= half; i++) {
            int index = selectedItem + i;
            if (!cyclic && (index < 0 || index >= count)) {
                continue;
            }
            Object item = adapter.getItem(clamp(index));
            float y = centerY + i * itemHeight + dragOffset;
            float distance = Math.abs(y - centerY) / (half * itemHeight);
            int alpha = alphaGradient ? (int) (255 * Math.max(0f, 1f - distance)) : 255;
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? Color.argb(alpha, 0x31, 0x31, 0x31)
                    : Color.argb(alpha, 0xA8, 0xA8, 0xA8));
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the stub snaps to the nearest whole item and tells the listener at
                // once. The library's WheelView instead keeps scrolling after a fling at the
                // finger's speed and tells its listener only once the scroll has settled.
                int steps = Math.round(dragOffset / itemHeight);
                if (steps == 0 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap above or below the middle picks that item.
                    steps = -Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                dragOffset = 0;
                selectedItem = clamp(selectedItem - steps);
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(getCurrentItem());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
