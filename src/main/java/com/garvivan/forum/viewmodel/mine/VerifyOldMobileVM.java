/*
 * Verifies the user's current phone number before they go on to enter a new one. When the phone
 * field reaches 11 characters, the number is checked through checkPhoneBound. Success shows the
 * progress icon and sets codeSent. sendCode requests a code and fires uiEvents.codeSent. A
 * 6-character code enables submit. submitOldPhone verifies the code, then opens
 * VerifyNewMobileActivity and closes this screen. bindInputListeners must run before input for the
 * field reactions to happen.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.garvivan.forum.activity.mine.VerifyNewMobileActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ResponseObserver;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import unnamed.VoidAction;
import unnamed.BindingCommand;
import unnamed.RxSchedulers;
import unnamed.ForumRepository;
import unnamed.SingleLiveEvent;

public class VerifyOldMobileVM extends BaseViewModel<ForumRepository> {
    public ObservableField<String> phone = new ObservableField("");
    public ObservableField<String> code = new ObservableField();
    public ObservableInt phoneClearVisibility = new ObservableInt(android.view.View.INVISIBLE);
    public ObservableField<Boolean> codeSent = new ObservableField(false);
    public ObservableField<String> errorText = new ObservableField();
    public ObservableField<Boolean> submitEnabled = new ObservableField(false);
    public ObservableField<Integer> attemptCount = new ObservableField<>();
    public ObservableInt progressVisibility = new ObservableInt(View.GONE);
    public CodeSentEvents uiEvents = new CodeSentEvents();

    public BindingCommand sendCodeCommand = new BindingCommand(this::sendCode);
    public BindingCommand noopCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {

        }
    });
    public BindingCommand<String> clearPhoneCommand = new BindingCommand<>(this::clearPhone);
    public BindingCommand submitCommand = new BindingCommand(this::submitOldPhone);

    public VerifyOldMobileVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
    }

    /**
     * Going through set fires the phone callback, so the clear button and check state update as
     * for any edit.
     */
    private void clearPhone() {
        phone.set("");
    }

    public void bindInputListeners() {

        phone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int arg1) {
                // The clear button is visible only while the field has text.
                phoneClearVisibility.set(phone.get().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                progressVisibility.set(View.INVISIBLE);
                codeSent.set(false);
                // A check starts only at exactly 11 characters. Reaching 11 again after an edit
                // starts a new check.
                if (phone.get().length() == 11) {
                    checkPhone();
                }
            }
        });

        code.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int arg1) {
                // Exactly 6 characters enables submit; any other length disables it.
                submitEnabled.set(code.get().length() == 6);
            }
        });
    }


    /**
     * 发送验证码
     */
    public void sendCode() {
        // Sends the phone as it is at call time. On success the view is told through the one-shot
        // event.
        model.sendVerifyCode(phone.get())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String response) {
                        uiEvents.codeSent.call();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    public void checkPhone() {
        // Checks the current field value. On success the progress icon is shown and codeSent is
        // set.
        model.checkPhoneBound(phone.get())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String response) {
                        progressVisibility.set(View.VISIBLE);
                        codeSent.set(true);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    public void submitOldPhone() {
        // Only the code is sent for verification.
        model.submitVerifyCode(code.get())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String response) {
                        // VerifyNewMobileActivity is opened before this screen closes, so Back
                        // from there does not return here.
                        startActivity(VerifyNewMobileActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    public class CodeSentEvents {
        //发送验证码成功的UI事件监听
        public SingleLiveEvent<String> codeSent = new SingleLiveEvent();
    }
}
