package unnamed;

/**
 * Tab strip listener with named callbacks: b (a tab became selected) goes to onTabSelected, a (the
 * selected tab was tapped again) to onTabReselected.
 */
public interface TabSelectListener extends OnTabSelectListener {
    void onTabSelected(int position);

    void onTabReselected(int position);

    @Override
    default void b(int position) {
        onTabSelected(position);
    }

    @Override
    default void a(int position) {
        onTabReselected(position);
    }
}
