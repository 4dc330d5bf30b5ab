package unnamed;

/**
 * Load progress and page title, reported by BridgeWebChromeClient.
 */
public interface OnWebChromeEventListener {
    void onProgressChanged(int progress);

    void onReceivedTitle(String title);
}
