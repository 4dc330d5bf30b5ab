/*
 * Drives the login screen: phone entry, the captcha request, and third-party login. Once
 * watchPhoneValid and watchPhoneLength are called, edits to phone update validity, clear-button
 * visibility, and whether a code can be requested. requestCaptcha checks the number, calls
 * getTelCaptcha, and on success opens the verification screen with the phone. The WeChat and QQ
 * buttons require the agreement box and emit thirdPartyLoginEvent. Results come back through
 * loginTripartite, or as a WeChat code on the event bus that registerWxLoginEvent forwards to
 * loginWithWechatCode. Both paths either open phone binding for an unflagged account or save the
 * login via saveLoginInfo and finishLogin.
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
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.NoteVerificationActivity;
import com.garvivan.forum.activity.login.PhoneBindingActivity;
import com.garvivan.forum.entity.login.GetTelCaptchaRequestBean;
import com.garvivan.forum.entity.login.MobileLoginBean;
import com.garvivan.forum.entity.login.TripartiteLoginBean;
import com.garvivan.forum.entity.tripartite.share.ShareMedia;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppPreferences;
import unnamed.EventBus;
import unnamed.IdentityType;
import unnamed.ImLoginHelper;
import unnamed.LoginApi;
import unnamed.NullSafeUtils;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.RepositoryProvider;
import unnamed.VoidAction;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

/**
 * 登录ViewModel
 */
public class LoginVM extends BaseViewModel<LoginApi> {
    /**
     * Field initializers run before this body, so phone already exists when the saved number is
     * filled in. Listeners added later by watchPhoneValid and watchPhoneLength do not see this
     * first value.
     */
    public LoginVM(@NonNull Application application, LoginApi repository) {
        super(application, repository);
        // 回填已保存的手机号
        phone.set(AppPreferences.getUserTel());
    }

    //输入的手机号
    public ObservableField<String> phone = new ObservableField<>("");
    //手机号是否有效
    public ObservableField<Boolean> phoneValid = new ObservableField<>(Boolean.FALSE);
    //清空按钮的可见性
    public ObservableInt clearVisible = new ObservableInt(View.INVISIBLE);
    //是否已同意协议
    public ObservableField<Boolean> agreementChecked = new ObservableField<>(Boolean.FALSE);
    //是否可以获取验证码
    public ObservableField<Boolean> canGetCode = new ObservableField<>(Boolean.FALSE);

    //为发出的指令提供订阅者
    public LoginEvents events = new LoginEvents();
    /**
     * Signals to the screen: the agreement state, the third-party provider chosen, and the end of
     * the whole login flow.
     */
    public class LoginEvents{
        //是否同意服务协议
        public SingleLiveEvent<Boolean> agreementEvent = new SingleLiveEvent<>();
        //第三方授权登录
        public SingleLiveEvent<ShareMedia> thirdPartyLoginEvent = new SingleLiveEvent<>();
        //流程完全结束
        public SingleLiveEvent finishEvent = new SingleLiveEvent<>();
    }

