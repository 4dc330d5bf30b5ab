/*
 * Builds a WebView that configures itself on construction: each constructor calls initWebView,
 * which applies fixed settings, installs one page client, one chrome client and one JavaScript
 * bridge object, and hides the scroll bars. The three helper objects are created per view and kept
 * in public final fields. The listener setters only forward callbacks to those objects, so page
 * loading, chrome events and script calls reach the app through them.
 */
package com.drarevik.weblib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import unnamed.BridgeWebChromeClient;
import unnamed.JsBridgeInterface;
import unnamed.OnJsDoSomeThingListener;
import unnamed.OnJsEventListener;
import unnamed.OnPageLoadingListener;
import unnamed.OnWebChromeEventListener;
import unnamed.PageLoadingWebViewClient;

@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {
    /**
     * Field initializers run after super(...) returns and before initWebView, so the clients and
     * the bridge already exist when they are registered.
     */
    public final PageLoadingWebViewClient pageClient = new PageLoadingWebViewClient();
    public final BridgeWebChromeClient chromeClient = new BridgeWebChromeClient();
    public final JsBridgeInterface jsBridge = new JsBridgeInterface();

    public BridgeWebView(Context context) {
        super(context);
        initWebView();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    public final void initWebView(){
        configSettings();
        setWebChromeClient(chromeClient);
        // Page scripts reach jsBridge under the global name "eren", so renaming it changes what
        // every page must call.
        addJavascriptInterface(jsBridge, "eren");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(pageClient);
        getView().setClickable(true);
    }

    public final void configSettings() {

        // 设置可允许 WebContentsDebugging
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        //得到websettings
        WebSettings settings = getSettings();
        //java和JS......交互
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问文件数据
        settings.setAllowFileAccess(true);
        //设置布局风格
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置不允许缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        //多屏口支持
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        //dom储存API是否可用
        settings.setDomStorageEnabled(true);
        //启用定位
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache with no practical size cap, while the LOAD_NO_CACHE
        // mode set below still makes page loads skip the HTTP cache.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        //支持插件
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setDefaultTextEncodingName("utf-8");
        // 设置text的缩放百分比
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 更改UA
        settings.setUserAgentString(getSettings().getUserAgentString() + "; intelligent-life");
    }

    /**
     * These null checks cannot fail, because jsBridge, pageClient and chromeClient are final and
     * set at construction; passing a null listener simply forwards null to the helper.
     */
    public void setOnJsEventListener(OnJsEventListener onJsEventListener) {
        if (jsBridge != null) {
            jsBridge.setOnJsEventListener(onJsEventListener);
        }
    }

    public void setOnJsDoSomeThingListener(OnJsDoSomeThingListener onJsDoSomeThingListener) {
        if (jsBridge != null) {
            jsBridge.setOnJsDoSomeThingListener(onJsDoSomeThingListener);
        }
    }

    public void setOnPageLoadingListener(OnPageLoadingListener onPageLoadingListener) {
        if (pageClient != null) {
            pageClient.setOnPageLoadingListener(onPageLoadingListener);
        }
    }

    public void setOnWebChromeEventListener(OnWebChromeEventListener onWebChromeEventListener) {
        if (chromeClient != null) {
            chromeClient.setOnWebChromeEventListener(onWebChromeEventListener);
        }
    }
}
