package unnamed;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Controls the bottom tab bar of the main screen. Selection changes reach the listener as
 * onRangeUpdated(newIndex, oldIndex); a tap on the selected tab as onItemUpdated(index).
 */
public class TabController {
    private final PageNavigationView navigationView;

    public TabController(PageNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    public void addTabItemSelectedListener(RangeChangeListener listener) {
        navigationView.addTabItemSelectedListener(listener);
    }

    /** Selects the tab at index, notifying the listeners as a tap would. */
    public void setSelect(int index) {
        navigationView.select(index);
    }

    /** Shows count as the badge of the tab at index; 0 hides it. */
    public void setMessageCount(int index, int count) {
        navigationView.setMessageNumber(index, count);
    }
}
