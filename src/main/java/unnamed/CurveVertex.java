/*
 * Mutable holder for one vertex of a cubic curve and its two control points.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * A vertex of a cubic curve together with its two control points.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CurveVertex {
  public final PointF controlPoint1;
  public final PointF controlPoint2;
  public final PointF vertex;

  /**
   * Each point starts as a fresh PointF at the origin, so the setters never touch a point owned by
   * the caller.
   */
  public CurveVertex() {
    controlPoint1 = new PointF();
    controlPoint2 = new PointF();
    vertex = new PointF();
  }

  /**
   * The given PointF objects are kept by reference, so setters on this vertex change the caller's
   * points too, and the reverse.
   */
  public CurveVertex(PointF controlPoint1, PointF controlPoint2, PointF vertices) {
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    this.vertex = vertices;
  }

  public PointF getControlPoint1() {
    return controlPoint1;
  }

  public PointF getControlPoint2() {
    return controlPoint2;
  }

  public PointF getVertex() {
    return vertex;
  }

  /**
   * Setters change the existing PointF in place, so any reference from the getters sees the new
   * values.
   */
  public void setControlPoint1(float x, float y) {
    controlPoint1.set(x, y);
  }

  public void setControlPoint2(float x, float y) {
    controlPoint2.set(x, y);
  }

  public void setVertex(float x, float y) {
    vertex.set(x, y);
  }

  /**
   * Each coordinate is formatted with two decimals, vertex first and then both control points.
   */
  @SuppressLint("DefaultLocale")
  @NonNull @Override public String toString() {
    return String.format(
        "v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", vertex.x, vertex.y, controlPoint1.x,
        controlPoint1.y, controlPoint2.x, controlPoint2.y);
  }
}
