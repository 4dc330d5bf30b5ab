/*
 * Shows the account's bound mobile number and its QQ and WeChat links, and lets the user change or
 * unbind them. initView registers view model listeners, fills the three labels from AppPreferences
 * and asks the view model to load auth info; the view model then drives the screen through
 * LiveData events observed in initListeners. A QQ login goes through the Tencent SDK: its result
 * arrives in onActivityResult and is passed to qqLoginListener, which hands the token and openid
 * to bindMobile. Accepting the change-mobile dialog leads to VerifyOldMobileActivity.
 */
package com.garvivan.forum.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.AccountSafeVM;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountSafeBinding;
import unnamed.AppPreferences;
import unnamed.BaseUiListener;
import unnamed.ConfirmListener;
import unnamed.DialogBuilder;
import unnamed.IdentityType;
import unnamed.JsonHelper;
import unnamed.PhoneFormatUtils;
import unnamed.PushService;
import unnamed.TitleBar;
import unnamed.MainThreadToast;
import unnamed.MineViewModelFactory;

public class AccountSafeActivity extends BaseActivity<AccountSafeBinding, AccountSafeVM>
        implements ConfirmListener {
    /**
     * Kept as a field so the same listener instance is given both to the QQ login call and to
     * Tencent.onActivityResultData.
     */
    public IUiListener qqLoginListener = new BaseUiListener() {
        @Override
        public void onComplete(Object response) {
            super.onComplete(response);
            JSONObject result = null;
            try {
                // Fields are read from the response's nameValuePairs entry; if JsonHelper throws
                // JSONException, bindMobile is skipped and only the stack trace is printed.
                result = JsonHelper.getJsonObject(response, "nameValuePairs");
                String accessToken = JsonHelper.getString(result, "access_token");
                String openId = JsonHelper.getString(result, "openid");
                viewModel.bindMobile(accessToken, openId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    @Override
    public TitleBar getTitleBarBinding() {
        return binding.includedBinding;
    }
    @Override
    public void initView() {
        // The view model's listeners are registered first, then the labels are filled from stored
        // preferences before fresh auth info is requested.
        viewModel.registerNewTelListener();
        viewModel.registerWxLoginListener();
        setTitleText(getString(R.string.account_and_safe));
        refreshAccountInfo();
        viewModel.loadAuthInfo();
        bindThrottledClicks();
    }

    /**
     * A login starts only if the matching client app is installed, checked by package name;
     * otherwise a toast is shown. Any other identity type does nothing.
     */
    public void bindThirdParty(IdentityType type) {
        switch (type) {
            case QQ:
                if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                    PushService.getInstance().getQqHelper().login(this, qqLoginListener);
                } else {
                    MainThreadToast.show(this, StringUtils.getString(R.string.qq_not_installed), 5);
                }
                break;
            case WECHAT:
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    PushService.getInstance().getQqHelper().loginWechat();
                } else {
                    MainThreadToast.show(this, StringUtils.getString(R.string.wx_not_installed), 5);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clicks on titleView, the label showing the mobile number, are throttled so only the first
     * click in each 600 ms window opens the dialog; bindToLifecycle ties the subscription to the
     * activity's lifecycle.
     */
    @SuppressLint("CheckResult")
    public final void bindThrottledClicks() {
        RxView.clicks(binding.titleView)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(this::onDeleteClick);
    }

    private void onDeleteClick(Object o) throws Exception {
        showDeleteConfirmDialog();
    }

    @Override
    public AccountSafeVM createViewModel() {
        MineViewModelFactory factory= MineViewModelFactory.getInstance(this.getApplication());
        return new ViewModelProvider(this, factory).get(AccountSafeVM.class);
    }

    @Override
    public void initListeners() {
        viewModel.uiEvents.refreshEvent.observe(this, this::onMobileChanged);
        viewModel.uiEvents.qqStateEvent.observe(this, this::bindThirdParty);
        viewModel.uiEvents.wechatStateEvent.observe(this, this::showUnbindThirdPartyDialog);
    }

    /**
     * Runs when the user accepts the change-mobile dialog, because this activity is that dialog's
     * ConfirmListener.
     */
    @Override
    public void onAccepted() {
        navigateTo(VerifyOldMobileActivity.class);
    }

    @Override
    public void onCancelled() {
        // Do nothing
    }
    /**
     * The new number is not read; the label is rebuilt from AppPreferences and buttonContainer is
     * made visible.
     */
    private void onMobileChanged(String mobileNumber) {
        refreshAccountInfo();
        binding.buttonContainer.setVisibility(View.VISIBLE);
    }

    public final void refreshAccountInfo() {
        // The stored number is formatted by PhoneFormatUtils, then placed into the
        // china_tel_prefix_label format string.
        String mobile = String.format(getString(R.string.china_tel_prefix_label), PhoneFormatUtils.formatMobile(AppPreferences.getUserTel()));
        binding.titleView.setText(mobile);

        String wechat = AppPreferences.getUserWxAuth();
        // A null stored auth value shows the not_binding text instead.
        binding.footerView.setText(wechat == null ? getString(R.string.not_binding) : wechat);

        String qq = AppPreferences.getUserQqAuth();
        binding.actionView.setText(qq == null ? getString(R.string.not_binding) : qq);
    }

    public void showDeleteConfirmDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(getString(R.string.sure_change_bind_mobile));
        builder.setMessage(String.format(getString(R.string.cur_bind_mobile_label),
                AppPreferences.getUserTel()));
        builder.setNegativeButton(getString(R.string.cancel));
        builder.setPositiveButton(getString(R.string.mobile_change));
        builder.setConfirmListener(this);
        builder.show();
    }

    public void showUnbindThirdPartyDialog(IdentityType type) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(getString(R.string.sure_unbound_bind_mobile));
        builder.setMessage(String.format(getString(R.string.sure_unbound_bind_mobile_tips),
                type.getKey().equals(IdentityType.QQ.getKey()) ? "QQ" : "微信"));
        builder.setNegativeButton(getString(R.string.cancel));
        builder.setPositiveButton(getString(R.string.un_binding));

        builder.setConfirmListener(new ConfirmListener() {
            @Override
            public void onAccepted() {
                // Accepting the unbind dialog calls loginThirdParty with the same type.
                viewModel.loginThirdParty(type);
            }
            @Override
            public void onCancelled() {
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with these two request codes go to the Tencent SDK along with
        // qqLoginListener; all other results reach only the base class.
        if (requestCode == 11101
                || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        }
    }

    @Override
    public int getViewModelId() {return BR.vm;}
    @Override public int getLayoutId(Bundle savedInstanceState) { return R.layout.activity_account_safe; }
    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }
    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }
}
