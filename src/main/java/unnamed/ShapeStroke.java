/*
 * Holds the animatable settings of a stroke and turns them into drawable content. createContent
 * builds a ShapeStrokeContent for a given drawable and layer, passing this object so the content
 * can read its values through the getters. Every field is final and set once in the constructor.
 * The dash offset is the only nullable value, and the dash pattern list is kept by reference.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public class ShapeStroke implements ContentFactory {
  public final String name;
  /**
   * A null value means no dash offset was supplied. getDashOffset returns it unchanged, so callers
   * must handle null.
   */
  @Nullable public final AnimatableFloatValue offset;
  public final ShapeType type;
  public final AnimatableColorValue color;
  public final AnimatableFloat opacity;
  public final PointKeyframeAnimation startPoint;
  public final PointKeyframeAnimation endPoint;
  public final AnimatableFloatValue thickness;
  public final List<AnimatableFloatValue> dashPattern;
  public final ShapeStroke2.LineCapType capType;
  public final ShapeStroke2.LineJoinType joinType;
  /**
   * The miter limit is a fixed number, unlike the animated values around it.
   */
  public final float miterLimit;
  public final boolean hidden;

  /**
   * The parameter order differs from the field order: dashPattern and offset come after
   * miterLimit. Check the order when adding a call site.
   */
  public ShapeStroke(String name, ShapeType type, AnimatableColorValue color, AnimatableFloat opacity,
                     PointKeyframeAnimation startPoint, PointKeyframeAnimation endPoint, AnimatableFloatValue thickness,
                     ShapeStroke2.LineCapType capType, ShapeStroke2.LineJoinType joinType, float miterLimit,
                     List<AnimatableFloatValue> dashPattern, @Nullable AnimatableFloatValue offset, boolean hidden) {
    this.name = name;
    this.offset = offset;
    this.type = type;
    this.color = color;
    this.opacity = opacity;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.thickness = thickness;
    this.capType = capType;
    this.joinType = joinType;
    this.miterLimit = miterLimit;
    this.dashPattern = dashPattern;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public ShapeType getType() {
    return type;
  }

  public AnimatableColorValue getColor() {
    return color;
  }

  public AnimatableFloat getOpacity() {
    return opacity;
  }

  public PointKeyframeAnimation getStartPoint() {
    return startPoint;
  }

  public PointKeyframeAnimation getEndPoint() {
    return endPoint;
  }

  public AnimatableFloatValue getThickness() {
    return thickness;
  }

  public ShapeStroke2.LineCapType getCapType() {
    return capType;
  }

  public ShapeStroke2.LineJoinType getJoinType() {
    return joinType;
  }

  public List<AnimatableFloatValue> getDashPattern() {
    return dashPattern;
  }

  /**
   * This may return null when the stroke was built without an offset.
   */
  @Nullable public AnimatableFloatValue getDashOffset() {
    return offset;
  }

  public float getMiterLimit() {
    return miterLimit;
  }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * Each call creates a new content object for the given drawable and layer. All of those objects
   * share this same stroke description.
   */
  @Override
  public ItemNode createContent(LottieDrawable drawable, BaseLayer layer) {
    return new ShapeStrokeContent(drawable, layer, this);
  }
}
