/*
 * Draws a horizontal row of five-point stars and turns a finger lift into a star index. Attributes
 * set the count, size, spacing, colours and mode once, at construction. selectedNumber is how many
 * stars from the left are filled, and only setSelectedNumber changes it, whether called from code
 * or from a tap in edit mode. onMeasure, onDraw and onTouchEvent share one geometry: each star
 * takes starSize pixels, followed by starSpacing pixels.
 */
package com.garvivan.forum.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.R;

/**
 * Row of stars. In edit mode a tap selects the stars up to the tapped one and reports the new
 * rating; in show-only mode the selection stays and a tap is only reported.
 */
public class RatingBar extends View {
    public interface OnStarChangeListener {
        void onStarChange(float rating, int position);
    }

    public interface OnOnlyShowStarChangeListener {
        void onStarClick(float rating, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int starCount;
    private int starSize;
    private int starSpacing;
    private int fillColor;
    private int emptyColor;
    private boolean onlyShow;
    private int selectedNumber;
    private OnStarChangeListener starChangeListener;
    private OnOnlyShowStarChangeListener onlyShowListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starCount = array.getInt(R.styleable.RatingBar_starCount, 5);
        starSize = array.getDimensionPixelSize(R.styleable.RatingBar_starSize, SizeUtils.dp2px(20));
        starSpacing = array.getDimensionPixelSize(R.styleable.RatingBar_starSpacing, SizeUtils.dp2px(4));
        fillColor = array.getColor(R.styleable.RatingBar_starFillColor, Color.rgb(0xFF, 0xB4, 0x00));
        emptyColor = array.getColor(R.styleable.RatingBar_starEmptyColor, Color.rgb(0xE0, 0xE0, 0xE0));
        // Show-only is the default when the attribute is absent, so taps change nothing until
        // setOnlyShow(false) is called.
        onlyShow = array.getBoolean(R.styleable.RatingBar_starOnlyShow, true);
        array.recycle();
    }

    public void setOnlyShow(boolean onlyShow) {
        this.onlyShow = onlyShow;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.starChangeListener = listener;
    }

    public void setOnOnlyShowStarChangeListener(OnOnlyShowStarChangeListener listener) {
        this.onlyShowListener = listener;
    }

    /** Selects the first number stars (clamped to 0..starCount). */
    public void setSelectedNumber(int number) {
        selectedNumber = Math.max(0, Math.min(number, starCount));
        invalidate();
    }

    public float getStarSelectNumber() {
        return selectedNumber;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 5 stars of 20 px with 4 px spacing and no padding need 5*20 + 4*4 = 116 px.
        // Spacing is counted only between stars, and zero stars gives zero.
        int width = starCount * starSize + Math.max(0, starCount - 1) * starSpacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size unless the parent imposes an exact size or a smaller
        // limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            buildStar(left, getPaddingTop());
            // Star i is filled when i < selectedNumber, so a selection of 0 leaves every star
            // empty.
            paint.setColor(i < selectedNumber ? fillColor : emptyColor);
            canvas.drawPath(star, paint);
        }
    }

    private void buildStar(float left, float top) {
        float r = starSize / 2f;
        float cx = left + r;
        float cy = top + r;
        star.reset();
        for (int i = 0; i < 10; i++) {
            // There are ten points, 36 degrees apart, alternating between the outer radius and
            // 0.45 of it. They start at -90 degrees, so the first tip points straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.45f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming DOWN and MOVE keeps the gesture coming to this view so that the UP arrives;
        // only UP acts.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        // With starSize 20 and spacing 4, each slot is 24 px, so a lift at x = 50 with no padding
        // gives position 2 and rating 3. A lift in a gap counts toward the star on its left, and a
        // lift beyond either end is clamped onto the nearest star.
        int position = (int) ((event.getX() - getPaddingLeft()) / (starSize + starSpacing));
        position = Math.max(0, Math.min(position, starCount - 1));
        float rating = position + 1;
        if (onlyShow) {
            if (onlyShowListener != null) {
                onlyShowListener.onStarClick(rating, position);
            }
        } else {
            setSelectedNumber(position + 1);
            if (starChangeListener != null) {
                starChangeListener.onStarChange(rating, position);
            }
        }
        // This runs after the rating listeners, so a click listener sees the updated selection.
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
