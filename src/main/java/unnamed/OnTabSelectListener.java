package unnamed;

/**
 * Tab strip selection listener (the tab library's OnTabSelectListener): onTabSelect(position) when
 * another tab becomes selected, onTabReselect(position) when the selected tab is tapped again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
