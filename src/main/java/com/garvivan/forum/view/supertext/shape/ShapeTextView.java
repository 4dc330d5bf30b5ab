package com.garvivan.forum.view.supertext.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvivan.forum.R;

import unnamed.ShapeBuilder;

/**
 * AppCompatTextView with a shape background (fill, corners, stroke) from its ShapeView attributes. The
 * builder stays available through getShapeBuilder() to change and apply again.
 */
public class ShapeTextView extends AppCompatTextView {
    private ShapeBuilder shapeBuilder;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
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
