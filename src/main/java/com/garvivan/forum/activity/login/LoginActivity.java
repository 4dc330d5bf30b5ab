/*
 * Login screen that wires LoginVM to the layout, turns on its phone-number watchers and makes the
 * agreement text clickable. Third-party login events from the view model start QQ or WeChat login
 * when the matching app is installed, and otherwise show a toast. QQ results come back through
 * onActivityResult into uiListener, which hands the token and openid to the view model. A
 * finishEvent waits 500 ms and then unwinds the activity stack to its root. A touch outside the
 * focused EditText hides the keyboard, and on destroy the spans are cleared and, if no user is
 * logged in, every activity is popped.
 */
package com.garvivan.forum.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.mine.WebChromeActivity;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.login.LoginVM;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityStackManager;
import unnamed.AgreementType;
import unnamed.AppPreferences;
import unnamed.BaseUiListener;
import unnamed.IntentKeys;
import unnamed.JsonHelper;
import unnamed.LoginBinding;
import io.reactivex.Observable;
import unnamed.PushService;
import unnamed.ReplyClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.TextSpanHelper;
import unnamed.MainThreadToast;
import unnamed.TitleBar;
import unnamed.LoginViewModelFactory;

public class LoginActivity extends BaseActivity<LoginBinding, LoginVM> {

    @Override
    public int getNavigationIconRes() {
        return R.drawable.ic_go_back;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int getViewModelId() {
        return BR.viewModel;
    }

    @Override
    public LoginVM createViewModel() {
        LoginViewModelFactory factory = LoginViewModelFactory.getInstance(getApplication());
        // Going through ViewModelProvider with the shared factory scopes the view model to this
        // activity, so the same instance is returned after a configuration change instead of a new
        // one.
        return new ViewModelProvider(this, factory).get(LoginVM.class);
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initView() {
        // Both phone watchers and the WeChat event registration start before any input or login
        // callback can arrive, because initView runs before the user can interact.
        viewModel.watchPhoneValid();
        viewModel.registerWxLoginEvent();

        // 用户协议
        showAgreementDialog();

        viewModel.watchPhoneLength();
    }

    @Override
    public void initListeners() {
        // Only the QQ and WEIXIN cases do anything; any other value falls through the switch with
        // no effect. The package check runs before each SDK call, so a missing app produces a
        // toast instead of a login attempt.
        viewModel.events.thirdPartyLoginEvent.observe(this, shareMedia -> {
            switch (shareMedia) {
                case QQ:  // QQ
                    if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                        PushService.getInstance().getLoginApi().qqLogin(LoginActivity.this, uiListener);
                    } else {
                        MainThreadToast.showToast(LoginActivity.this, StringUtils.getString(R.string.qq_not_installed), 5);
                    }
                    break;
                case WEIXIN: // 微信
                    if (AppUtils.isAppInstalled("com.tencent.mm")) {
                        PushService.getInstance().getLoginApi().wechatLogin();
                    } else {
                        MainThreadToast.showToast(LoginActivity.this, StringUtils.getString(R.string.wechat_not_installed), 5);
                    }
                    break;
            }
        });
        // A login finished either by phone or by a third party lands here, and the emitted value
        // is ignored.
        viewModel.events.finishEvent.observe(this, this::onLoginSucceeded);
    }

    private void onLoginSucceeded(Object ignored) {
        scheduleDelayedFinish();
    }

    @SuppressLint("CheckResult")
    public final void scheduleDelayedFinish() {
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayedFinish);
    }

    private void onDelayedFinish(Long tick) throws Exception {
        // Dismissing the loading dialog and hiding the keyboard come before popToRoot, so neither
        // is left over the screen that stays.
        dismissLoading();
        KeyboardUtils.hideSoftInput(this);
        ActivityStackManager.getInstance().popToRoot();
    }

    /**
     * 判断触摸点是否落在当前获得焦点的输入框之外
     */
    public final boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // The bounds use strict comparisons, so a touch exactly on an edge counts as outside.
        // Example: a field at screen (100, 200) of size 300×50 gives right 400 and bottom 250; a
        // touch at rawX 100 fails "> left" and the method returns true.
        if (view instanceof EditText) {
            int[] vLoc = {0, 0};
            view.getLocationOnScreen(vLoc);
            int left = vLoc[0];
            int top = vLoc[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();

            // 触摸点不在输入框区域内时返回 true
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        // When the focused view is not an EditText, the result is false, so the keyboard is left
        // alone.
        return false;
    }

    /**
     * 用户协议
     */
    public final void showAgreementDialog() {
        // The first of the two phrases opens the service agreement URL and the second opens the
        // privacy policy URL, each in WebChromeActivity under IntentKeys.KEY_URL.
        TextSpanHelper.setClickableLinksWithoutIcons(binding.agreementText, binding.agreementText.getText().toString(),
                "用户协议", "隐私政策",
                getColor(R.color.colorTheme), getColor(R.color.colorTheme), new ReplyClickListener() {
                    @Override
                    public void onFirstLinkClick() {
                        // 用户协议
                        Bundle bundle = new Bundle();
                        bundle.putString(IntentKeys.KEY_URL, AgreementType.SERVICE_AGREEMENT.getUrl());
                        navigateToWithBundle(WebChromeActivity.class, bundle);
                    }

                    @Override
                    public void onThirdLinkClick() {

                    }

                    @Override
                    public void onSecondLinkClick() {
                        // 隐私政策
                        Bundle bundle = new Bundle();
                        bundle.putString(IntentKeys.KEY_URL, AgreementType.PRIVACY_POLICY.getUrl());
                        navigateToWithBundle(WebChromeActivity.class, bundle);
                    }
                });
    }

    @SuppressLint({"CheckResult", "MissingPermission", "HardwareIds"})
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so moves and releases never hide the keyboard. Nothing
        // happens when no view has focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null) {
                if (isTouchOutsideEditText(view, ev)) {
                    KeyboardUtils.hideSoftInput(this);
                }
            }
        }
        // The event is always passed to super, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * QQ 登录回调：取出 access_token 和 openid 后进行第三方登录
     */
    public IUiListener uiListener = new BaseUiListener() {
        @Override
        public void onComplete(Object response) {
            // The response is read as a JSON object whose "nameValuePairs" entry holds the
            // access_token and openid strings, and both are passed to loginTripartite. viewModel
            // is read only when the callback fires, not when the field is built.
            super.onComplete(response);
            try {
                JSONObject resp = JsonHelper.getJsonObject(response, "nameValuePairs");
                String access_token = JsonHelper.getString(resp, "access_token");
                String openid = JsonHelper.getString(resp, "openid");
                viewModel.loginTripartite(access_token, openid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with these two request codes are passed to the Tencent SDK together with
        // uiListener; every other result goes only to super.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }

    @Override
    public void onDestroy() {
        // 移除协议文本上的所有 span
        CharSequence text = binding.agreementText.getText();
        // Every span of any type is removed, including those added by TextSpanHelper. If the text
        // is not a Spannable, nothing is removed.
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            Object[] spans = spannable.getSpans(0, text.length(), Object.class);
            for (Object span : spans) {
                spannable.removeSpan(span);
            }
        }

        super.onDestroy();

        // Leaving the login screen while not logged in pops every activity, not only this one.
        if (!AppPreferences.isLoggedIn()) {
            ActivityStackManager.getInstance().popAllActivities();
        }
    }
}