    //空命令
    public BindingCommand emptyCommand = new BindingCommand<>(new VoidAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand getCodeCommand = new BindingCommand<>(this::onGetCodeClick);

    public BindingCommand<String> clearPhoneCommand = new BindingCommand<>(this::clearPhone);

    public BindingCommand weixinCommand = new BindingCommand<>(this::loginWeixin);

    public BindingCommand qqCommand = new BindingCommand<>(this::loginQq);

    public BindingCommand agreementCommand = new BindingCommand<>(new VoidAction() {
        @Override
        public void call() {

        }
    });

    /**
     * 点击清除输入框里面的内容
     */
    private void clearPhone() {
        phone.set("");
    }

    /**
     * 微信登陆
     */
    private void  loginWeixin() {
        // Both third-party buttons are blocked until the agreement box is checked. A toast
        // explains why, and no event is sent.
        if (!agreementChecked.get()) {
            ToastUtils.showShort(R.string.login_agreement_tips);
            return;
        }
        // Emits the chosen provider for the observing screen. No request is made from this VM at
        // this point.
        events.thirdPartyLoginEvent.setValue(ShareMedia.WEIXIN);
    }


    /**
     * qq登陆
     */
    private void  loginQq() {
        if (!agreementChecked.get()) {
            ToastUtils.showShort(R.string.login_agreement_tips);
            return;
        }
        events.thirdPartyLoginEvent.setValue(ShareMedia.QQ);
    }

    private void onGetCodeClick(){
        requestCaptcha();
    }

    /**
     * Stores whichever parts of the response are present, and either part may be null on its own.
     * A login record logs into IM, stores the token taken from remark and the user id, then
     * broadcasts true on TAG_LOGIN_STATE. Auth info stores the phone and the QQ and WeChat
     * nicknames.
     */
    public final void saveLoginInfo(TripartiteLoginBean response) {

        if (response == null) {
            return;
        }

        if (response.userLoginRecord != null) {
            ImLoginHelper.login(Utils.getApp().getApplicationContext(),
                    response.userLoginRecord.userId, "mola");
            AppPreferences.setSaToken(response.userLoginRecord.remark);
            AppPreferences.setUserId(response.userLoginRecord.userId);
            EventBus.getDefault().send(true, AppPreferences.TAG_LOGIN_STATE);
        }

        if (response.userAuthInfoVo != null) {
            AppPreferences.setUserTel(response.userAuthInfoVo.mobile);
            AppPreferences.setUserQqAuth(response.userAuthInfoVo.qqNickname);
            AppPreferences.setUserWxAuth(response.userAuthInfoVo.wechatNickname);
        }
    }
    /**
     * 第三方登录
     *
     */
    public void loginTripartite(final String loginType, final String uid) {
        // Both the login type and the uid must be non-empty. Otherwise only a toast is shown and
        // no request is made.
        if (!TextUtils.isEmpty(loginType) && !TextUtils.isEmpty(uid)) {
            model.tripartiteLogin(loginType, uid)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.handleErrors())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<TripartiteLoginBean>() {
                        @Override
                        public void onFailure(Throwable e) {
                        }

                        @Override
                        public void onSuccess(TripartiteLoginBean response) {
                            // An account whose isMolaUserFlag is not true goes to phone binding,
                            // carrying the login record's remark; without a remark nothing further
                            // happens. A flagged account is saved and the flow is finished.
                            if(NullSafeUtils.isTrue(response.isMolaUserFlag) == false) {
                                if (response.userLoginRecord != null && !TextUtils.isEmpty(response.userLoginRecord.remark)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("TAG_TO_PHONE_BINDING_WITH_UNIONID", response.userLoginRecord.remark);
                                    bundle.putString("TAG_TO_PHONE_BINDING_WITH_IDENTITY_TYPE", IdentityType.QQ.value());
                                    LoginVM.this.startActivity(PhoneBindingActivity.class, bundle);
                                }

                                } else {
                                saveLoginInfo(response);

                                finishLogin();
                            }
                        }

                        @Override
                        public void onComplete() {
                                LoginVM.this.dismissDialog();
                        }
                    });
        } else {
            ToastUtils.showShort("");
        }
    }
    /**
     * RepositoryProvider.init() runs before the finish event, so it completes before anything
     * reacts to the end of the flow.
     */
    public final void finishLogin(){
        RepositoryProvider.init();

        events.finishEvent.call();
    }
    /**
     * 通过微信的code登陆
     * @param code
     */
    public final void loginWithWechatCode(String code){
        // An empty code stops before any request. Otherwise it follows loginTripartite's
        // branching, but through wechatLogin and with the WECHAT identity type for binding.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("");
            return;
        }
        model.wechatLogin(code)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<TripartiteLoginBean>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(TripartiteLoginBean response) {
                        if(NullSafeUtils.isTrue(response.isMolaUserFlag) == false) {
                            if (response.userLoginRecord != null && !TextUtils.isEmpty(response.userLoginRecord.remark)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("TAG_TO_PHONE_BINDING_WITH_UNIONID", response.userLoginRecord.remark);
                                bundle.putString("TAG_TO_PHONE_BINDING_WITH_IDENTITY_TYPE", IdentityType.WECHAT.value());
                                LoginVM.this.startActivity(PhoneBindingActivity.class, bundle);
                            }
                        } else {
                            saveLoginInfo(response);
                            finishLogin();
                        }
                    }

                    @Override
                    public void onComplete() {
                        LoginVM.this.dismissDialog();

                    }
                });
    }

    /**
     * 监听输入框的内容是否是手机号
     */
    public void watchPhoneValid(){
        //监听输入的手机号是否有效
        phone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Validity uses the exact-mobile regex, while the clear button shows for any
                // non-empty text.
                phoneValid.set(RegexUtils.isMobileExact(phone.get()));
                //按钮可显示
                clearVisible.set(phone.get().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * 监听输入框的长度是否是手机号长度,决定能否获取验证码
     */
    public void watchPhoneLength(){
        // Enables the code button at 11 or more characters, independently of phoneValid. Each call
        // adds another listener to phone, so each watcher should be set up only once.
        phone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                canGetCode.set(phone.get().length() >= 11);
            }
        });
    }



    /**
     * requestCaptcha's second doOnSubscribe hook calls this with the Disposable, which it ignores.
     * It shows the dialog, which onFailure or onComplete dismisses later.
     */
    private void dismissLoading(Object disposable) throws Exception {
        showDialog();
    }
    /**
     * 获取验证码
     */
    @SuppressLint("CheckResult")
    public final void requestCaptcha() {
        // Empty input stops with a toast before any check or request.
        if(TextUtils.isEmpty(phone.get())){
            ToastUtils.showShort("请输入手机号！");
            return;
        }
        // A number that fails the exact-mobile regex is still accepted if it starts with '2' and
        // has exactly 11 characters. Example: "20000000000" passes, while "2000" and "13" show the
        // toast.
        if(!RegexUtils.isMobileExact(phone.get())){
            if(phone.get().charAt(0) != '2' || phone.get().length() != 11){
                ToastUtils.showShort("请输入正确的手机号！");
                return;
            }
        }
        GetTelCaptchaRequestBean request = new GetTelCaptchaRequestBean();
        request.identifier = phone.get();
        request.identityType = IdentityType.MOBILE.value();

        // Two doOnSubscribe hooks: the first hands the Disposable to the base VM, and the second
        // shows the loading dialog.
        model.getTelCaptcha(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> dismissLoading(disposable))
                .subscribe(new ResponseObserver<MobileLoginBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        LoginVM.this.dismissDialog();
                    }

                    @Override
                    public void onSuccess(MobileLoginBean response) {

                        // The verification screen receives the entered phone under
                        // LOGIN_TEL_FOR_VERIFICATION. The dialog is dismissed separately in
                        // onComplete.
                        Bundle extra = new Bundle();
                        extra.putString("LOGIN_TEL_FOR_VERIFICATION", phone.get());
                        LoginVM.this.startActivity(NoteVerificationActivity.class, extra);

                    }

                    @Override
                    public void onComplete() {
                        LoginVM.this.dismissDialog();
                    }
                });
    }

    /**
     * 注册监听微信登录成功
     */
    public void registerWxLoginEvent() {

        // Subscribes this VM to String messages tagged TAG_WX_LOGIN_SUCCESS. Each message is
        // treated as a WeChat code and passed to loginWithWechatCode.
        EventBus.getDefault().register(this,
                "TAG_WX_LOGIN_SUCCESS",
                String.class,
                code -> {
                   loginWithWechatCode(code);
                });
    }
}
