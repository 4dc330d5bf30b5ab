/*
 * Lets a layer take part in the layer tree, with base construction and bounds computation still
 * running, while it contributes no pixels and no area.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

/**
 * Layer that draws nothing and has empty bounds.
 */
public class TransparentLayer extends BaseLayer {

    public TransparentLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Nothing to draw.
    }

    @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The result of the base call is overwritten with an empty rectangle at (0,0,0,0).
        outBounds.set(0, 0, 0, 0);
    }
}
