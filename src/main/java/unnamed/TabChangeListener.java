/*
 * Callback for a switch between tab positions, old then new.
 */
package unnamed;

public interface TabChangeListener {
    void onTabChanged(int oldIndex, int newIndex);
}
