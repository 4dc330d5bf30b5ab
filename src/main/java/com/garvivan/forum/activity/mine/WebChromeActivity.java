/*
 * Shows a single web page in a keyed web view attached to the layout's container, after resolving
 * the URL from the intent. `initView` reads the extras, attaches the view and wires two listeners.
 * Page-load events show and hide the loading indicator only while auto-load is on, and script
 * events can close the screen. The pause, resume and destroy overrides forward to the web view
 * that `initView` assigns.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Map;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.WebChromeVM;

import unnamed.AgreementType;
import unnamed.IntentKeys;
import unnamed.BatchEventBean;
import unnamed.OnJsEventListener;
import unnamed.OnPageLoadingListener;
import unnamed.PageType;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;
import unnamed.WebChromeBindingBase;
import unnamed.WebViewHandle;
import unnamed.WebViewManager;

public class WebChromeActivity extends BaseActivity<WebChromeBindingBase, WebChromeVM> {

    /**
     * Assigned only in `initView`; `onPause`, `onResume` and `onDestroy` call into it directly.
     */
    WebViewHandle webView;

    //页面自动加载
    private boolean autoLoad;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web_chrome;
    }


    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return null;
    }

    @Override
    public void initView() {
        // With no intent, nothing is read or attached.
        if (getIntent() == null) {
            return;
        }
        String url = getIntent().getStringExtra(IntentKeys.URL);
        // Agreement screens pass the agreement's type code under the same key: it becomes its page.
        for (AgreementType type : AgreementType.values()) {
            // There is no break, so every type is checked and any later type compares against the
            // already replaced url; an extra that matches no type is used unchanged.
            if (type.getValue().equals(url)) url = type.getUrl();
        }
        // Defaults to true when the extra is absent, so the indicator follows page loads unless
        // the caller passes false.
        autoLoad = getIntent().getBooleanExtra(IntentKeys.AUTO_LOAD, true);

        // Full width, with the height following the page's content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The url is null when the extra is missing.
        webView = WebViewManager.attachKeyedWebView(binding.webContainer, params, url);

        //监听页面的状态，来刷新页面
        webView.setOnPageLoadingListener(new OnPageLoadingListener() {
            @Override
            public void onLoadFinished(String title) {
                // When `autoLoad` is false, neither loading callback touches the indicator.
                if (autoLoad) {
                    dismissLoading();
                }
            }

            @Override
            public void onLoadStarted() {
                if (autoLoad) {
                    showLoading(null);
                }
            }
        });

        // Only onNavigateBack acts: any back request finishes the activity whatever delta holds.
        // The other callbacks do nothing or return null.
        webView.setOnJsEventListener(new OnJsEventListener() {
            @Override
            public void onNavigateBack(int delta) {
                finish();
            }

            @Override
            public String getAdminId() {
                return null;
            }

            @Override
            public void onNavigate(PageType type, String path, String query, Map<String, Object> params) {

            }

            @Override
            public void onImageClick(String src) {

            }

            @Override
            public void onBatchEvent(BatchEventBean bean) {

            }

            @Override
            public void onRedirect(PageType type, String path, String query, Map<String, Object> params) {

            }

            @Override
            public String login() {
                return null;
            }

            @Override
            public String getSystemInfo() {
                return null;
            }

            @Override
            public void onAddWebViewTag() {

            }
        });
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }


    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }

    @Override
    public WebChromeVM createViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        // Scoped to this activity, the provider returns the existing `WebChromeVM` if one is
        // stored and uses the factory only to build the first one.
        return new ViewModelProvider(this, factory).get(WebChromeVM.class);
    }

    @Override
    public void onDestroy() {
        // The container's views are cleared and the web view destroyed before the base class
        // teardown runs.
        WebViewManager.clearViews(binding.webContainer);
        webView.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // The web view is paused before the base pause; on resume it is likewise resumed before
        // the base call.
        webView.onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

}
