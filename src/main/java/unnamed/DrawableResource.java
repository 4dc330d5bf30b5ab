/*
 * Wraps a non-null Drawable as a Glide Resource. get hands out a new copy built from the
 * drawable's constant state when one exists, so callers do not share one mutable instance.
 * initialize asks the underlying bitmap to prepare for drawing ahead of use.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

/**
 * A base {@link Resource} class for {@link android.graphics.drawable.Drawable}s.
 *
 * @param <T> The type of the wrapped {@link Drawable}.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {

    public final T drawable;

    public DrawableResource(T drawable) {
        GlidePreconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state no copy can be made, so the one wrapped instance is handed out.
        if (constantState == null) {
            return drawable;
        }
        return (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        // Only bitmap and frame drawables expose a bitmap to warm up; other drawable types are
        // left untouched.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof FrameDrawable) {
            ((FrameDrawable) drawable).getFrameBitmap().prepareToDraw();
        }
    }
}
