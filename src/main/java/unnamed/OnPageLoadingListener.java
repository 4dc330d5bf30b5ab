package unnamed;

/**
 * Page load start and finish, reported by PageLoadingWebViewClient.
 */
public interface OnPageLoadingListener {
    void onLoadStarted();

    void onLoadFinished(String title);
}
