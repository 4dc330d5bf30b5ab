/*
 * Clips the drawn image to a path rebuilt on every draw from the view's current size, so the shape
 * follows size changes with no extra state. The mode and radius come from attributes or setters,
 * and each setter redraws at once. Only what the image view draws in onDraw is clipped; the
 * background is drawn before onDraw and stays unclipped.
 */
package com.garvivan.forum.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvivan.forum.R;

/**
 * Image view clipped to a shape: none (0), a rectangle with rounded corners (1) or a circle (2).
 */
public class ShapedImageView extends AppCompatImageView {
    public static final int SHAPE_NONE = 0;
    public static final int SHAPE_ROUND_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int shapeMode;
    private float shapeRadius;

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShapedImageView);
        shapeMode = array.getInt(R.styleable.ShapedImageView_shapedMode, SHAPE_NONE);
        shapeRadius = array.getDimension(R.styleable.ShapedImageView_shapedRadius, 0);
        array.recycle();
    }

    public void setShapeMode(int shapeMode) {
        this.shapeMode = shapeMode;
        invalidate();
    }

    public void setShapeRadius(float shapeRadius) {
        this.shapeRadius = shapeRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no shape or a zero size there is nothing to clip, so the image is drawn plainly.
        if (shapeMode == SHAPE_NONE || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // Any mode other than the circle takes the rounded-rectangle branch, unknown values
        // included, and a radius of 0 gives square corners. The circle uses the smaller side: a
        // 100 x 60 view gets radius 30, centred at (50, 30).
        if (shapeMode == SHAPE_CIRCLE) {
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, shapeRadius, shapeRadius, Path.Direction.CW);
        }
        // Saving and restoring to this count confines the clip to the image drawing, so later
        // drawing on the canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
