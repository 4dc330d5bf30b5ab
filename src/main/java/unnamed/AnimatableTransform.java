/*
 * Turns a ShapeTransform's optional position, anchor, scale, rotation, skew, skew angle and
 * opacity properties into keyframe animations and composes their current values into one reusable
 * Matrix. Each property animation is null when the source lacks it, and applyValueCallback can
 * later fill an empty slot with a static or single-keyframe animation driven by a value callback.
 * A layer registers the animations through addAnimations and a listener through addListener.
 * setProgress pushes one progress value to every present animation, and getMatrix or
 * getMatrixForProgress read their values into the shared matrix field.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

import com.airbnb.lottie.value.Keyframe;

/**
 * Android 的View对象包含X,Y,Alpha,Scale,Rotaion等属性，类似于这样的属性，在动画库里，就是Transform
 * <p>
 * 而对Android View的对象实现动画，就是对这些Transform的不同展现，变化
 */
public class AnimatableTransform {

    /**
     * Single instance reset and rebuilt by both getMatrix and getMatrixForProgress, so every
     * caller gets this same object back and the next call overwrites what an earlier caller holds.
     */
    public final Matrix matrix = new Matrix();

    /**
     * getMatrix translates by the negated value of this animation, so a position of (4, 0) shifts
     * points by (-4, 0).
     */
    @Nullable
    public BaseKeyframeAnimation2<PointF, PointF> positionAnimation;
    //锚点动画
    @Nullable
    public BaseKeyframeAnimation2<?, PointF> anchorPointAnimation;
    /**
     * In getMatrix a scale of exactly (1, 1) is skipped; getMatrixForProgress raises each factor
     * to the progress power instead.
     */
    @Nullable
    public BaseKeyframeAnimation2<ScaleXy, ScaleXy> scaleAnimation;
    /**
     * getMatrix reads this through getValue when it is a StaticValueAnimation and otherwise casts
     * it to FloatKeyframeAnimation, so only those two kinds are handled there.
     */
    @Nullable
    public BaseKeyframeAnimation2<Float, Float> rotationAnimation;
    /**
     * Value is a shear angle in degrees that getMatrix feeds to Math.tan.
     */
    @Nullable
    public FloatKeyframeAnimation skewAnimation;

    //偏度匹配
    public Matrix skewMatrix1;
    /**
     * Rebuilt on each getMatrix call as the shear matrix with tan(skew) in row 1, column 0.
     */
    public Matrix skewMatrix2;
    /**
     * Rebuilt on each getMatrix call as the rotation that undoes skewMatrix1, then multiplied into
     * the combined skew.
     */
    public Matrix skewMatrix3;
    /**
     * Nine-slot scratch array in the row-major order Matrix.setValues expects, reused for all
     * three skew matrices.
     */
    public float[] matrixValues;

    /**
     * Angle in degrees of the axis along which skew shears; when null getMatrix uses cos 0 and sin
     * 1, the same values an angle of 0 yields.
     */
    @Nullable
    public FloatKeyframeAnimation skewAngleAnimation;

    /**
     * Integer opacity, while the start and end opacities below are Float; a callback-created
     * opacity starts at 100 and the others at 100f.
     */
    @Nullable
    public BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
    @Nullable
    public BaseKeyframeAnimation2<?, Float> startOpacityAnimation;
    @Nullable
    public BaseKeyframeAnimation2<?, Float> endOpacityAnimation;

    /**
     * Each present property creates its own animation through createAnimation, and each absent one
     * leaves its field null so later methods can skip it.
     */
    public AnimatableTransform(ShapeTransform trans) {
        this.positionAnimation = trans.getPosition() == null ? null : trans.getPosition().createAnimation();
        this.anchorPointAnimation = trans.getAnchorPoint() == null ? null : trans.getAnchorPoint().createAnimation();
        this.scaleAnimation = trans.getScale() == null ? null : trans.getScale().createAnimation();
        this.rotationAnimation = trans.getRotation() == null ? null : trans.getRotation().createAnimation();

        this.skewAnimation = trans.getSkew() == null ? null : trans.getSkew().createAnimation();
        // The skew matrices and the nine-value scratch array exist only when skew is present, or
        // once a skew callback adds it. getMatrix touches them only inside its skewAnimation branch.
        if (this.skewAnimation != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.skewMatrix1 = null;
            this.skewMatrix2 = null;
            this.skewMatrix3 = null;
            this.matrixValues = null;
        }

        this.skewAngleAnimation = trans.getSkewAngle() == null ? null : trans.getSkewAngle().createAnimation();

        // Unlike the start and end opacity fields, there is no else branch here, so an absent
        // opacity leaves the field at its default null.
        if (trans.getOpacity() != null) {
            opacityAnimation = trans.getOpacity().createAnimation();
        }
        if (trans.getStartOpacity() != null) {
            startOpacityAnimation = trans.getStartOpacity().createAnimation();
        } else {
            startOpacityAnimation = null;
        }
        if (trans.getEndOpacity() != null) {
            endOpacityAnimation = trans.getEndOpacity().createAnimation();
        } else {
            endOpacityAnimation = null;
        }
    }

