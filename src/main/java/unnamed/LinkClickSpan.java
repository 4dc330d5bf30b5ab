/*
 * Clickable text span that forwards clicks to an optional listener and paints its text in the
 * app's common blue color.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public class LinkClickSpan extends ClickableSpan {
    public View.OnClickListener listener;

    public LinkClickSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View view) {
        // A null listener leaves the span clickable but doing nothing.
        if (this.listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so the default underline is not added; only the color changes.
        ds.setColor(Utils.getApp().getColor(R.color.common_blue));
    }
}
