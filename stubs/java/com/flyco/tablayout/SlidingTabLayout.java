// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, not on Maven Central): a row of
// titled tabs tied to a ViewPager; a tap turns the pager, a page change moves the selected tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

public class SlidingTabLayout extends TabStrip implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        viewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        buildTabs(Arrays.asList(titles));
        super.setCurrentTab(vp.getCurrentItem());
    }

    @Override
    public void setCurrentTab(int index) {
        super.setCurrentTab(index);
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }

    public TextView getTitleView(int tab) {
        return tabs.get(tab);
    }

    /** Shows the red badge at the end of a tab's title (this stand-in draws a dot for any num). */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFF43531);
        dot.setSize(size, size);
        tabs.get(position).setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        tabs.get(position).setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        super.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
