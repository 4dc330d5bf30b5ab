/*
 * Object exposed to a WebView's JavaScript: each @JavascriptInterface method is called by page
 * script, most log the call, and all forward to one of two listeners, doing nothing or returning
 * an empty string when the needed listener is unset. Page routing depends on call order:
 * registerPages stores page entries in PageRegistry.pages by key, and navigateTo or redirectTo
 * later look up that key and choose a web or native target from the stored entry. Android runs
 * these methods on a WebView background thread, not the main thread, so the listener callbacks
 * arrive there too.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 与 web JS 交互接口
 */
public class JsBridgeInterface {

    private static final String TAG = "ErenInterface";
    /**
     * Handles image clicks, navigation, account queries and batch events. When it is null, those
     * calls are dropped, and the methods that return strings give back an empty string.
     */
    public OnJsEventListener jsEventListener;
    /**
     * Handles resize, free-form data and logout calls; may be null.
     */
    public OnJsDoSomeThingListener jsDoSomeThingListener;

    public void setOnJsEventListener(OnJsEventListener listener) {
        this.jsEventListener = listener;
    }

    public void setOnJsDoSomeThingListener(OnJsDoSomeThingListener listener) {
        this.jsDoSomeThingListener = listener;
    }

    /**
     * 图片点击事件  给web调用的  一个回调
     */
    @JavascriptInterface
    public void doAImageClickEvent(String src) {
        if (jsEventListener != null) {
            jsEventListener.onImageClick(src);
        }
    }


    /**
     * 方法进行Webview新增页面  给web调用的  一个回调
     */
    @JavascriptInterface
    public void addErenWebViewTag() {
        Logger.log(TAG, "Eren 调用：addErenWebViewTag()");
        if (jsEventListener != null) {
            jsEventListener.onAddWebViewTag();
        }
    }

    /**
     * Passes the height straight through without logging; ignored when no jsDoSomeThingListener is
     * set.
     */
    @JavascriptInterface
    public void resize(float height) {
        if (jsDoSomeThingListener != null) {
            jsDoSomeThingListener.onResize(height);
        }
    }

