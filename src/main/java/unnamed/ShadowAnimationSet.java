package unnamed;

/**
 * The animated parameters of a drop shadow.
 */
public interface ShadowAnimationSet {
    AnimatableIntegerValue getColor();

    AnimatableFloatValue getOpacity();

    AnimatableFloatValue getDirection();

    AnimatableFloatValue getDistance();

    AnimatableFloatValue getRadius();
}
