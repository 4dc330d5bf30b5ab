/*
 * Verifies a new phone number and saves it. When the phone field reaches 11 characters, the number
 * is checked through checkNewPhone. Success shows the progress icon and sets codeSent. sendCode
 * requests a code through sendSmsCode and fires uiEvents.codeSent. A 6-character code enables
 * submit. submitNewPhone sends the phone and code together; on success it stores the number
 * locally, broadcasts "TAG_VERIFY_NEW_TEL_SUCCESS" and closes the screen. bindInputListeners must
 * run before input for the field reactions to happen.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ResponseObserver;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import unnamed.VoidAction;
import unnamed.BindingCommand;
import unnamed.RxSchedulers;
import unnamed.ForumRepository;
import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class VerifyNewMobileVM extends BaseViewModel<ForumRepository> {

    public ObservableField<String> phone = new ObservableField("");
    public ObservableField<String> code = new ObservableField();
    public ObservableInt phoneClearVisibility = new ObservableInt(View.INVISIBLE);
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
    public BindingCommand submitCommand = new BindingCommand(this::submitNewPhone);

    public VerifyNewMobileVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
    }

    /**
     * The empty string goes through the phone callback, which hides the clear button and resets
     * codeSent.
     */
    private void clearPhone() {
        phone.set("");
    }

    public void bindInputListeners() {
        // Each edit hides progress and clears codeSent first. A check starts only at exactly 11
        // characters, so a 10- or 12-character value stays unchecked.
        phone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                phoneClearVisibility.set(phone.get().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                progressVisibility.set(View.INVISIBLE);
                codeSent.set(false);
                if (phone.get().length() == 11) {
                    checkPhone();
                }
            }
        });

        code.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Exactly 6 characters enables submit; any other length disables it.
                submitEnabled.set(code.get().length() == 6);
            }
        });
    }

    public void sendCode() {
        model.sendSmsCode(phone.get())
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
        // The check uses the phone value at call time. On success the progress icon is shown and
        // codeSent is set.
        model.checkNewPhone(phone.get())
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

    public void submitNewPhone() {
        // The phone and code are read at call time and submitted together in one request.
        model.updatePhone(phone.get(), code.get())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    // Order on success: save the number locally, notify listeners of the change,
                    // then close this screen.
                    @Override
                    public void onResult(String response) {
                        //更新本地存储数据
                        AppPreferences.setUserTel(phone.get());
                        //通知新手机号验证成功
                        EventBus.getDefault().sendNoMsg("TAG_VERIFY_NEW_TEL_SUCCESS");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    // CodeSentEvents 为UI事件监听 主要是LiveData事件
    public class CodeSentEvents {
        //发送验证码成功的UI事件监听
        public SingleLiveEvent<String> codeSent = new SingleLiveEvent();
    }
}
