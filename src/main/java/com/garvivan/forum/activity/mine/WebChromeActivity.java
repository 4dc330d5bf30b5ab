package com.garvivan.forum.activity.mine;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.WebChromeVM;

import unnamed.IntentKeys;
import unnamed.JsMessage;
import unnamed.OnJsEventListener;
import unnamed.OnPageLoadingListener;
import unnamed.TitleBar;
import unnamed.ViewModelFactory4;
import unnamed.WebChromeBindingBase;
import unnamed.WebViewHandle;
import unnamed.WebViewHolder;
import unnamed.WebViewManager;

/**
 * Hosts one web view inside binding.webContainer and passes the activity's pause, resume and
 * destroy calls on to it.
 */
public class WebChromeActivity extends BaseActivity<WebChromeBindingBase, WebChromeVM> {

    WebViewHandle webView;

    //页面自动加载
    private boolean autoLoad;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web_chrome;
    }


    @Override
    public int getViewModelId() {
        return 4;
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return null;
    }

    @Override
    public void initView() {
        if (getIntent() == null) {
            return;
        }
        String url = getIntent().getStringExtra(IntentKeys.URL);
        // Defaults to true when the extra is absent. When false, page start and finish never show
        // or hide the loading indicator.
        autoLoad = getIntent().getBooleanExtra(IntentKeys.AUTO_LOAD, true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The url comes straight from the extra and is null when that extra is missing.
        webView = WebViewManager.attachKeyedWebView(binding.webContainer, params, url);

        //监听页面的状态，来刷新页面
        webView.setOnPageLoadingListener(new OnPageLoadingListener() {
            @Override
            public void onPageFinished(String url) {
                if (autoLoad) {
                    dismissLoading();
                }
            }

            @Override
            public void onPageStarted() {
                if (autoLoad) {
                    showLoading(null);
                }
            }
        });

        // Only onClose acts: any close request finishes the activity whatever isClose holds. The
        // other callbacks do nothing or return null.
        webView.setOnJsEventListener(new OnJsEventListener() {
            @Override
            public void onClose(int isClose) {
                finish();
            }

            @Override
            public String getPageTitle() {
                return null;
            }

            @Override
            public void onPageChanged(WebViewHolder holder, String newPageId, boolean shouldOverrideUrlLoading, boolean fromHistory) {

            }

            @Override
            public void onReceivedTitle(String title) {

            }

            @Override
            public void onJsMessage(JsMessage message) {

            }

            @Override
            public void onUrlChanged(WebViewHolder holder, String url, boolean fromJsHook, boolean fromHistory) {

            }

            @Override
            public String getUserAgent() {
                return null;
            }

            @Override
            public String getOriginalUrl() {
                return null;
            }

            @Override
            public void onBackPressed() {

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
        ViewModelFactory4 factory = ViewModelFactory4.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(WebChromeVM.class);
    }

    @Override
    public void onDestroy() {
        // The container is cleared before the web view is destroyed, and both happen before
        // super.onDestroy.
        WebViewManager.clearViews(binding.webContainer);
        webView.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // The web view is paused before super.onPause.
        webView.onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        // The web view is resumed before super.onResume.
        webView.onResume();
        super.onResume();
    }

}
