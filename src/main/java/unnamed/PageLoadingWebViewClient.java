/*
 * WebView client that keeps every navigation inside the same view and tells an optional listener
 * when a page starts and finishes loading. The listener can be set at any time or left null; each
 * callback checks it first. Scale changes and load errors are only handed to the base class.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PageLoadingWebViewClient extends WebViewClient {

    public OnPageLoadingListener pageLoadingListener;

    public void setOnPageLoadingListener(OnPageLoadingListener onPageLoadingListener) {

        this.pageLoadingListener = onPageLoadingListener;

    }

    @Override

    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Loading the URL here and returning true keeps link clicks in this WebView rather than
        // leaving the next step to the host.
        view.loadUrl(url);

        return true;

    }

    @Override

    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        super.onPageStarted(webView, s, bitmap);

        if (pageLoadingListener != null) {

            pageLoadingListener.onLoadStarted();

        }

    }

    @Override

    public void onPageFinished(WebView webView, String s) {

        // The base class runs first, then the listener receives the page title as reported by the
        // view at this point.
        super.onPageFinished(webView, s);

        if (pageLoadingListener != null) {

            pageLoadingListener.onLoadFinished(webView.getTitle());

        }

    }

    @Override

    public void onScaleChanged(WebView webView, float v, float v1) {

        super.onScaleChanged(webView, v, v1);

    }

    @Override

    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {

        super.onReceivedError(webView, webResourceRequest, webResourceError);

    }

}
