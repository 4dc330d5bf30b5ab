package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Clickable label of a discussion in a topic's text, carrying the discussion's id.
 */
public class DiscussionSpan extends ClickableSpan {
    public int color;
    public String text, id;
    public RichTextHelper.OnSpanClick listener;

    public DiscussionSpan(int color, String text, String id) {
        this.color = color;
        this.text = text;
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return id;
    }

    public String getUserId() {
        return id;
    }

    public void setListener(RichTextHelper.OnSpanClick listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onSpanClick(this);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Like ClickableLinkSpan: the colour only, no underline; 0 keeps the paint's colour.
        if (color != 0) {
            ds.setColor(color);
        }
    }
}
