/*
 * Relays content changes to a callback, tagged with the stored position and key; when the callback
 * is null, changes are ignored.
 */
package unnamed;

import android.database.ContentObserver;

public class ChangeObserver extends ContentObserver {
    public ContentCallback callback;
    public int position;
    public String key;

    public ChangeObserver(ContentCallback callback, int position, String key) {
        // No handler is given, so onChange is not posted to a looper.
        super(null);
        this.callback = callback;
        this.position = position;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (callback != null) {
            callback.onContentChanged(position, key);
        }
    }
}
