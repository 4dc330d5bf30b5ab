package unnamed;

/**
 * Told by a ChangeObserver that the content it watches changed.
 */
public interface ContentCallback {
    void onContentChanged(int position, String key);
}
