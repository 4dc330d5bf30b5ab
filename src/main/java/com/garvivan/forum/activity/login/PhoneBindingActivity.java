/*
 * Screen where a user who came through third-party login binds a phone number. It copies the union
 * id and identity type from the intent extras into PhoneBindingVM and starts the view model's
 * phone-change callback. It turns the agreement text into two links that open web pages. A
 * touch-down outside the focused EditText hides the soft keyboard. No view-model events are
 * observed here.
 */
package com.garvivan.forum.activity.login;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.mine.WebChromeActivity;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.login.PhoneBindingVM;

import unnamed.AgreementType;
import unnamed.IntentKeys;
import unnamed.PhoneBindingBinding;
import unnamed.ReplyClickListener;
import unnamed.TextSpanHelper;
import unnamed.TitleBar;
import unnamed.LoginViewModelFactory;

public class PhoneBindingActivity extends BaseActivity<PhoneBindingBinding, PhoneBindingVM> {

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
        return R.layout.activity_phone_binding;
    }

    @Override
    public int getViewModelId() {
        return BR.viewModel;
    }

    @Override
    public PhoneBindingVM createViewModel() {
        LoginViewModelFactory factory = LoginViewModelFactory.getInstance(getApplication());
        // The view model is built through the shared login factory and scoped to this activity by
        // ViewModelProvider.
        return new ViewModelProvider(this, factory).get(PhoneBindingVM.class);
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initListeners() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initView() {
        // Each extra is copied only when it is present and non-empty. A missing or empty value
        // leaves the view model's current field unchanged instead of overwriting it with null or
        // "".
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_PHONE_BINDING_WITH_UNIONID") && !StringUtils.isEmpty(getIntent().getStringExtra("TAG_TO_PHONE_BINDING_WITH_UNIONID"))) {
            viewModel.unionId.set(getIntent().getStringExtra("TAG_TO_PHONE_BINDING_WITH_UNIONID"));
        }
        if (getIntent() != null && getIntent().hasExtra("TAG_TO_PHONE_BINDING_WITH_IDENTITY_TYPE") && !StringUtils.isEmpty(getIntent().getStringExtra("TAG_TO_PHONE_BINDING_WITH_IDENTITY_TYPE"))) {
            viewModel.identityType.set(getIntent().getStringExtra("TAG_TO_PHONE_BINDING_WITH_IDENTITY_TYPE"));
        }

        // The phone callback is added after the extras are copied, so it starts with unionId and
        // identityType already set.
        viewModel.addPhoneChangedCallback();
        // 用户协议
        showAgreementDialog();
    }

    /**
     * 判断触摸点是否落在当前获得焦点的输入框之外
     */
    public final boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // The comparisons are strict, so a touch exactly on an edge counts as outside. Example: a
        // field at (0, 500) of size 200×60 covers x 0–200 and y 500–560, and a touch at (250, 520)
        // returns true.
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
        // Non-EditText focus never triggers keyboard hiding.
        return false;
    }

    /**
     * 用户协议
     */
    public final void showAgreementDialog() {
        // The same link setup as on the login screen: the first phrase opens the service agreement
        // and the second opens the privacy policy, each passed as IntentKeys.KEY_URL to
        // WebChromeActivity.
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
        // Only ACTION_DOWN with a focused view is checked. The event then always reaches super, so
        // taps still work normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null) {
                if (isTouchOutsideEditText(view, ev)) {
                    KeyboardUtils.hideSoftInput(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        // No cleanup is done beyond the base class.
        super.onDestroy();
    }
}
