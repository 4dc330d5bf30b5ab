package unnamed;

import com.drarevik.weblib.BridgeWebView;

/**
 * A screen's hold on a BridgeWebView from WebViewManager. A view bound to a key (its page's url)
 * stays in WebViewManager.keyedWebViews for the next screen that asks for that key, so onDestroy
 * only drops this screen's listeners from it; an unkeyed view is destroyed.
 */
public class WebViewHandle {
    public final BridgeWebView webView;
    public String key;

    public WebViewHandle(BridgeWebView webView) {
        this.webView = webView;
    }

    /** Keeps the view under key and loads key, the page's url, into it. */
    public void bindKey(String key) {
        this.key = key;
        if (key != null && !key.isEmpty()) {
            WebViewManager.keyedWebViews.put(key, webView);
            webView.loadUrl(key);
        }
    }

    public void setOnPageLoadingListener(OnPageLoadingListener listener) {
        webView.setOnPageLoadingListener(listener);
    }

    public void setOnJsEventListener(OnJsEventListener listener) {
        webView.setOnJsEventListener(listener);
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        webView.setOnPageLoadingListener(null);
        webView.setOnJsEventListener(null);
        if (key == null || WebViewManager.keyedWebViews.get(key) != webView) {
            webView.destroy();
        }
    }
}
