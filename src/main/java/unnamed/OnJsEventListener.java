/*
 * A callback set for script requests: three methods return a String, and the others take the
 * request's data and return nothing.
 */
package unnamed;

import java.util.Map;

/**
 * What the page's script asks of the screen through JsBridgeInterface.
 */
public interface OnJsEventListener {
    void onImageClick(String src);

    void onAddWebViewTag();

    String getAdminId();

    String login();

    String getSystemInfo();

    /**
     * Takes the page's type with the same path, query and params that a PageInfo holds.
     */
    void onNavigate(PageType type, String path, String query, Map<String, Object> params);

    void onRedirect(PageType type, String path, String query, Map<String, Object> params);

    void onNavigateBack(int delta);

    void onBatchEvent(BatchEventBean bean);
}
