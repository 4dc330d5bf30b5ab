package unnamed;

/**
 * Tab strip selection listener (the tab library's OnTabSelectListener as this app names it):
 * b(position) when another tab becomes selected, a(position) when the selected tab is tapped again.
 */
public interface OnTabSelectListener {
    void b(int position);

    void a(int position);
}
