/*
 * Builds a horizontal bar of five child views in the constructor, in fixed order: left icon, left
 * text, title, right text, right icon. Attributes decide each part's content and whether it starts
 * shown; the setters later fill in text and make it visible. The title takes the width left over,
 * pushing the right side to the end. A shape background comes from the ShapeView attributes when
 * they give one.
 */
package com.garvivan.forum.view.supertext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.R;

import unnamed.ShapeBuilder;

/**
 * One-line bar: left icon, left text, a centred title, right text and right icon, each shown
 * only when set (attributes or setters). Taps on the left icon and the right side reach their
 * listeners.
 */
public class SuperText extends LinearLayout {
    public interface OnLeftClickListener {
        void onClick(ImageView leftIcon);
    }

    public interface OnRightClickListener {
        void onClick();
    }

    /**
     * Created once in the constructor and never replaced, so the getters always return the same
     * views.
     */
    private final ImageView leftIconIV;
    private final TextView leftTextView;
    private final TextView titleTextView;
    private final TextView rightTextView;
    private final ImageView rightIconIV;
    private ShapeBuilder shapeBuilder;

    public SuperText(Context context) {
        this(context, null);
    }

    public SuperText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SuperText);
        int textColor = array.getColor(R.styleable.SuperText_stTextColor, Color.BLACK);
        // getDimension gives pixels, so the size is applied with COMPLEX_UNIT_PX; without the
        // attribute the default is 15sp converted to pixels.
        float textSize = array.getDimension(R.styleable.SuperText_stTextSize, SizeUtils.sp2px(15));
        leftIconIV = addIcon(array.getDrawable(R.styleable.SuperText_stLeftIcon));
        leftTextView = addText(array.getText(R.styleable.SuperText_stLeftText), textColor, textSize, 0);
        titleTextView = addText(array.getText(R.styleable.SuperText_stTitleText), textColor, textSize, 1);
        titleTextView.setGravity(Gravity.CENTER);
        // Invisible rather than gone, so an empty title still holds the weighted space and the
        // right text and icon stay at the right edge.
        titleTextView.setVisibility(titleTextView.length() == 0 ? INVISIBLE : VISIBLE);
        rightTextView = addText(array.getText(R.styleable.SuperText_stRightText), textColor, textSize, 0);
        rightIconIV = addIcon(array.getDrawable(R.styleable.SuperText_stRightIcon));
        array.recycle();
        TypedArray shape = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        shapeBuilder = ShapeBuilder.fromAttributes(shape);
        shape.recycle();
        // When fromAttributes gives null no background is applied, and an empty builder is kept
        // instead so getShapeBuilder never returns null.
        if (shapeBuilder != null) {
            shapeBuilder.into(this);
        } else {
            shapeBuilder = new ShapeBuilder();
        }
    }

    private ImageView addIcon(Drawable drawable) {
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(drawable);
        view.setVisibility(drawable == null ? GONE : VISIBLE);
        int pad = SizeUtils.dp2px(4);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private TextView addText(CharSequence text, int color, float size, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        // Weight 1 with width 0 is the LinearLayout way to share leftover width; weight 0 keeps
        // the view at its content width.
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /**
     * Always makes the view visible, even for empty text, so a part hidden at construction appears
     * once set.
     */
    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(VISIBLE);
    }

    public ImageView getLeftIconIV() {
        return leftIconIV;
    }

    public ImageView getRightIconIV() {
        return rightIconIV;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public String getLeftString() {
        // Empty when no left text was set, since TextView keeps empty text instead of null.
        return leftTextView.getText().toString();
    }

    public void setLeftString(CharSequence text) {
        show(leftTextView, text);
    }

    public void setTitleText(CharSequence text) {
        show(titleTextView, text);
    }

    /** The value shown on the right of the row. */
    public void setText(CharSequence text) {
        show(rightTextView, text);
    }

    /** The background shape from the ShapeView attributes, to change and apply again. */
    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        // Only the left icon reports taps this way, not the left text; a new listener replaces the
        // old one.
        leftIconIV.setOnClickListener(v -> listener.onClick(leftIconIV));
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        // One click handler shared by the right text and the right icon, so either reports the
        // same tap.
        View.OnClickListener click = v -> listener.onClick();
        rightTextView.setOnClickListener(click);
        rightIconIV.setOnClickListener(click);
    }
}