    /**
     * 获取用户id
     */
    @JavascriptInterface
    public String getAdminId() {
        Logger.log(TAG, "Eren 调用：getAdminId()");
        // When no listener is set, the script receives an empty string, not null.
        return jsEventListener != null ? jsEventListener.getAdminId() : "";
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public String login() {
        Logger.log(TAG, "Eren 调用：login()");
        return jsEventListener != null ? jsEventListener.login() : "";
    }

    /**
     * 获取系统信息
     */
    @JavascriptInterface
    public String getSystemInfo() {
        Logger.log(TAG, "Eren 调用：getSystemInfo()");
        return jsEventListener != null ? jsEventListener.getSystemInfo() : "";
    }

    /**
     * 注册页面集合
     */
    @JavascriptInterface
    public void registerPages(String pageInfo) {
        Logger.log(TAG, "Eren 调用：registerPages(" + pageInfo + ")");
        // Entries are stored under their key field. A null entry or one with an empty key is
        // skipped, and a pageInfo that is empty or parses to an empty list stores nothing.
        if (Validator.isNotEmpty(pageInfo)) {
            List<PageInfo> pageInfoList = JsonUtils.fromJson(pageInfo, new TypeToken<List<PageInfo>>() {
            }.getType());
            if (Validator.isNotEmptyList(pageInfoList)) {
                for (PageInfo info : pageInfoList) {
                    if (Validator.isNotNull(info) && Validator.isNotEmpty(info.key)) {
                        PageRegistry.pages.put(info.key, info);
                    }
                }
            }
        }
    }

    /**
     * 页面跳转
     */
    @JavascriptInterface
    public void navigateTo(String pageValue) {
        Logger.log(TAG, "Eren 调用：navigateTo(" + pageValue + ")");
        if (Validator.isNotEmpty(pageValue)) {
            PageInfo page = JsonUtils.fromJson(pageValue, PageInfo.class);
            if (Validator.isNotNull(page) && Validator.isNotEmpty(page.path)) {
                // The incoming path is used only as a registry key; the registered entry supplies
                // the path, query and params. Example: {"path":"detail"} finds the entry
                // registered under key "detail". If that entry's path starts with "http" (which
                // also matches "https") it is sent as WEB, otherwise as NATIVE. An unregistered
                // key does nothing.
                PageInfo info = PageRegistry.pages.get(page.path);
                if (Validator.isNotNull(info) && Validator.isNotEmpty(info.path) && jsEventListener != null) {
                    if (info.path.startsWith("http")) {
                        jsEventListener.onNavigate(PageType.WEB, info.path, info.query, info.params);
                    } else {
                        jsEventListener.onNavigate(PageType.NATIVE, info.path, info.query, info.params);
                    }
                }
            }
        }
    }

    /**
     * 页面替换
     */
    @JavascriptInterface
    public void redirectTo(String pageValue) {
        Logger.log(TAG, "Eren 调用：redirectTo(" + pageValue + ")");
        if (Validator.isNotEmpty(pageValue)) {
            PageInfo page = JsonUtils.fromJson(pageValue, PageInfo.class);
            if (Validator.isNotNull(page) && Validator.isNotEmpty(page.path)) {
                // Same registry lookup and web-or-native choice as navigateTo, but the result goes
                // to onRedirect instead of onNavigate.
                PageInfo info = PageRegistry.pages.get(page.path);
                if (Validator.isNotNull(info) && Validator.isNotEmpty(info.path)
                        && jsEventListener != null) {
                    if (info.path.startsWith("http")) {
                        jsEventListener.onRedirect(PageType.WEB, info.path, info.query, info.params);
                    } else {
                        jsEventListener.onRedirect(PageType.NATIVE, info.path, info.query, info.params);
                    }
                }
            }
        }
    }

    /**
     * 页面回退
     */
    @JavascriptInterface
    public void navigateBack(String delta) {
        Logger.log(TAG, "Eren 调用：navigateBack(" + delta + ")");
        if (jsEventListener != null) {
            // Defaults to one step. A null delta fails at trim and an unparsable one at parseInt,
            // and both exceptions are swallowed. Examples: "3" gives 3 and " 2 " gives 2, while
            // "0", "-1" and "abc" all give 1.
            int count = 1;
            try {
                int parsed = Integer.parseInt(delta.trim());
                if (parsed > 0) {
                    count = parsed;
                }
            } catch (Exception ignored) {
            }
            jsEventListener.onNavigateBack(count);
        }
    }

    /**
     * 触发Android批量事件
     * @param value 操作参数
     */
    @JavascriptInterface
    public void triggerAndroidBatchEvent(String value) {
        Logger.log(TAG, "Eren 调用：triggerAndroidBatchEvent(" + value + ")");
        // A null or empty value is ignored, and the listener is called only when the JSON parses
        // to a non-null BatchEventBean.
        if (jsEventListener != null && !StringUtils.isEmpty(value)) {
            BatchEventBean bean = JsonUtils.fromJson(value, BatchEventBean.class);
            if (bean != null) {
                jsEventListener.onBatchEvent(bean);
            }
        }
    }

    /**
     * 方法进行 执行一些 事件  给web调用的  一个回调
     *
     * @param data 内容
     */
    @JavascriptInterface
    public void doSomeThingWithData(String data) {
        Logger.log(TAG, "Eren 调用：doSomeThingWithData(" + data + ")");
        if (jsDoSomeThingListener != null) {
            jsDoSomeThingListener.onDoSomething(data);
        }
    }

    /**
     * 退出去登录
     */
    @JavascriptInterface
    public String logout() {
        Logger.log(TAG, "Eren 调用：doLabelTemplateSaveUpdate()");
        if (jsDoSomeThingListener != null) {
            jsDoSomeThingListener.onLogout();
        }
        // The script receives this string whether or not a listener handled the logout.
        return new WebViewReturnBean().toString();
    }

}
