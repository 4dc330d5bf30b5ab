/*
 * Calls the up-fetch listener when the helper is enabled, not loading, and the first visible
 * position is not greater than threshold.
 */
package unnamed;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

public class UpFetchHelper {
    public OnUpFetchListener upFetchListener;
    public boolean enabled;
    public int threshold;
    public boolean loading;
    public void setOnUpFetchListener(OnUpFetchListener upFetchListener) {
        this.upFetchListener = upFetchListener;
    }

    public final void checkPosition(int firstVisibleItemPosition) {
        if (!enabled) {
            return;
        }

        // Example: threshold 2 fires for positions 0 to 2 and not for 3. Nothing here changes
        // loading.
        if (loading || firstVisibleItemPosition > threshold) {
            return;
        }

        if (upFetchListener != null) {
            upFetchListener.onUpFetch();
        }
    }
}
