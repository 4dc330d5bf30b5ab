/*
 * Screen where the user enters an SMS code for a phone number passed in the intent extras,
 * optionally as part of a third-party login. It copies the extras into NoteVerificationVM, starts
 * a 60-second resend countdown and shows the keyboard on the code field. codeSentEvent from the
 * view model restarts the countdown, and closeEvent unwinds the stack to its root after 500 ms.
 * The timer is cancelled when the activity is destroyed.
 */
package com.garvivan.forum.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.login.NoteVerificationVM;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityStackManager;
import unnamed.NoteVerificationBindingBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.TitleBar;
import unnamed.LoginViewModelFactory;

public class NoteVerificationActivity extends BaseActivity<NoteVerificationBindingBase, NoteVerificationVM> {

    public CountDownTimer countDownTimer;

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
        return R.layout.activity_note_verification;
    }

    @Override
    public int getViewModelId() {
        return BR.viewModel;
    }

    @Override
    public NoteVerificationVM createViewModel() {
        LoginViewModelFactory factory = LoginViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(NoteVerificationVM.class);
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initView() {
        viewModel.watchCaptchaLength();

        // 获取bundle传递过来的值
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // 设置登录TAG
            viewModel.thirdParty.set(bundle.getBoolean("TAG_TO_NOTE_VERIFICATION_WITH_TRIPARTITE", false));
            if (viewModel.thirdParty.get()) {
                viewModel.identityType.set(bundle.getString("TAG_TO_NOTE_VERIFICATION_WITH_IDENTITY_TYPE"));
                viewModel.identifier.set(bundle.getString("TAG_TO_NOTE_VERIFICATION_WITH_UNIONID"));
            }

            String phone = bundle.getString("LOGIN_TEL_FOR_VERIFICATION");
            // The shown number always gets a "+86" prefix, while the view model receives the bare
            // number from the extras.
            binding.phoneText.setText("+86" + phone);
            viewModel.setPhoneNumber(phone);
        }

        // The countdown starts even when there are no extras, so the resend button is always
        // disabled on entry.
        startCountdown();

        KeyboardUtils.showSoftInput(binding.codeEditText);
    }

    public final void startCountdown() {
        viewModel.sendEnabled.set(Boolean.FALSE);
        viewModel.countdown.set(getResources().getColor(R.color.gray_btn_bg_color));
        // The 60500 ms total with a 1000 ms interval makes the first onTick see about 60500 ms,
        // which displays 60. One second later it sees about 59500 ms, which displays 59. Any
        // earlier timer reference is replaced by the new one.
        countDownTimer = new CountDownTimer(60500L, 1000L) {
            @Override
            public void onFinish() {
                // 检查 Activity 的状态
                if (!isFinishing() && !isDestroyed()) {
                    viewModel.countdown.set(getResources().getColor(R.color.colorTheme));
                    viewModel.hint.set(getString(R.string.sending_captcha));
                    viewModel.sendEnabled.set(Boolean.TRUE);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // 检查 Activity 的状态
                if (!isFinishing() && !isDestroyed()) {
                    // Integer division drops the remainder, for example 59500 / 1000 = 59.
                    long temp = millisUntilFinished / 1000L;
                    viewModel.hint.set(String.format(getApplication().getString(R.string.resend_captcha), temp));
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void initListeners() {
        viewModel.events.codeSentEvent.observe(this, this::onCountdownRequested);
        // codeSentEvent restarts the countdown and disables resend again. closeEvent schedules the
        // delayed unwind.
        viewModel.events.closeEvent.observe(this, this::onCodeSentSignal);
    }

    private void onCountdownRequested(Object ignored) {
        startCountdown();
    }

    private void onCodeSentSignal(Object ignored) {
        // On closeEvent (after login) the stack is unwound to its root after a 500 ms delay.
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
        dismissLoading();
        KeyboardUtils.hideSoftInput(this);
        ActivityStackManager.getInstance().popToRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further onTick and onFinish calls after destroy. The null
        // check covers a timer that was never created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