    /**
     * 与baseLayer进行关联
     */
    public void addAnimations(BaseLayer layer) {
        // Passes all nine fields in this fixed order, null ones included, without checking them
        // here.
        layer.addAnimation(this.opacityAnimation);
        layer.addAnimation(this.startOpacityAnimation);
        layer.addAnimation(this.endOpacityAnimation);
        layer.addAnimation(this.positionAnimation);
        layer.addAnimation(this.anchorPointAnimation);
        layer.addAnimation(this.scaleAnimation);
        layer.addAnimation(this.rotationAnimation);
        layer.addAnimation(this.skewAnimation);
        layer.addAnimation(this.skewAngleAnimation);
    }

    /**
     * Attaches the same listener to every non-null animation; slots that are null are skipped and
     * gain no listener if filled later.
     */
    public void addListener(BaseKeyframeAnimation2.AnimationListener listener) {
        if (opacityAnimation != null) {
            opacityAnimation.addUpdateListener(listener);
        }
        if (startOpacityAnimation != null) {
            startOpacityAnimation.addUpdateListener(listener);
        }
        if (endOpacityAnimation != null) {
            endOpacityAnimation.addUpdateListener(listener);
        }
        if (positionAnimation != null) {
            positionAnimation.addUpdateListener(listener);
        }
        if (anchorPointAnimation != null) {
            anchorPointAnimation.addUpdateListener(listener);
        }
        if (scaleAnimation != null) {
            scaleAnimation.addUpdateListener(listener);
        }
        if (rotationAnimation != null) {
            rotationAnimation.addUpdateListener(listener);
        }
        if (skewAnimation != null) {
            skewAnimation.addUpdateListener(listener);
        }
        if (skewAngleAnimation != null) {
            skewAngleAnimation.addUpdateListener(listener);
        }
    }

