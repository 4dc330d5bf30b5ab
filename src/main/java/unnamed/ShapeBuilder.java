package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.garvivan.forum.R;

/**
 * Builds a rectangle background (fill, rounded corners, stroke) and sets it on a view. Shape
 * views keep one from their attributes, so callers can change a value and apply it again.
 */
public class ShapeBuilder {
    private Integer solidColor;
    private float cornerRadius;
    private Integer strokeColor;
    private int strokeWidth;

    /** Reads the ShapeView attributes; returns null when none is set. */
    public static ShapeBuilder fromAttributes(TypedArray array) {
        if (array.getIndexCount() == 0) {
            return null;
        }
        ShapeBuilder builder = new ShapeBuilder();
        if (array.hasValue(R.styleable.ShapeView_shapeSolidColor)) {
            builder.setSolidColor(array.getColor(R.styleable.ShapeView_shapeSolidColor, 0));
        }
        if (array.hasValue(R.styleable.ShapeView_shapeStrokeColor)) {
            builder.setStrokeColor(array.getColor(R.styleable.ShapeView_shapeStrokeColor, 0));
        }
        builder.setCornerRadius(array.getDimension(R.styleable.ShapeView_shapeRadius, 0));
        builder.setStrokeWidth(array.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeWidth, builder.strokeWidth));
        return builder;
    }

    public ShapeBuilder setSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ShapeBuilder setCornerRadius(float radius) {
        this.cornerRadius = radius;
        return this;
    }

    public ShapeBuilder setStrokeColor(int color) {
        this.strokeColor = color;
        if (strokeWidth == 0) {
            strokeWidth = 1;
        }
        return this;
    }

    public ShapeBuilder setStrokeWidth(int width) {
        this.strokeWidth = width;
        return this;
    }

    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeColor != null && strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    /** Sets the built shape as the background of view. */
    public void into(View view) {
        view.setBackground(build());
    }

    public void applyTo(View view) {
        into(view);
    }
}
