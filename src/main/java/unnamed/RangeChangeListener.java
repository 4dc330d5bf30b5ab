/*
 * Callback for updates to a single position or to a run of positions.
 */
package unnamed;

public interface RangeChangeListener {
    void onItemUpdated(int position);

    void onRangeUpdated(int start, int count);
}
