/*
 * Rounds the corners of a Bezier path by an animated radius taken from the shape repeater's copies
 * animation. roundCorners reads the radius and asks prepareShapeData for an output path sized for
 * the result. It then walks the input curves: curved joins are copied as one entry, and straight
 * joins become two entries linked by a short cubic arc. The output path is kept in cachedShape and
 * reused while its curve count matches, so each call overwrites the path returned by the previous
 * call.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RoundedCornerContent implements ContentModel, BaseKeyframeAnimation.AnimationListener {
  public final LottieDrawable drawable;
  public final BaseKeyframeAnimation<Float, Float> cornerRadius;
  @Nullable public BezierPath cachedShape;

  public RoundedCornerContent(LottieDrawable drawable, BaseLayer layer, ShapeRepeater shapeRepeater) {
    this.drawable = drawable;
    shapeRepeater.getName();
    cornerRadius = shapeRepeater.getCopies().createAnimation();
    layer.addAnimation(cornerRadius);
    // Each radius update reaches onValueChanged through this listener and invalidates the
    // drawable, so it redraws.
    cornerRadius.addUpdateListener(this);
  }

  public BaseKeyframeAnimation<Float, Float> getCornerRadius() {
    return cornerRadius;
  }

  @Override
  public void setContents(List<ItemNode> contentsBefore, List<ItemNode> contentsAfter) {

  }

  @Override public BezierPath roundCorners(BezierPath shapePath) {
    List<ShapeData> pathShapes = shapePath.getCurves();

    if (pathShapes.size() <= 2) {
      return shapePath;
    }

    float rRadius = cornerRadius.getValue();
    if (rRadius == 0) {
      // Corner radius of 0 should not affect anything
      return shapePath;
    }

    // The returned path is the cached instance, sized with one entry per input curve plus one per
    // straight join. Every entry is rewritten by the loop below.
    BezierPath roundShapePath = prepareShapeData(shapePath);

    // This sets the default start point. A straight join at i == 0 replaces it with its first cut
    // point.
    roundShapePath.moveTo(shapePath.getStartPoint().x, shapePath.getStartPoint().y);

    List<ShapeData> roundShapes = roundShapePath.getCurves();

    // open holds isClosed(). When it is true, join 0 takes its corner from the last curve's
    // vertex; when it is false, join 0 takes the path start point with a zero-length incoming
    // handle.
    boolean open = shapePath.isClosed();

    // ri indexes the output and takes an extra step at each straight join, so it stays ahead of i
    // by the number of straight joins seen so far.
    for (int i = 0, ri = 0; i < pathShapes.size(); i++, ri++) {
      ShapeData pathShape = pathShapes.get(i);
      // floorMod wraps negative indices. For example, with 4 curves and i = 0, previous is curve 3
      // and before-previous is curve 2.
      ShapeData previousShape = pathShapes.get(floorMod(i - 1, pathShapes.size()));
      ShapeData beforePreviousShape = pathShapes.get(floorMod(i - 2, pathShapes.size()));

      PointF sVertex = (i == 0 && !open) ? shapePath.getStartPoint() : previousShape.getVertex();
      PointF pCP2 = (i == 0 && !open) ? sVertex : previousShape.getControlPoint2();
      PointF am1CP1 = pathShape.getControlPoint1();

      PointF am2V = beforePreviousShape.getVertex();
      PointF am1V = pathShape.getVertex();

      // On a path that is not closed, the first and last joins are never rounded. A join counts as
      // straight only when both handles touching the corner sit exactly on it.
      boolean alreadyRounded = !shapePath.isClosed() && (i == 0 || i == pathShapes.size() - 1);
      boolean linearConnection = pCP2.equals(sVertex) && am1CP1.equals(sVertex) && !alreadyRounded;

      if (!linearConnection) {
        ShapeData previousRoundShape = roundShapes.get(floorMod(ri - 1, roundShapes.size()));
        ShapeData currentRoundShape = roundShapes.get(ri);

        // Curved joins stay one entry, with their handles copied.
        previousRoundShape.setControlPoint2(previousShape.getControlPoint2().x, previousShape.getControlPoint2().y);
        previousRoundShape.setVertex(previousShape.getVertex().x, previousShape.getVertex().y);
        currentRoundShape.setControlPoint1(pathShape.getControlPoint1().x, pathShape.getControlPoint1().y);
      } else {
        float xa = sVertex.x - am2V.x;
        float ya = sVertex.y - am2V.y;

        float xb = am1V.x - sVertex.x;
        float yb = am1V.y - sVertex.y;

        final float magA = (float) Math.hypot(xa, ya);
        final float magB = (float) Math.hypot(xb, yb);

        // Each cut is the radius as a fraction of the side length, capped at half so the cuts from
        // the two ends of a side do not cross. For example, radius 10 on a side of length 40 gives
        // 0.25, while on length 15 it gives 0.5. A zero-length side divides to Infinity and is
        // also capped at 0.5.
        final float min = Math.min(rRadius / magA, 0.5f);
        final float rPercentb = Math.min(rRadius / magB, 0.5f);
        // (rx, ry) lies on the side toward am2V, and (rxb, ryb) lies on the side toward am1V, each
        // at its cut fraction from the corner.
        final float rx = sVertex.x + (am2V.x - sVertex.x) * min;
        final float ry = sVertex.y + (am2V.y - sVertex.y) * min;
        final float rxb = sVertex.x + (am1V.x - sVertex.x) * rPercentb;
        final float ryb = sVertex.y + (am1V.y - sVertex.y) * rPercentb;
        final float s = 0.5519f;
        // Each arc handle sits at fraction s of the way from its cut point toward the corner. For
        // example, with the cut at (10, 0) and the corner at (0, 0), hx = 10 - 10 * 0.5519 =
        // 4.481.
        final float hx = rx - (rx - sVertex.x) * s;
        final float hy = ry - (ry - sVertex.y) * s;
        final float hxb = rxb - (rxb - sVertex.x) * s;
        final float hyb = ryb - (ryb - sVertex.y) * s;

        ShapeData previousRoundShape = roundShapes.get(floorMod(ri - 1, roundShapes.size()));
        ShapeData currentOutShape = roundShapes.get(ri);
        // The previous entry now ends at the first cut point, with its handle on that point, which
        // keeps the incoming side straight.
        previousRoundShape.setControlPoint2(rx, ry);
        previousRoundShape.setVertex(rx, ry);

        if (i == 0) {
          roundShapePath.moveTo(rx, ry);
        }

        // The arc leaves the first cut point with a handle pulled toward the corner.
        currentOutShape.setControlPoint1(hx, hy);

        // Next shape data
        ShapeData nextRoundShape = roundShapes.get(++ri);
        // The arc's entry ends at the second cut point, and the following entry starts with a
        // handle on that same point, which keeps the outgoing side straight.
        currentOutShape.setControlPoint2(hxb, hyb);
        currentOutShape.setVertex(rxb, ryb);
        nextRoundShape.setControlPoint1(rxb, ryb);
      }
    }

    return roundShapePath;
  }

  /**
   * Counts one output entry per input curve plus one more per straight join, using the same tests
   * as roundCorners; the two loops must stay in step, or roundCorners indexes past the end. For
   * example, a closed square with four straight joins needs eight entries. When cachedShape is
   * missing or has a different count, a new path of fresh entries replaces it; otherwise the
   * existing path is reused. The closed flag is copied from the input, and the start point is left
   * for the caller to set.
   */
  @NonNull public final BezierPath prepareShapeData(BezierPath shapePath) {
    BezierPath result;

    List<ShapeData> pathShapes = shapePath.getCurves();
    boolean open = shapePath.isClosed();
    int modifiedShapeCount = 0;

    for (int i = pathShapes.size() - 1; i >= 0; i--, modifiedShapeCount++) {
      ShapeData pathShape = pathShapes.get(i);
      ShapeData previousShape = pathShapes.get(floorMod(i - 1, pathShapes.size()));

      PointF sVertex = (i == 0 && !open) ? shapePath.getStartPoint() : previousShape.getVertex();
      PointF pCP2 = (i == 0 && !open) ? sVertex : previousShape.getControlPoint2();
      PointF am1CP1 = pathShape.getControlPoint1();

      boolean alreadyRounded = !shapePath.isClosed() && (i == 0 || i == pathShapes.size() - 1);
      boolean linearConnection = pCP2.equals(sVertex) && am1CP1.equals(sVertex) && !alreadyRounded;

      if (linearConnection) {
        // A rounded corner takes two shape data entries
        modifiedShapeCount++;
      }
    }

    // Reuse the previously generated cache since its contents will be fully overwritten by this
    // point
    result = cachedShape;
    if (result == null || result.getCurves().size() != modifiedShapeCount) {
      List<ShapeData> pathData = new ArrayList<>(modifiedShapeCount);
      for (int i = 0; i < modifiedShapeCount; i++) {
        pathData.add(new ShapeData());
      }
      cachedShape = new BezierPath(new PointF(0, 0), false, pathData);
    }

    cachedShape.setClosed(open);
    return cachedShape;
  }

  @Override public void onValueChanged() {
    drawable.invalidateSelf();
  }

  /**
   * Returns the mathematical modulus of the two numbers. Unlike the remainder operator (%),
   * the result always has the same sign as m
   * @param n is dividend
   * @param m is divisor
   */
  public static int floorMod(int n, int m) {
    // For example, floorMod(-1, 4): floorDiv gives -1, so the result is -1 - 4 * (-1) = 3, where %
    // would give -1.
    return n - (m * floorDiv(n, m));
  }

  public static int floorDiv(int n, int m) {
    //adjust rounding
    if((n < 0) != (m < 0) && (n % m) != 0 ){
      return (n / m) - 1;
    }
    return n / m;
  }
}
