// Stand-in for PagerBottomTabStrip's PageNavigationView (me.majiajie:pager-bottom-tab-strip, not on Maven
// Central): a bottom bar of equal-width tab items. custom() starts a builder; its build() lays the items out and
// returns the app's TabController, which drives this view through select, setMessageNumber and
// addTabItemSelectedListener.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import unnamed.RangeChangeListener;
import unnamed.TabController;

public class PageNavigationView extends LinearLayout {
    private final List<BaseTabItem> items = new ArrayList<>();
    private final List<RangeChangeListener> listeners = new ArrayList<>();
    private int selected = -1;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Starts building the bar's items. */
    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    /**
     * Checks item {@code index}; listeners hear onRangeUpdated(index, old) for a new selection and
     * onItemUpdated(index) for a reselection.
     */
    public void select(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        int old = selected;
        if (index == old) {
            for (RangeChangeListener l : new ArrayList<>(listeners)) {
                l.onItemUpdated(index);
            }
            return;
        }
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
        for (RangeChangeListener l : new ArrayList<>(listeners)) {
            l.onRangeUpdated(index, old);
        }
    }

    public void setMessageNumber(int index, int number) {
        if (index >= 0 && index < items.size()) {
            items.get(index).setMessageNumber(number);
        }
    }

    public void addTabItemSelectedListener(RangeChangeListener listener) {
        listeners.add(listener);
    }

    /** Builder of the bar. */
    public class CustomBuilder {
        private final List<BaseTabItem> pending = new ArrayList<>();
        private boolean animateLayoutChanges;

        /** Adds a tab item. */
        public CustomBuilder addItem(BaseTabItem item) {
            pending.add(item);
            return this;
        }

        /** Whether the bar animates layout changes. */
        public CustomBuilder enableAnimateLayoutChanges(boolean enable) {
            animateLayoutChanges = enable;
            return this;
        }

        /** Lays the items out, checks the first, and hands back the controller. */
        public TabController build() {
            removeAllViews();
            items.clear();
            selected = -1;
            if (animateLayoutChanges) {
                setLayoutTransition(new android.animation.LayoutTransition());
            }
            for (int i = 0; i < pending.size(); i++) {
                final int index = i;
                BaseTabItem item = pending.get(i);
                items.add(item);
                item.setChecked(false);
                item.setOnClickListener((View v) -> select(index));
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            if (!items.isEmpty()) {
                selected = 0;
                items.get(0).setChecked(true);
            }
            return new TabController(PageNavigationView.this);
        }
    }
}
