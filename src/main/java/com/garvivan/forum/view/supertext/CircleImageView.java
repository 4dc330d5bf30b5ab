/*
 * Fixes the base image view's shape mode to a circle; the one-argument constructor delegates to
 * the two-argument one, so every instance gets it.
 */
package com.garvivan.forum.view.supertext;

import android.content.Context;
import android.util.AttributeSet;

import com.garvivan.forum.view.ShapedImageView;

/**
 * Image view clipped to a circle, for avatars.
 */
public class CircleImageView extends ShapedImageView {
    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShapeMode(SHAPE_CIRCLE);
    }
}
