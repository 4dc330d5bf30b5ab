/*
 * Drives the screen that links a phone number to a third-party sign-in. It keeps the typed number,
 * its validity and the clear button's visibility in bindable fields. On the send command it checks
 * the number, asks LoginApi for an SMS code and opens NoteVerificationActivity with the number and
 * the forwarded account data. The screen is expected to fill unionId and identityType and to call
 * addPhoneChangedCallback before the user acts, since the validity fields only follow the number
 * through that callback.
 */
package com.garvivan.forum.viewmodel.login;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvivan.forum.activity.login.NoteVerificationActivity;
import com.garvivan.forum.entity.login.GetTelCaptchaRequestBean;
import com.garvivan.forum.entity.login.MobileLoginBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppPreferences;
import unnamed.IdentityType;
import unnamed.LoginApi;
import unnamed.ResponseObserver;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import unnamed.VoidAction;
import unnamed.BindingCommand;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;

public class PhoneBindingVM extends BaseViewModel<LoginApi> {
    public ObservableField<String> phone = new ObservableField<>("");
    /**
     * Only the callback from addPhoneChangedCallback updates this, so it stays false for the
     * number prefilled in the constructor until the text changes.
     */
    public ObservableField<Boolean> phoneValid = new ObservableField<>(false);
    public ObservableInt clearVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableField<Boolean> submitting = new ObservableField<>(false);
    // the agreement check box, bound two-way
    public ObservableField<Boolean> checked = new ObservableField<>(false);

    public UiEvents events = new UiEvents();

    public class UiEvents {
        public SingleLiveEvent<Boolean> loginEvent = new SingleLiveEvent<>();

        public UiEvents() {
            new SingleLiveEvent<>();
        }
    }

    // Third-party account data forwarded to the verification page
    public ObservableField<String> unionId = new ObservableField<>("");
    public ObservableField<String> identityType = new ObservableField<>("");

    public BindingCommand clearCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand sendCaptchaCommand = new BindingCommand(this::requestCaptcha);
    public BindingCommand<String> clearPhoneCommand = new BindingCommand<>(this::clearPhone);

    public PhoneBindingVM(@NonNull Application application, LoginApi model) {
        super(application, model);
        VoidAction emptyAction = () -> {
        };
        // Prefills the number saved in AppPreferences. This runs before any change callback
        // exists, so it does not update phoneValid or clearVisibility.
        phone.set(AppPreferences.getUserTel());
    }

    private void requestCaptcha() {
        sendCaptcha();
    }

    private void clearPhone() {
        phone.set("");
    }

    /**
     * Meant to be called once by the screen, because each call adds another callback. On every
     * later change the number is rechecked with RegexUtils.isMobileExact and the clear button
     * follows its length.
     */
    public void addPhoneChangedCallback() {
        phone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                phoneValid.set(RegexUtils.isMobileExact(phone.get()));
                // Example: typing one digit makes the clear button VISIBLE while phoneValid stays
                // false; emptying the field gives INVISIBLE.
                clearVisibility.set(phone.get().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void sendCaptcha() {
        // The empty check runs first so an empty field gets its own toast instead of the format
        // message. Either failure returns before any request is built.
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShort("请输入手机号！");
            return;
        }
        if (!RegexUtils.isMobileExact(phone.get())) {
            ToastUtils.showShort("请输入正确的手机号！");
            return;
        }
        GetTelCaptchaRequestBean requestBean = new GetTelCaptchaRequestBean();
        requestBean.identifier = phone.get();
        requestBean.identityType = IdentityType.MOBILE.getValue();
        LoginApi apiWrapper = model;
        // The chain runs on the RxSchedulers schedulers and maps errors through
        // exceptionTransformer. The Disposable goes to the view model itself and then to
        // showProgress, so the progress dialog appears as soon as the request is subscribed.
        apiWrapper.getTelCaptcha(requestBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(PhoneBindingVM.this)
                .doOnSubscribe(this::showProgress)
                .subscribe(
                        new ResponseObserver<MobileLoginBean>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                // The dialog is closed from onFailure and onComplete but not from
                                // onSuccess, so a successful request relies on onComplete
                                // following it.
                                PhoneBindingVM.this.dismissDialog();
                            }

                            @Override
                            public void onSuccess(MobileLoginBean responseBean) {
                                // The response body is not read; success only means the code was
                                // sent. The verification page gets the number, unionId and
                                // identityType as they are at this moment, with the third-party
                                // flag always true.
                                Bundle bundle = new Bundle();
                                bundle.putString("LOGIN_TEL_FOR_VERIFICATION", phone.get());
                                bundle.putString("TAG_TO_NOTE_VERIFICATION_WITH_UNIONID", unionId.get());
                                bundle.putBoolean("TAG_TO_NOTE_VERIFICATION_WITH_TRIPARTITE", true);
                                bundle.putString("TAG_TO_NOTE_VERIFICATION_WITH_IDENTITY_TYPE", identityType.get());
                                PhoneBindingVM.this.startActivity(NoteVerificationActivity.class, bundle);
                            }

                            @Override
                            public void onComplete() {
                                PhoneBindingVM.this.dismissDialog();
                            }
                        }
                );
    }

    /**
     * Has the Consumer shape that doOnSubscribe needs; the Disposable it receives is ignored.
     */
    private void showProgress(Object disposable) throws Exception {
        showDialog();
    }
}
