/*
 * Holds the data for a positioned shape: a name, animated position keyframes, a size value, and
 * hidden and reversed flags, all fixed at construction. As a ContentFactory it turns this data
 * into a PositionedShapeContent for a given drawable and layer, and the getters expose each field.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

/**
 * 带位置与尺寸的形状元素。
 */
public class PositionedShape implements ContentFactory {
    public final String name;  // 元素名称
    public final SizeValue size;
    public final KeyframesContainer<PointF, PointF> position;
    public final boolean hidden;   // 是否隐藏
    public final boolean reversed; // 是否反转

    public PositionedShape(String name, KeyframesContainer<PointF, PointF> position, SizeValue size, boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    /**
     * Each call builds a new content object that refers back to this shape together with the given
     * drawable and layer.
     */
    @Override
    public Content createContent(LottieDrawable drawable, BaseLayer layer) {
        return new PositionedShapeContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public KeyframesContainer<PointF, PointF> getPosition() {
        return position;
    }

    public SizeValue getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isHidden() {
        return hidden;
    }
}
