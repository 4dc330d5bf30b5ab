/*
 * Inflates an icon-and-label item and fills it from XML, with styleable index 0 giving the
 * drawable and index 1 the text.
 */
package com.garvivan.forum.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;

public class SharedItemView extends LinearLayout {
    public Drawable icon;
    public String text;
    public AppCompatImageView iconView;
    public AppCompatTextView textView;

    public SharedItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SharedItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SharedItemView);
        icon = array.getDrawable(0);
        text = array.getString(1);
        array.recycle();

        // attachToRoot is true, so the item's children are added inside this LinearLayout, which
        // is set vertical afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.view_shared_item_layout, this, true);
        iconView = view.findViewById(R.id.shared_icon_view);
        textView = view.findViewById(R.id.shared_text_view);

        // Each value is applied only when present, so the inflated layout's own icon or text stays
        // when the attribute is missing or the text is empty.
        if (icon != null) iconView.setImageDrawable(icon);
        if (!StringUtils.isEmpty(text)) textView.setText(text);

        this.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
