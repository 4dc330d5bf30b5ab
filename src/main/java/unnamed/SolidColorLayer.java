/*
 * Lottie layer that paints one solid-color rectangle of the size given by its layer model. draw
 * maps the rectangle's four corners through the parent matrix and fills the resulting path. Its
 * alpha combines the color's own alpha, the layer transform's opacity and the parent alpha.
 * getBounds reports the same rectangle mapped through the bounds matrix. A color filter can be
 * attached through the COLOR_FILTER value callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public class SolidColorLayer extends BaseLayer {
  public final Paint fillPaint = new LayerPaint();
  public final RectF rect = new RectF();
  public final float[] points = new float[8];
  public final Path path = new Path();
  public final LayerModel layer;
  @Nullable public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public SolidColorLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
    super(lottieDrawable, layerModel);
    this.layer = layerModel;
    // draw sets the alpha again before every fill, so this starting value is never the one
    // painted.
    fillPaint.setAlpha(0);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(layerModel.getSolidColor());
  }

  @Override
public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    rect.set(0, 0, layer.getSolidWidth(), layer.getSolidHeight());
    boundsMatrix.mapRect(rect);
    outBounds.set(rect);
  }

  @Override
  public <T> void setValueCallback(T property, @Nullable ValueCallback<T> callback) {
    super.setValueCallback(property, callback);
    if (property == LottieProperty.COLOR_FILTER) {
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        // The callback is wrapped as a static animation, and draw applies its value to the paint
        // on each frame while it is set.
        colorFilterAnimation = new StaticValueAnimation<>(callback);
      }
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    int alpha = Color.alpha(layer.getSolidColor());
    // A fully transparent solid color skips drawing entirely.
    if (alpha == 0) {
      return;
    }

    float contentAlpha = alpha / 255f;
    // Missing transform opacity counts as 100. For example, an opaque color (contentAlpha 1.0),
    // transform opacity 50 and parentAlpha 255 give 1.0 * (1.0 * 50 / 100) * 255 = 127.5, which
    // truncates to 127.
    int opacity = (int) (parentAlpha / 255f * (contentAlpha * (transform.getOpacity() == null ? 100 : transform.getOpacity().getValue()) / 100f) * 255f);
    fillPaint.setAlpha(opacity);
    if (colorFilterAnimation != null) {
      fillPaint.setColorFilter(colorFilterAnimation.getValue());
    }
    if (opacity > 0) {
      points[0] = 0;
      points[1] = 0;
      points[2] = layer.getSolidWidth();
      points[3] = 0;
      points[4] = layer.getSolidWidth();
      points[5] = layer.getSolidHeight();
      points[6] = 0;
      points[7] = layer.getSolidHeight();
      // Mapping each corner, rather than drawing a rect, keeps rotation or skew in the matrix, so
      // the path becomes the transformed quadrilateral.
      parentMatrix.mapPoints(points);
      path.reset();
      path.moveTo(points[0], points[1]);
      path.lineTo(points[2], points[3]);
      path.lineTo(points[4], points[5]);
      path.lineTo(points[6], points[7]);
      path.lineTo(points[0], points[1]);
      path.close();

      canvas.drawPath(path, fillPaint);
    }
  }
}
