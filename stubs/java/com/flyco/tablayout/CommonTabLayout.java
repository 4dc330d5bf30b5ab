// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout, not on Maven Central): tabs built
// from tab entities (title and selected / unselected icon), reporting taps to the selection listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomTabEntity;

public class CommonTabLayout extends TabStrip {
    private final List<CustomTabEntity> entities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<? extends CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        entities.clear();
        entities.addAll(tabEntities);
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity entity : entities) {
            titles.add(entity.getTabTitle());
        }
        buildTabs(titles);
    }

    @Override
    void updateTabs() {
        super.updateTabs();
        for (int i = 0; i < tabs.size() && i < entities.size(); i++) {
            TextView tab = tabs.get(i);
            CustomTabEntity entity = entities.get(i);
            int icon = tab.isSelected() ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
