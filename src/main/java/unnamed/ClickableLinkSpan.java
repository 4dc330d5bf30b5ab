/*
 * Span that forwards clicks to a SpanClickListener, passing itself so the listener can read its
 * text and url, and can recolor its own text.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Describe: 字符串中的 可点击效果span
 */
public class ClickableLinkSpan extends ClickableSpan {
    public int color = 0;
    public String text, url;
    public SpanClickListener listener;

    public ClickableLinkSpan(int color, String text, String url) {
        super();
        this.color = color;
        this.text = text;
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public void setListener(SpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With no listener set, a click is ignored.
        if (listener == null) return;

        listener.onSpanClick(this);
    }

    /**
     * @param ds
     * 这个方法是来改变字符串的样式、颜色等効果；
     * 当然有默认的实现，但有时未必符合实际。因此，你可以想实现什麼做什麼样式。
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // A color of 0 leaves the paint's current color. Since super is never called, the default
        // link color and underline of ClickableSpan are not applied either.
        if (color != 0) {
            ds.setColor(color);
        }
    }
}
