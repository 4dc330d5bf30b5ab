package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The "expand" / "collapse" label at the end of a folded text: its own colour and size, no
 * underline, and a click handed to the listener.
 */
public class ExpandClickableSpan extends ClickableSpan {
    private final View.OnClickListener listener;
    private final int color;
    private final float textSizePx;

    /**
     * color is a colour resource id or a colour value (callers pass either); textSizeSp is in sp.
     */
    public ExpandClickableSpan(Context context, View.OnClickListener listener, int color, int textSizeSp) {
        this.listener = listener;
        this.color = resolveColor(context, color);
        this.textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics());
    }

    private static int resolveColor(Context context, int color) {
        try {
            return context.getColor(color);
        } catch (Resources.NotFoundException e) {
            return color;
        }
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setTextSize(textSizePx);
        ds.setUnderlineText(false);
    }
}
