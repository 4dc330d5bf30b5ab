package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of an animation, built from its model for one drawable. It keeps the keyframe
 * animations of its contents; subclasses draw it.
 */
public abstract class BaseLayer {
    public final LottieDrawable lottieDrawable;
    public final LayerModel layerModel;
    public final Matrix boundsMatrix = new Matrix();
    public final List<BaseKeyframeAnimation2<?, ?>> animations = new ArrayList<>();

    public BaseLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    /**
     * A missing (null) animation is skipped.
     */
    public void addAnimation(@Nullable BaseKeyframeAnimation2<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    /**
     * Starts the bounds empty and keeps parentMatrix in boundsMatrix, through which subclasses map
     * their own bounds.
     */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