    /**
     * Applies the value callback to the animation matching the given property.
     */
    public <T> boolean applyValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Properties are matched with ==, so only the LottieProperty constants themselves are
        // recognised. For each known property an empty slot is filled with a new animation bound
        // to the callback, and an existing one just has its callback replaced.
        if (property == LottieProperty.TRANSFORM_POSITION) {
            if (this.positionAnimation == null) {
                this.positionAnimation = new StaticValueAnimation<>(callback, new PointF());
            } else {
                this.positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            // The X and Y anchor branches below apply only when the anchor is a PathAnimation; for
            // any other anchor those properties match no branch and the method returns false.
            if (this.anchorPointAnimation == null) {
                this.anchorPointAnimation = new StaticValueAnimation<>(callback, new PointF());
            } else {
                this.anchorPointAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ANCHOR_POINT_X &&
                this.anchorPointAnimation instanceof PathAnimation) {
            //noinspection unchecked
            ((PathAnimation) this.anchorPointAnimation).setXValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.TRANSFORM_ANCHOR_POINT_Y &&
                this.anchorPointAnimation instanceof PathAnimation) {
            //noinspection unchecked
            ((PathAnimation) this.anchorPointAnimation).setYValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (this.scaleAnimation == null) {
                this.scaleAnimation = new StaticValueAnimation<>(callback, new ScaleXy());
            } else {
                this.scaleAnimation.setValueCallback((LottieValueCallback<ScaleXy>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (this.rotationAnimation == null) {
                // A rotation created by a callback starts at 0f, which getMatrix takes through the
                // StaticValueAnimation path.
                this.rotationAnimation = new StaticValueAnimation<>(callback, 0f);
            } else {
                //noinspection unchecked
                this.rotationAnimation.setValueCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (this.opacityAnimation == null) {
                // An opacity created here starts at the Integer 100; the start and end opacity
                // branches below use the Float 100f.
                this.opacityAnimation = new StaticValueAnimation<>(callback, 100);
            } else {
                this.opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            if (this.startOpacityAnimation == null) {
                this.startOpacityAnimation = new StaticValueAnimation<>(callback, 100f);
            } else {
                //noinspection unchecked
                ((BaseKeyframeAnimation2<?, Float>) this.startOpacityAnimation).setValueCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            if (this.endOpacityAnimation == null) {
                this.endOpacityAnimation = new StaticValueAnimation<>(callback, 100f);
            } else {
                //noinspection unchecked
                ((BaseKeyframeAnimation2<?, Float>) this.endOpacityAnimation).setValueCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW) {
            // A missing skew gets one keyframe at 0f plus the three matrices and scratch array,
            // because getMatrix uses them whenever skewAnimation is non-null; the callback is then
            // set on the new or existing animation.
            if (this.skewAnimation == null) {
                this.skewAnimation = new FloatKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(0f)));
                this.skewMatrix1 = new Matrix();
                this.skewMatrix2 = new Matrix();
                this.skewMatrix3 = new Matrix();
                this.matrixValues = new float[9];
            }
            this.skewAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE) {
            if (this.skewAngleAnimation == null) {
                // Skew angle needs no matrices of its own, so only the single 0f keyframe is
                // created before the callback is set.
                this.skewAngleAnimation = new FloatKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(0f)));
            }
            this.skewAngleAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        } else {
            // Any unrecognised property leaves every field untouched; each branch above falls
            // through to return true.
            return false;
        }
        return true;
    }

    /**
     * Requires matrixValues to be allocated, which happens only once skew is present.
     */
    public final void clearMatrixValues() {
        for (int i = 0; i < 9; i++) {
            matrixValues[i] = 0;
        }
    }

    @Nullable
    public BaseKeyframeAnimation2<?, Integer> getOpacityAnimation() {
        return opacityAnimation;
    }

    @Nullable
    public BaseKeyframeAnimation2<?, Float> getStartOpacityAnimation() {
        return startOpacityAnimation;
    }

    @Nullable
    public BaseKeyframeAnimation2<?, Float> getEndOpacityAnimation() {
        return endOpacityAnimation;
    }

    /**
     * Resets the shared matrix and pre-multiplies anchor translation, rotation, skew, scale and
     * negative position translation, so points see them in reverse. Example with anchor (10, 0),
     * scale (2, 2), position (4, 0) and no rotation or skew: point (5, 0) becomes (1, 0) after the
     * position shift, (2, 0) after scaling and (12, 0) after the anchor.
     */
    public Matrix getMatrix() {
        matrix.reset();

        if (anchorPointAnimation != null) {
            PointF anchorPoint = anchorPointAnimation.getValue();
            // A null value or a (0, 0) anchor adds no translation.
            if (anchorPoint != null && (anchorPoint.x != 0f || anchorPoint.y != 0f)) {
                matrix.preTranslate(anchorPoint.x, anchorPoint.y);
            }
        }

        if (rotationAnimation != null) {
            float rotation;
            // Any other concrete type of rotationAnimation would fail this cast.
            if (rotationAnimation instanceof StaticValueAnimation) {
                rotation = rotationAnimation.getValue();
            } else {
                rotation = ((FloatKeyframeAnimation) rotationAnimation).getFloatValue();
            }
            if (rotation != 0f) {
                matrix.preRotate(rotation);
            }
        }

        if (skewAnimation != null) {
            // The angle enters as 90 minus the skew angle, so an angle of 0 gives cos 0 and sin 1,
            // matching the null defaults, and an angle of 90 gives cos 1 and sin 0.
            float cosAngle = this.skewAngleAnimation == null ? 0f :
                    (float) Math.cos(Math.toRadians(-skewAngleAnimation.getFloatValue() + 90));
            float sinAngle = this.skewAngleAnimation == null ? 1f :
                    (float) Math.sin(Math.toRadians(-skewAngleAnimation.getFloatValue() + 90));
            // For example a skew of 45 degrees gives tan 1, shifting y by 1 for each unit of x
            // inside the rotated frame.
            float tan = (float) Math.tan(Math.toRadians(this.skewAnimation.getFloatValue()));

            // Every slot is cleared before each matrix is filled because the array is shared, so
            // values left in slots 1 and 3 by the rotation would otherwise leak into the shear
            // matrix.
            clearMatrixValues();
            matrixValues[0] = cosAngle;
            matrixValues[1] = sinAngle;
            matrixValues[3] = -sinAngle;
            matrixValues[4] = cosAngle;
            matrixValues[8] = 1f;
            skewMatrix1.setValues(matrixValues);

            clearMatrixValues();
            matrixValues[0] = 1f;
            matrixValues[3] = tan;
            matrixValues[4] = 1f;
            matrixValues[8] = 1f;
            skewMatrix2.setValues(matrixValues);

            clearMatrixValues();
            matrixValues[0] = cosAngle;
            matrixValues[1] = -sinAngle;
            matrixValues[3] = sinAngle;
            matrixValues[4] = cosAngle;
            matrixValues[8] = 1f;
            skewMatrix3.setValues(matrixValues);

            // After these two lines skewMatrix3 holds skewMatrix3 × skewMatrix2 × skewMatrix1, so
            // a point is rotated, sheared and rotated back.
            skewMatrix2.preConcat(skewMatrix1);
            skewMatrix3.preConcat(skewMatrix2);

            matrix.preConcat(skewMatrix3);
        }

        if (scaleAnimation != null) {
            ScaleXy scale = scaleAnimation.getValue();
            // The value is used without a null check, so a non-null scaleAnimation must report a
            // value; a factor pair of exactly (1, 1) adds nothing.
            if (scale.getScaleX() != 1f || scale.getScaleY() != 1f) {
                matrix.preScale(scale.getScaleX(), scale.getScaleY());
            }
        }

        if (positionAnimation != null) {
            PointF position = positionAnimation.getValue();
            // A (0, 0) position adds no translation.
            if (position.x != 0f || position.y != 0f) {
                matrix.preTranslate(-position.x, -position.y);
            }
        }
        return matrix;
    }

    /**
     * Builds a partial transform for a 0..1 fraction: anchor translation scales linearly, scale
     * factors grow geometrically through Math.pow, and rotation is a fraction of the full angle
     * about the current position (or the origin without one). Skew and position translation are
     * not applied here. Example at progress 0.5: scale 4 becomes 2, rotation 90 becomes 45, anchor
     * (10, 6) becomes (5, 3). At progress 0 every step is the identity.
     */
    public Matrix getMatrixForProgress(float progress) {
        PointF anchor = anchorPointAnimation == null ? null : anchorPointAnimation.getValue();
        ScaleXy scale = scaleAnimation == null ? null : scaleAnimation.getValue();
        matrix.reset();


        if (anchor != null) {
            matrix.preTranslate(anchor.x * progress, anchor.y * progress);
        }

        if (scale != null) {
            double scaleX = Math.pow(scale.getScaleX(), progress);
            double scaleY = Math.pow(scale.getScaleY(), progress);
            matrix.preScale((float) scaleX, (float) scaleY);
        }

        if (rotationAnimation != null) {
            // Unlike getMatrix, rotation here is always read through getValue, whatever the
            // animation type.
            float rotation = rotationAnimation.getValue();
            PointF position = positionAnimation == null ? null : positionAnimation.getValue();
            matrix.preRotate(rotation * progress, position == null ? 0 : position.x,
                    position == null ? 0 : position.y);
        }
        return matrix;
    }


    /**
     * 信息进行驱动
     */
    public void setProgress(float value) {
        if (opacityAnimation != null) {
            opacityAnimation.setProgress(value);
        }
        if (startOpacityAnimation != null) {
            startOpacityAnimation.setProgress(value);
        }
        if (endOpacityAnimation != null) {
            endOpacityAnimation.setProgress(value);
        }
        if (positionAnimation != null) {
            positionAnimation.setProgress(value);
        }
        if (anchorPointAnimation != null) {
            anchorPointAnimation.setProgress(value);
        }
        if (scaleAnimation != null) {
            scaleAnimation.setProgress(value);
        }
        if (rotationAnimation != null) {
            rotationAnimation.setProgress(value);
        }
        if (skewAnimation != null) {
            skewAnimation.setProgress(value);
        }
        if (skewAngleAnimation != null) {
            skewAngleAnimation.setProgress(value);
        }
    }
}
