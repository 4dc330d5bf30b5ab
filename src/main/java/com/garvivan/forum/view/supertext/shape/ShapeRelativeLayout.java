package com.garvivan.forum.view.supertext.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import com.garvivan.forum.R;

import unnamed.ShapeBuilder;

/**
 * RelativeLayout with a shape background (fill, corners, stroke) from its ShapeView attributes. The
 * builder stays available through getShapeBuilder() to change and apply again.
 */
public class ShapeRelativeLayout extends RelativeLayout {
    private ShapeBuilder shapeBuilder;

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        shapeBuilder = ShapeBuilder.fromAttributes(array);
        array.recycle();
        if (shapeBuilder != null) {
            shapeBuilder.into(this);
        } else {
            shapeBuilder = new ShapeBuilder();
        }
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
