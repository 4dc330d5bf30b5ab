/*
 * Inflates a row holding a title and a Switch, taking the title from index 0 of its styleable. The
 * switch reports in one of two modes chosen by updateListeners: a click callback when a
 * SwitchClickListener is set, or checked-change callbacks otherwise, never both at once. Each
 * listener setter stores its listener and then re-wires the switch.
 */
package com.garvivan.forum.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garvivan.forum.R;

import unnamed.ContentParser;

public class SettingSwitchView extends LinearLayout {
    public String title;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch switchView;
    public SwitchChangeListener switchChangeListener;
    public SwitchClickListener switchClickListener;
    public AppCompatTextView titleView;

    public SettingSwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SettingSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Wired only while switchClickListener is non-null, and setting it to null removes this hook,
     * so the call does not meet a null listener.
     */
    private void onSwitchClick(View view) {
        switchClickListener.onClick();
    }

    private void notifyCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (switchChangeListener != null) {
            switchChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public final void initView(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchView);
        title = array.getString(0);
        array.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.view_sloganbox_layout, this, true);
        switchView = view.findViewById(R.id.sloganbox_switch_view);
        titleView = view.findViewById(R.id.sloganbox_title_view);

        if (titleView != null) {
            titleView.setText(ContentParser.parse(title));
        }
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * In click mode the checked-change listener is cleared, so a stored SwitchChangeListener stays
     * silent; it is wired again once the click listener is set back to null.
     */
    public final void updateListeners() {
        if (switchClickListener != null) {
            switchView.setOnClickListener(v -> onSwitchClick(v));
            switchView.setOnCheckedChangeListener(null);
        } else {
            switchView.setOnClickListener(null);
            switchView.setOnCheckedChangeListener((button, isChecked) -> notifyCheckedChanged(button, isChecked));
        }
    }

    public boolean getSwitchChecked() {
        return switchView.isChecked();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSwitchChangeListener(SwitchChangeListener listener) {
        this.switchChangeListener = listener;
        updateListeners();
    }

    public void setSwitchCheck(boolean isCheck) {
        // In checked-change mode a real change of state here also reaches switchChangeListener,
        // since CompoundButton notifies its listener from setChecked.
        switchView.setChecked(isCheck);
    }

    public void setSwitchOnClickListener(SwitchClickListener listener) {
        this.switchClickListener = listener;
        updateListeners();
    }

    public interface SwitchClickListener {
        void onClick();
    }

    public interface SwitchChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
