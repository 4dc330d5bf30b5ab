package unnamed;

/**
 * Tab strip listener with other callback names: onTabSelect (a tab became selected) goes to
 * onTabSelected, onTabReselect (the selected tab was tapped again) to onTabReselected.
 */
public interface TabSelectListener extends OnTabSelectListener {
    void onTabSelected(int position);

    void onTabReselected(int position);

    @Override
    default void onTabSelect(int position) {
        onTabSelected(position);
    }

    @Override
    default void onTabReselect(int position) {
        onTabReselected(position);
    }
}
