/*
 * Loads the user's bound phone number and QQ and WeChat nicknames, copies them into AppPreferences
 * and fires refreshEvent so the view redraws. A click on the WeChat or QQ row checks the stored
 * nickname and raises one of two events carrying the IdentityType, leaving the next step to the
 * view. Each binding path (thirdPartyLogin, bindWechatCode, bindMobile) ends in saveAuthInfo when
 * the result is non-null. WeChat login codes and phone-change results reach this class only after
 * registerWxLoginListener and registerNewTelListener have been called.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.mine.VerifyCancelMobileActivity;
import com.garvivan.forum.entity.login.TripartiteLoginBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppPreferences;
import unnamed.ForumRepository;
import unnamed.IdentityType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.MainThreadToast;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class AccountSafeVM extends BaseViewModel<ForumRepository> {

  /**
   * One-shot events for the view. refreshEvent carries no value and fires through call() after
   * every change to the stored account info.
   */
  public class AccountSafeEvents {
    // 所选三方账号未绑定时触发
    public SingleLiveEvent<IdentityType> qqStateEvent = new SingleLiveEvent();
    public SingleLiveEvent<String> refreshEvent = new SingleLiveEvent();
    // 所选三方账号已绑定时触发
    public SingleLiveEvent<IdentityType> wechatStateEvent = new SingleLiveEvent();
  }

  public BindingCommand cancelMobileCommand;
  /**
   * Only loadAuthInfo sets this, and saveAuthInfo leaves it unchanged. While it is null, onQqClick
   * ignores clicks.
   */
  public TripartiteLoginBean.UserAuthInfoBean userAuthInfo;
  public AccountSafeEvents uiEvents;
  public BindingCommand wechatBindCommand;
  public BindingCommand qqBindCommand;

  public AccountSafeVM(@NonNull Application application, ForumRepository repository) {
    super(application, repository);
    wechatBindCommand = new BindingCommand(() -> onWechatClick());
    qqBindCommand = new BindingCommand(() -> onQqClick());
    cancelMobileCommand = new BindingCommand(() -> openVerifyCancelMobile());
    uiEvents = new AccountSafeEvents();
  }

  /**
   * Runs from the TAG_VERIFY_NEW_TEL_SUCCESS listener. It shows the string-resource toast, then
   * asks the view to refresh without refetching anything.
   */
  private void onNewTelVerified() {
    MainThreadToast.showToast(Utils.getApp(), StringUtils.getString(R.string.change_mobile_num_success), 5);
    uiEvents.refreshEvent.call();
  }

  /**
   * Subscribe hook for thirdPartyLogin. It ignores the disposable and only opens the loading
   * dialog.
   */
  private void showLoading(Object disposable) throws Exception {
    showDialog();
  }

  public final void openVerifyCancelMobile() {
    startActivity(VerifyCancelMobileActivity.class);
  }

  public void bindMobile(String mobile, String verifyCode) {
    // If either field is empty or null, according to TextUtils.isEmpty, it shows a short toast and
    // skips the request.
    if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(verifyCode)) {
      ToastUtils.showShort("");
      return;
    }
    // A non-null success result is stored through saveAuthInfo. Completion and failure do nothing,
    // so an error shows no message.
    model.loginByPassword(mobile, verifyCode).compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).doOnSubscribe(this).subscribe(new ResponseObserver<TripartiteLoginBean.UserAuthInfoBean>() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onFailure(Throwable throwable) {
        }

        @Override
        public void onSuccess(TripartiteLoginBean.UserAuthInfoBean authInfo) {
          if (authInfo == null) {
            return;
          }
          saveAuthInfo(authInfo);
        }
      });
  }

  /**
   * The choice depends on AppPreferences.getUserQqAuth(). A null QQ nickname raises qqStateEvent
   * and any other value raises wechatStateEvent, both with IdentityType.QQ, so observers must read
   * the payload to know which row was clicked.
   */
  public final void onQqClick() {
    if (userAuthInfo == null) {
      return;
    }
    if (AppPreferences.getUserQqAuth() == null) {
      uiEvents.qqStateEvent.setValue(IdentityType.QQ);
    } else {
      uiEvents.wechatStateEvent.setValue(IdentityType.QQ);
    }
  }

  public final void thirdPartyLogin(IdentityType identityType) {
    // Two subscribe hooks run in order: first the view model receives the Disposable, then the
    // loading dialog opens. Both onComplete and onFailure dismiss the dialog.
    model.fetchAuthInfo(identityType.getValue()).compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).doOnSubscribe(this).doOnSubscribe((disposable) -> showLoading(disposable)).subscribe(new ResponseObserver<TripartiteLoginBean.UserAuthInfoBean>() {
        @Override
        public void onComplete() {
          dismissDialog();
        }

        @Override
        public void onFailure(Throwable throwable) {
          dismissDialog();
        }

        @Override
        public void onSuccess(TripartiteLoginBean.UserAuthInfoBean authInfo) {
          if (authInfo == null) {
            return;
          }
          saveAuthInfo(authInfo);
        }
      });
  }

  // 绑定三方账号
  public void loginThirdParty(IdentityType identityType) {
    thirdPartyLogin(identityType);
  }

  /**
   * Writes the phone number, QQ nickname and WeChat nickname before firing refreshEvent, so
   * observers that read AppPreferences see the new values. authInfo must be non-null, and every
   * caller in this class checks this first.
   */
  public void saveAuthInfo(TripartiteLoginBean.UserAuthInfoBean authInfo) {
    AppPreferences.setUserTel(authInfo.mobile);
    AppPreferences.setUserQqAuth(authInfo.qqNickname);
    AppPreferences.setUserWxAuth(authInfo.wechatNickname);
    uiEvents.refreshEvent.call();
  }

  /**
   * Receives the code posted under TAG_WX_LOGIN_SUCCESS. An empty code shows a toast and stops;
   * otherwise fetchAuthInfoByToken runs and a non-null result goes to saveAuthInfo.
   */
  public final void bindWechatCode(String code) {
    if (TextUtils.isEmpty(code)) {
      ToastUtils.showShort("");
      return;
    }
    model.fetchAuthInfoByToken(code).compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).doOnSubscribe(this).subscribe(new ResponseObserver<TripartiteLoginBean.UserAuthInfoBean>() {
      @Override
      public void onComplete() {
      }

      @Override
      public void onFailure(Throwable throwable) {
      }

      @Override
      public void onSuccess(TripartiteLoginBean.UserAuthInfoBean authInfo) {
        if (authInfo == null) {
          return;
        }
        saveAuthInfo(authInfo);
      }
    });
  }

  /**
   * Unlike onQqClick, there is no userAuthInfo guard. A null stored WeChat nickname raises
   * qqStateEvent and any other value raises wechatStateEvent, each carrying IdentityType.WECHAT.
   */
  public final void onWechatClick() {
    if (AppPreferences.getUserWxAuth() == null) {
      uiEvents.qqStateEvent.setValue(IdentityType.WECHAT);
    } else {
      uiEvents.wechatStateEvent.setValue(IdentityType.WECHAT);
    }
  }

  /**
   * 获取用户三方账号信息
   */
  public void loadAuthInfo() {
    // Besides storing what saveAuthInfo stores, this caches the result in userAuthInfo, which
    // enables QQ clicks. A null result changes nothing, and a failure only calls dismissDialog.
    model.getCurrentAuthInfo().compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).doOnSubscribe(this).subscribe(new ResponseObserver<TripartiteLoginBean.UserAuthInfoBean>() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onFailure(Throwable throwable) {
          dismissDialog();
        }

        @Override
        public void onSuccess(TripartiteLoginBean.UserAuthInfoBean authInfo) {
          if (authInfo == null) {
            return;
          }

          userAuthInfo = authInfo;
          AppPreferences.setUserTel(authInfo.mobile);
          AppPreferences.setUserQqAuth(authInfo.qqNickname);
          AppPreferences.setUserWxAuth(authInfo.wechatNickname);
          uiEvents.refreshEvent.call();
        }
      });
  }

  public void registerWxLoginListener() {
    // Registration is keyed on this view model and the tag. Each posted String code is passed to
    // bindWechatCode.
    EventBus.getDefault().register(AccountSafeVM.this, "TAG_WX_LOGIN_SUCCESS", String.class, code ->
      bindWechatCode(code)
    );
  }

  public void registerNewTelListener() {
    EventBus.getDefault().register(this, "TAG_VERIFY_NEW_TEL_SUCCESS", () ->
      onNewTelVerified()
    );
  }
}
