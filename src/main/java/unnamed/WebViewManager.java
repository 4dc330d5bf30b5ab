/*
 * Supplies BridgeWebView instances to containers from a one-slot prebuilt pool. It can also reuse
 * a view stored under a string key when that view is not attached elsewhere. init stores the
 * application context and starts the X5 environment through QbSdk; once the view layer is ready
 * the pool is filled, and every attach refills it. Also builds and installs the session cookie.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.drarevik.weblib.BridgeWebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewManager {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static final List<BridgeWebView> webViews = new ArrayList<>();                  // 复用池
    public static final Map<String, BridgeWebView> keyedWebViews = new HashMap<>();    // 带key的WebView

    /** 初始化 */
    public static void init(Context context) {
        appContext = context;
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                String msg = " onViewInitFinished is " + isX5;
                onX5Ready();
            }
        });
    }

    public static void onX5Ready() {
        refillPool();
    }

    /**
     * 申请一个WebView
     * 使用复用或新建机制
     */
    public static WebViewHandle attachWebView(ViewGroup container, ViewGroup.LayoutParams params) {
        BridgeWebView webView;
        if (webViews.size() > 0) {
            webView = webViews.get(0);
            // A pooled view that already has a parent is in use, so a fresh view is created
            // instead.
            if (webView == null || webView.getParent() != null) {
                webView = new BridgeWebView(appContext);
            }
        } else {
            webView = new BridgeWebView(appContext);
        }
        container.removeAllViews();
        container.addView(webView, params);

        // The pool is rebuilt after each take, so the next call gets a new view, not the one just
        // attached.
        refillPool();
        return new WebViewHandle(webView);
    }

    /**
     * 绑定带缓存会话的WebView
     */
    public static WebViewHandle attachKeyedWebView(ViewGroup container, ViewGroup.LayoutParams params, String key) {
        if (keyedWebViews.containsKey(key)) {
            BridgeWebView existWebView = keyedWebViews.get(key);
            // A keyed view attached to another container is not moved; the call falls through to a
            // pooled view and binds the key on that new handle.
            if (existWebView != null && existWebView.getParent() == null) {
                //未在其他容器中则直接复用
                container.removeAllViews();
                container.addView(existWebView, params);
                return new WebViewHandle(existWebView);
            }
        }

        //未绑定或已被占用
        WebViewHandle handle = attachWebView(container, params);
        handle.bindKey(key);
        return handle;
    }

    public static void refillPool() {
        // After this the pool holds exactly one new view, and the previous pooled view is dropped.
        webViews.clear();
        webViews.add(new BridgeWebView(appContext));
    }

    // 拼接cookie字符串
    public static String buildCookieString(String mainDomain) {
        StringBuilder newCookie = new StringBuilder();

        String saToken = AppPreferences.getSaToken();
        StringBuilder cookie = new StringBuilder();
        String key = "a9a68f4fefd3b693f10be4a89799dc48";
        String value = saToken;

        cookie.append(key).append("=").append(value);

        // The result has the shape name=token;domain=mainDomain;path=/, with its first character
        // upper-cased by upperFirstLetter.
        String prefix = StringUtils.upperFirstLetter(cookie.append(";").toString());
        newCookie.append(prefix + String.format("domain=%s", mainDomain)).append(";");
        newCookie.append(String.format("path=%s", "/"));
        return newCookie.toString();
    }


    public static void clearViews(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * cookie设置
     */
    public static void setCookie(String url, String newCookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Clears stored cookies for every site before setting this one. The log records only
        // whether the url now has a cookie, not its value.
        cookieManager.removeAllCookie();
        cookieManager.setCookie(url, newCookie);
        Logger.log("BridgeWebView", "newCookie2: " + (cookieManager.getCookie(url) != null));
    }
}
