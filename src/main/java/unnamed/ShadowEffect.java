/*
 * Drives a paint's drop shadow from five keyframe animations: color, opacity, angle, distance and
 * blur radius. The constructor creates each animation, subscribes to it and registers it with the
 * layer. Any update marks the shadow dirty and notifies the outer listener. applyShadow rebuilds
 * the shadow only when it is dirty. The set*Callback methods install value overrides on the
 * matching animation.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Nullable;

/**
 * 阴影效果：监听各阴影参数动画，并将其作用于画笔
 */
public class ShadowEffect implements BaseKeyframeAnimation2.AnimationListener {
    public final BaseKeyframeAnimation2.AnimationListener listener;

    public final BaseKeyframeAnimation2<Integer, Integer> color;
    public final BaseKeyframeAnimation2<Float, Float> opacity;
    public final BaseKeyframeAnimation2<Float, Float> angle;
    public final BaseKeyframeAnimation2<Float, Float> distance;
    public final BaseKeyframeAnimation2<Float, Float> blurRadius;

    /**
     * Starts true so that the first applyShadow call configures the paint. applyShadow clears it
     * and onValueChanged sets it again.
     */
    public boolean dirty = true;

    public ShadowEffect(BaseKeyframeAnimation2.AnimationListener listener, BaseLayer layerModel, ShadowAnimationSet shadowAnimation) {
        this.listener = listener;

        // 创建各阴影参数的动画，监听其变化并添加到图层
        color = shadowAnimation.getColor().createAnimation();
        color.addUpdateListener(this);
        layerModel.addAnimation(color);

        opacity = shadowAnimation.getOpacity().createAnimation();
        opacity.addUpdateListener(this);
        layerModel.addAnimation(opacity);

        angle = shadowAnimation.getDirection().createAnimation();
        angle.addUpdateListener(this);
        layerModel.addAnimation(angle);

        distance = shadowAnimation.getDistance().createAnimation();
        distance.addUpdateListener(this);
        layerModel.addAnimation(distance);

        blurRadius = shadowAnimation.getRadius().createAnimation();
        blurRadius.addUpdateListener(this);
        layerModel.addAnimation(blurRadius);
    }

    /**
     * 参数变化后重新计算阴影并作用于画笔
     */
    public void applyShadow(Paint paint) {
        // When nothing has changed since the last call, the paint's existing shadow layer is left
        // in place.
        if (!dirty) return;
        dirty = false;

        // 获取角度参数（角度转弧度）
        double angleRad = angle.getValue().floatValue() * 0.017453292519943295;
        // 获取距离
        float distanceVal = distance.getValue().floatValue();

        // 计算 x、y 偏移
        float dx = (float) Math.sin(angleRad) * distanceVal;
        // cos(a + π) equals −cos(a). Angle 0 at distance 10 gives dx 0 and dy −10. Angle 90° gives
        // dx 10 and dy about 0.
        float dy = (float) Math.cos(angleRad + Math.PI) * distanceVal;

        // 获取颜色
        int colorVal = color.getValue();
        // The opacity value replaces the color's own alpha. Math.round turns it into the integer
        // alpha argument, so 127.5 becomes 128.
        int colorRgb = Color.argb(
                Math.round(opacity.getValue()),
                Color.red(colorVal),
                Color.green(colorVal),
                Color.blue(colorVal)
        );

        // 模糊半径
        float blurRadiusVal = blurRadius.getValue().floatValue();

        // 将阴影配置作用于画笔
        paint.setShadowLayer(blurRadiusVal, dx, dy, colorRgb);
    }

    @Override
    public void onValueChanged() {
        // All five animations report here, so a change to any single parameter both invalidates
        // the shadow and notifies the outer listener.
        dirty = true;
        listener.onValueChanged();
    }

    /**
     * 添加设置颜色的回调
     */
    public void setColorCallback(@Nullable LottieValueCallback<Integer> callback) {
        color.setValueCallback(callback);
    }

    /**
     * 添加设置角度的回调
     */
    public void setAngleCallback(@Nullable LottieValueCallback<Float> callback) {
        angle.setValueCallback(callback);
    }

    /**
     * 添加设置距离的回调
     */
    public void setDistanceCallback(@Nullable LottieValueCallback<Float> callback) {
        distance.setValueCallback(callback);
    }

    /**
     * 添加设置透明度的回调
     */
    public void setOpacityCallback(@Nullable LottieValueCallback<Float> callback) {
        if (callback == null) {
            this.opacity.setValueCallback(null);
        } else {
            // Scales the user's value by 2.55 before it reaches the opacity animation. 100 becomes
            // 255, the top of the Color.argb alpha range. A null value passes through as null.
            this.opacity.setValueCallback(new LottieValueCallback<Float>() {
                @Nullable
                @Override
                public Float getValue(FrameInfo frameInfo) {
                    Float value = callback.getValue(frameInfo);
                    if (value == null) return null;
                    return value * 2.55f;
                }
            });
        }
    }

    /**
     * 添加设置模糊半径的回调
     */
    public void setBlurRadiusCallback(@Nullable LottieValueCallback<Float> callback) {
        blurRadius.setValueCallback(callback);
    }
}
