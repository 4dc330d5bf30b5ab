// Part of the stand-ins for FlycoTabLayout (com.flyco.tablayout, not on Maven Central): the row of tabs
// that CommonTabLayout and SegmentTabLayout share, with the current tab and the selection listener
// (unnamed.OnTabSelectListener).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnTabSelectListener;

abstract class TabStrip extends LinearLayout {
    final List<TextView> tabs = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the tabs by one per title and selects the first. */
    void buildTabs(List<String> titles) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            // A long title ends in an ellipsis on one line instead of breaking mid-word.
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setPadding(8, 0, 8, 0);
            tab.setOnClickListener(v -> onTabClick(index));
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = 0;
        updateTabs();
    }

    /**
     * The listener hears onTabSelect(index) for a newly selected tab and onTabReselect(index) for a
     * reselected one.
     */
    private void onTabClick(int index) {
        if (index == currentTab) {
            if (listener != null) {
                listener.onTabReselect(index);
            }
        } else {
            setCurrentTab(index);
            if (listener != null) {
                listener.onTabSelect(index);
            }
        }
    }

    /** Selected tabs are drawn bold and dark, the others plain and grey. */
    void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == currentTab;
            tabs.get(i).setSelected(selected);
            tabs.get(i).setTextColor(selected ? Color.BLACK : Color.GRAY);
            tabs.get(i).getPaint().setFakeBoldText(selected);
        }
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
