/*
 * Forwards page load progress and title changes to one optional listener after the WebView's own
 * handling.
 */
package unnamed;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Chrome client of BridgeWebView: passes load progress and the page title to an optional
 * listener.
 */
public class BridgeWebChromeClient extends WebChromeClient {
    public OnWebChromeEventListener listener;

    public void setOnWebChromeEventListener(OnWebChromeEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // The superclass handles the event first, and the listener is told after.
        super.onProgressChanged(webView, progress);
        // A null listener is allowed, and events then reach only the superclass.
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (listener != null) {
            listener.onReceivedTitle(title);
        }
    }
}
