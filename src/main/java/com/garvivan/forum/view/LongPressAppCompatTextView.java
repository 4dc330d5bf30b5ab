/*
 * Keeps a long press on text with clickable spans away from TextView's normal touch handling,
 * where the span click would run. The time of each DOWN is stored, and an UP arriving later than
 * the system long-press timeout is consumed before that handling sees it.
 */
package com.garvivan.forum.view;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class LongPressAppCompatTextView extends AppCompatTextView {

    public LongPressAppCompatTextView(@NonNull Context context) {
        super(context);
    }

    public LongPressAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LongPressAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Start of the current press in wall-clock milliseconds. It stays -1 until the first DOWN, so
     * an UP with no recorded DOWN counts as long.
     */
    private long lastDownTime = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (text == null) {
            return super.onTouchEvent(event);
        }
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            ClickableSpan[] clickables = sp.getSpans(0, end, ClickableSpan.class);
            // Text with no clickable spans gets the default handling.
            if (clickables == null || clickables.length == 0) {
                return super.onTouchEvent(event);
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastDownTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // With a timeout of 500 ms, a DOWN at t and an UP at t + 600 return true without
                // calling super.
                if (System.currentTimeMillis() - lastDownTime > ViewConfiguration.getLongPressTimeout()) {
                    // 长按事件
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
