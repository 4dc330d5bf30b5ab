// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, not on Maven Central): a row of
// titled tabs tied to a ViewPager; a tap turns the pager, a page change moves the selected tab.
package com.flyco.tablayout;

import android.content.Context;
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
