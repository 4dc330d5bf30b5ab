/*
 * Handles the SMS code step: sending the code, tracking its length, and submitting it either as a
 * plain phone login or as a phone check for a third-party account. The phone comes in through
 * setPhoneNumber, and thirdParty, identityType and identifier describe the third-party case.
 * onSubmit picks verifyCodeLogin or checkThirdPartyLogin. The phone path saves the login, reports
 * it, and ends the flow only after loadUserInfo succeeds. The third-party path saves, reports and
 * ends directly. finishFlow reinitializes the repositories before emitting closeEvent.
 */
package com.garvivan.forum.viewmodel.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.login.GetTelCaptchaRequestBean;
import com.garvivan.forum.entity.login.MobileLoginBean;
import com.garvivan.forum.entity.login.ThirdCheckBean;
import com.garvivan.forum.entity.login.TripartiteLoginBean;
import com.garvivan.forum.entity.login.VerifyCodeLoginRequestBean;
import com.garvivan.forum.entity.mine.PersonalInfoBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.IdentityType;
import unnamed.ImLoginHelper;
import unnamed.Logger;
import unnamed.LoginApi;
import unnamed.NullSafeUtils;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.RepositoryProvider;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

/**
 *
 *【短信验证码】VM
 *
 */
public class NoteVerificationVM extends BaseViewModel<LoginApi> {
    /**
     * Set through setPhoneNumber before any request. sendCode, both login requests and the stored
     * tel all use it.
     */
    public String phoneNumber;
    public NoteEvents events = new NoteEvents();

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;

    }

    /**
     * codeSentEvent fires after sendCode succeeds, and closeEvent fires from finishFlow at the end
     * of either login path.
     */
    public class NoteEvents {
        public SingleLiveEvent codeSentEvent = new SingleLiveEvent<>();
        public SingleLiveEvent closeEvent = new SingleLiveEvent<>();

    }

    // 短信验证码
    public ObservableField<String> captcha = new ObservableField<>();
    // 是否可以点击提交按钮
    public ObservableField<Boolean> submitEnabled = new ObservableField<>(Boolean.FALSE);
    // 是否可以发送短信验证码
    public ObservableField<Boolean> sendEnabled = new ObservableField<>(Boolean.FALSE);
    // 短信倒计时提示文字
    public ObservableField<String> hint =  new ObservableField<>(Utils.getApp().getString(R.string.login_send_code));
    // 倒计时时间
    public ObservableField<Integer> countdown =  new ObservableField<>();
    // 是否第三方登录
    public ObservableField<Boolean> thirdParty = new ObservableField<>(Boolean.FALSE);
    // 第三方登录类型
    public ObservableField<String> identityType = new ObservableField<>("");
    // 第三方登录uid
    public ObservableField<String> identifier = new ObservableField<>("");



    public BindingCommand sendCodeCommand = new BindingCommand<>(() -> sendCode());
    public BindingCommand<String> submitCommand = new BindingCommand<>(() -> onSubmit());


    public NoteVerificationVM(@NonNull Application application, LoginApi repository) {
        super(application, repository);
    }

    /**
     * Called only after a login has been saved. It reinitializes the repositories, then tells the
     * screen to close.
     */
    public final void finishFlow(){

        RepositoryProvider.init();

        events.closeEvent.call();
    }


    /**
     * Unlike saveTripartiteLogin, it checks nothing, so response must be non-null. The tel stored
     * is the number used on this step, and the upload domain is stored too. The login-state
     * broadcast comes last, after every value is saved.
     */
    public final void saveMobileLogin(MobileLoginBean response) {
        AppPreferences.setSaToken(response.remark);
        AppPreferences.setUserId(response.userId);
        AppPreferences.setUserTel(this.phoneNumber);
        AppPreferences.setQiniuFileHost(response.uploadDomain);
        EventBus.getDefault().send(true, AppPreferences.TAG_LOGIN_STATE);
    }

    /**
     * Without a response or a userLoginRecord nothing is stored, and checkThirdPartyLogin then
     * stops before reportLogin and finishFlow.
     */
    public final void saveTripartiteLogin(TripartiteLoginBean response) {

        if (response == null) {
            return;
        }

        if (response.userLoginRecord == null) {
            return;
        }

        ImLoginHelper.login(Utils.getApp().getApplicationContext(),
                response.userLoginRecord.userId, "mola");
        AppPreferences.setSaToken(response.userLoginRecord.remark);
        AppPreferences.setUserId(response.userLoginRecord.userId);
        // The tel is first set from this step's number and then overwritten by the server's mobile
        // when auth info is present. Example: with auth info, the stored tel ends up as
        // userAuthInfoVo.mobile.
        AppPreferences.setUserTel(this.phoneNumber);

        if (response.userAuthInfoVo != null) {
            AppPreferences.setUserTel(response.userAuthInfoVo.mobile);
            AppPreferences.setUserQqAuth(response.userAuthInfoVo.qqNickname);
            AppPreferences.setUserWxAuth(response.userAuthInfoVo.wechatNickname);
        }
        EventBus.getDefault().send(true, AppPreferences.TAG_LOGIN_STATE);
    }



    /**
     * 发送短信验证码
     */
    public final void sendCode() {
        // Shows the dialog before the request, and both onFailure and onComplete dismiss it.
        // phoneNumber is sent as it is, without validation.
        showDialog();
        GetTelCaptchaRequestBean request = new GetTelCaptchaRequestBean();
        request.identifier = phoneNumber;
        request.identityType = IdentityType.MOBILE.value();

        model.getTelCaptcha(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<MobileLoginBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        NoteVerificationVM.this.dismissDialog();
                    }

                    @Override
                    public void onSuccess(MobileLoginBean response) {
                        events.codeSentEvent.call();
                    }

                    @Override
                    public void onComplete() {
                        NoteVerificationVM.this.dismissDialog();
                    }
                });
    }

    public final void onSubmit() {
        // Codes shorter than 6 characters are ignored, the same threshold watchCaptchaLength uses.
        // captcha has no initial value, so it must be set before a submit.
        if(captcha.get().length() < 6) return;
        //第三方登录提交
        if(NullSafeUtils.isTrue(thirdParty.get())){
            checkThirdPartyLogin();
        }
        //手机号登录提交
        else {
            verifyCodeLogin();
        }
    }
    /**
     * 登录上报
     */
    public final void reportLogin() {
        // Runs only when AppPreferences reports a login, which is why every caller invokes it
        // after a save. The request's result is ignored.
        if(!AppPreferences.isLoggedIn())return;
        model.loginReport(AppPreferences.getUserId())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(Object response) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     *检测验证码登录
     */
    public void checkThirdPartyLogin() {
        // Sends the phone, the code and the third-party identity in one request.
        ThirdCheckBean  request = new  ThirdCheckBean ();
        request.phoneNum = phoneNumber;
        request.captcha = captcha.get();
        request.identifier = identifier.get();
        request.identityType = identityType.get();

                model.thirdCheck(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<TripartiteLoginBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(TripartiteLoginBean response) {
                        // A missing response or login record stops here, so the screen stays open
                        // with no message and nothing is saved.
                        if (response == null || response.userLoginRecord == null) {
                            return;
                        }
                        saveTripartiteLogin(response);
                        reportLogin();
                        finishFlow();

                    }

                    @Override
                    public void onComplete() {
                        NoteVerificationVM.this.dismissDialog();
                    }
                });
    }
