/*
 * Callback that is given a single int index each time one is reported.
 */
package unnamed;

public interface IndexChangeListener {
    void onIndexChanged(int index);
}
