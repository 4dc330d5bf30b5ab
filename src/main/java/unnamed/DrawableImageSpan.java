/*
 * ImageSpan that centres its drawable vertically on the text line: getSize moves the line's font
 * metrics around the font's midline so they fit the drawable's height, and draw shifts the canvas
 * so the drawable's centre meets that midline.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * 自定义ImageSpan，实现文本与图片垂直居中对齐
 */
public class DrawableImageSpan extends ImageSpan {

    public WeakReference<Drawable> mDrawableRef;

    public DrawableImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    /**
     * Holds the drawable only weakly; once it has been collected, getDrawable is called again and
     * the result re-cached.
     */
    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline y plus descent minus half the font height is the text's midline, and
        // subtracting half the drawable height gives its top. Example: y 100, ascent -30, descent
        // 10 and a 20-pixel drawable give 100+10-20-10 = 80.
        int transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // fm is null when only the width is wanted. Example: ascent -30 and descent 10 give
        // centerY -10, so a 20-pixel drawable sets ascent and top to -20 and descent and bottom to
        // 0.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;

            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // The reported width is the bounds' right edge.
        return rect.right;
    }
}
