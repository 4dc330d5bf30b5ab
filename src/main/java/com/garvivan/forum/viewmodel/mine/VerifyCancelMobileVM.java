/*
 * Runs the phone and code check that comes before account cancellation. When the phone field
 * reaches 11 characters, the number is checked against the bound phone. Success shows the progress
 * icon and sets codeSent. sendCode asks the repository for a code and fires uiEvents.codeSent when
 * it succeeds. A 6-character code enables submit. submitCancel verifies the code, then opens the
 * first cancellation step and closes this screen. bindInputListeners must run before input for any
 * of the field reactions to happen; each call adds another pair of callbacks.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.garvivan.forum.activity.mine.CancelAccountStep1Activity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ResponseObserver;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import unnamed.VoidAction;
import unnamed.BindingCommand;
import unnamed.RxSchedulers;
import unnamed.ForumRepository;
import unnamed.SingleLiveEvent;

public class VerifyCancelMobileVM extends BaseViewModel<ForumRepository> {
    /**
     * Starts as an empty string, so the length checks in the callback have a value to read.
     */
    public ObservableField<String> phone = new ObservableField("");
    public ObservableField<String> code = new ObservableField();
    public ObservableInt phoneClearVisibility = new ObservableInt(android.view.View.INVISIBLE);
    /**
     * State flag set when the phone check passes. uiEvents.codeSent is a separate one-shot event
     * for a code that was sent.
     */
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
    public BindingCommand submitCommand = new BindingCommand(this::submitCancel);

    public VerifyCancelMobileVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
    }

    /**
     * Setting the empty string fires the phone callback, which hides the clear button and resets
     * codeSent.
     */
    private void clearPhone() {
        phone.set("");
    }

    /**
     * 监听手机号和验证码的输入变化
     */
    public void bindInputListeners() {
        // Every change resets the check state before a new check may start. Example: typing the
        // 11th character starts a check. Deleting one then leaves 10, which hides progress, clears
        // codeSent and sends nothing.
        phone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int arg1) {
                //phone内容发生改变
                phoneClearVisibility.set(phone.get().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                //进度隐藏
                progressVisibility.set(View.INVISIBLE);
                //没已发送状态
                codeSent.set(false);
                // Only the length is tested; the characters themselves are not validated here.
                if (phone.get().length() == 11) {
                    //phone内容长度==11 检测Phone
                    checkPhone();
                }
            }
        });

        //code内容改变
        code.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int arg1) {
                // Submit is enabled at exactly 6 characters and disabled again at any other
                // length.
                submitEnabled.set(code.get().length() == 6);
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendCode() {
        // Sends the phone as it is at call time. The returned token is not used.
        model.sendVerifyCode(phone.get())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String token) {
                        //通知界面验证码已发送
                        uiEvents.codeSent.call();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 检测手机号
     */
    public void checkPhone() {
        // Keeps the number this check was made for, so the response can be compared with the field
        // when it arrives.
        final String checkedPhone = phone.get();
        model.checkPhoneBound(checkedPhone)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String token) {
                        // If the field changed while the request was in flight, the response is
                        // dropped. The phone callback has already reset the state for the new
                        // number, and a late success must not mark it as checked.
                        if (!checkedPhone.equals(phone.get())) {
                            return;
                        }
                        //验证成功 显示完成get圖示
                        progressVisibility.set(View.VISIBLE);
                        codeSent.set(true);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 校验验证码
     */
    public void submitCancel() {
        // Only the code is sent. The phone field is not part of this request.
        model.submitVerifyCode(code.get())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    // The next step is opened before this screen closes, so Back from that step
                    // does not return here.
                    @Override
                    public void onResult(String token) {
                        //验证完成，跳转至注销第一步
                        startActivity(CancelAccountStep1Activity.class);
                        //关闭当前界面
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 验证码发送成功事件
     */
    public class CodeSentEvents {
        /**
         * Fired with call() and no value when a code has been sent.
         */
        public SingleLiveEvent<String> codeSent = new SingleLiveEvent<>();
    }
}
