package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * The image span that shows a non-text block of the rich topic editor (a picture of the block's
 * view) and carries its EditorPopupParams (getParams(), also named getHolder()). It remembers
 * where it was last drawn in the text's layout (getOffsetX(), getOffsetY()), so a touch can be
 * placed within the block.
 */
public class SpanTouchInfo extends ImageSpan {
    private final EditorPopupParams<?> params;
    private float offsetX;
    private float offsetY;

    public SpanTouchInfo(Drawable picture, EditorPopupParams<?> params) {
        super(picture);
        this.params = params;
    }

    public EditorPopupParams<?> getParams() {
        return params;
    }

    public EditorPopupParams<?> getHolder() {
        return params;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
            int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // ImageSpan aligns the picture's bottom with the line's bottom.
        offsetX = x;
        offsetY = bottom - drawable.getBounds().bottom;
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }
}
