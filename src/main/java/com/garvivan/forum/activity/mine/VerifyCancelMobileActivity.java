/*
 * Drives the phone-verification screen used before account cancellation. When the view model
 * reports that a code was sent, a 60-second countdown sets submitEnabled to false, switches
 * attemptCount to the secondary text color and shows the remaining seconds in errorText. At the
 * end it restores the theme color and the send-again text. The countdown timer is the only state
 * held here: it is replaced on each send and cancelled in onDestroy.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.VerifyCancelMobileVM;

import unnamed.TitleBar;
import unnamed.VerifyCancelMobileBinding;
import unnamed.ViewModelFactory;

/**
 * 验证注销手机号页面
 */
public class VerifyCancelMobileActivity extends BaseActivity<VerifyCancelMobileBinding, VerifyCancelMobileVM> {
    //倒计时
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_verify_cancel_mobile;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public VerifyCancelMobileVM createViewModel() {
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(VerifyCancelMobileActivity.this.getApplication());
        return new ViewModelProvider(this, viewModelFactory).get(VerifyCancelMobileVM.class);
    }

    @Override
    public void initListeners() {
        viewModel.uiEvents.codeSent.observe(this, msg -> onSmsSent(msg));
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.mobile_verify));
        // attemptCount holds a color int, which startCountdown swaps for the secondary text color
        // and onFinish swaps back.
        viewModel.attemptCount.set(getColor(R.color.theme_primary));
        viewModel.errorText.set(getString(R.string.get_verification_code));
        viewModel.bindInputListeners();
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from reaching the view model after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    //开始倒计时
    private void onSmsSent(String msg) {
        startCountdown();
    }

    public final void startCountdown() {
        viewModel.submitEnabled.set(false);
        viewModel.attemptCount.set(getColor(R.color.secondary_text));
        // A running countdown is cancelled first, so two timers never write errorText at the same
        // time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60500 ms rather than 60000 makes the first tick read 60: 60500 / 1000 truncates to 60,
        // whereas a tick arriving a few ms after the start of a 60000 ms timer would read 59.
        countDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the update once the activity is closing, since a tick that is already
                // queued can still arrive.
                if (isFinishing() || isDestroyed()) return;
                final long seconds = millisUntilFinished / 1000;
                viewModel.errorText.set(String.format(getApplication().getString(R.string.send_verify_code_later_with_second), String.valueOf(seconds)));
            }

            @Override
            public void onFinish() {
                // Same guard as onTick, so a late finish does not flip codeSent on a closing
                // screen.
                if (isFinishing() || isDestroyed()) return;
                viewModel.attemptCount.set(getColor(R.color.theme_primary));
                viewModel.errorText.set(getString(R.string.send_again));
                viewModel.codeSent.set(true);
            }
        }.start();
    }
}
