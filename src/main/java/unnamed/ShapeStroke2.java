/*
 * Holds the settings of a stroked shape: name, color, opacity, width, dash pattern with offset,
 * line cap and join, miter limit and a hidden flag. All fields are final and set once by the
 * constructor. createContent turns the holder into a StrokeContent for a given drawable and layer,
 * and the two enums translate cap and join into Android Paint values.
 */
package unnamed;

import android.graphics.Paint;

import androidx.annotation.Nullable;

import java.util.List;

public class ShapeStroke2 implements ContentFactory {

    public final String name;

    /**
     * Nullable, unlike the other animated values.
     */
    @Nullable
    public final AnimatableFloatValue offset;

    public final List<AnimatableFloatValue> dashPattern;

    public final IntegerKeyframeGroup color;

    public final AnimatableFloat opacity;

    public final AnimatableFloatValue width;

    public final LineCapType capType;

    public final LineJoinType joinType;

    public final float miterLimit;

    public final boolean hidden;

    public enum LineCapType {
        BUTT,
        ROUND,
        UNKNOWN;

        /**
         * The mapping goes by ordinal: 0 gives BUTT, 1 gives ROUND and anything else gives SQUARE,
         * so UNKNOWN draws square caps and reordering the constants changes the result.
         */
        public Paint.Cap toPaintCap() {
            int ordinal = ordinal();
            return ordinal != 0 ? ordinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
        }
    }

    public enum LineJoinType {
        MITER,
        ROUND,
        BEVEL;

        public Paint.Join toPaintJoin() {
            // Each of the three constants maps to the Paint.Join of the same name; the null
            // default is not reached with these constants.
            switch (this) {
                case BEVEL:
                    return Paint.Join.BEVEL;
                case MITER:
                    return Paint.Join.MITER;
                case ROUND:
                    return Paint.Join.ROUND;
                default:
                    return null;
            }
        }
    }

    public ShapeStroke2(String str, @Nullable AnimatableFloatValue animatableFloatValue, List<AnimatableFloatValue> list, IntegerKeyframeGroup integerKeyframeGroup, AnimatableFloat animatableFloat, AnimatableFloatValue animatableFloatValue2, LineCapType lineCapType, LineJoinType lineJoinType, float f, boolean z) {
        this.name = str;
        this.offset = animatableFloatValue;
        this.dashPattern = list;
        this.color = integerKeyframeGroup;
        this.opacity = animatableFloat;
        this.width = animatableFloatValue2;
        this.capType = lineCapType;
        this.joinType = lineJoinType;
        this.miterLimit = f;
        this.hidden = z;
    }

    @Override // unnamed.ContentFactory
    public ItemNode createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new StrokeContent(lottieDrawable, baseLayer, this);
    }

    public LineCapType getCapType() {
        return this.capType;
    }

    public IntegerKeyframeGroup getColor() {
        return this.color;
    }

    public AnimatableFloatValue getOffset() {
        return this.offset;
    }

    public LineJoinType getJoinType() {
        return this.joinType;
    }

    public List<AnimatableFloatValue> getDashPattern() {
        return this.dashPattern;
    }

    public float getMiterLimit() {
        return this.miterLimit;
    }

    public String getName() {
        return this.name;
    }

    public AnimatableFloat getOpacity() {
        return this.opacity;
    }

    public AnimatableFloatValue getWidth() {
        return this.width;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