/**
 * 手机号登录
 */

public void verifyCodeLogin() {
    VerifyCodeLoginRequestBean request = new VerifyCodeLoginRequestBean();
    request.phoneNumber = phoneNumber;
    request.verifyCode = captcha.get();

    model.verifyCodeLogin(request)
            .compose(RxSchedulers.applySchedulers())
            .compose(RxSchedulers.handleErrors())
            .doOnSubscribe(this)
            .subscribe(new ResponseObserver<MobileLoginBean>() {
                @Override
                public void onFailure(Throwable e) {

                }

                @Override
                public void onSuccess(MobileLoginBean response) {

                    // IM login happens before the save. The profile load that follows is what
                    // closes the flow, so a failed profile fetch leaves the screen open even
                    // though the login is already saved.
                    ImLoginHelper.login(Utils.getApp().getApplicationContext(),
                            response.userId, "mola");

                    saveMobileLogin(response);
                    loadUserInfo();
                    reportLogin();
                }

                @Override
                public void onComplete() {
                    NoteVerificationVM.this.dismissDialog();
                }
            });
}

    /**
     * 监听输入验证码的长度,决定能否登录
     */
    public void watchCaptchaLength(){
        captcha.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Enables submit at 6 or more characters, matching the length onSubmit requires.
                submitEnabled.set(captcha.get().length() >= 6);
            }
        });
    }

    /**
     * 获取我的信息
     */
    public void loadUserInfo() {
        // Reads the user id that saveMobileLogin stored, so it must run after that save.
        model.getPersonalInfo(AppPreferences.getUserId())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<PersonalInfoBean>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(PersonalInfoBean response) {
                        Logger.debug("getMyInfo state=" + response.countryOrRegion + ", " + response.province
                                + ", city=" + response.city + ", introduction=" + response.introduction
                                + ", avatar=" + response.avatar + ", , gender=" + response.genderShowFlag);


                        // Profile fields are saved before finishFlow, so they are already stored
                        // when the repositories reinitialize and the screen closes.
                        AppPreferences.setMolaNum(response.molaId);
                        AppPreferences.setUserAvatar(response.avatar);
                        AppPreferences.setUserName(response.nickname);

                          finishFlow();

                    }

                });
    }

}
