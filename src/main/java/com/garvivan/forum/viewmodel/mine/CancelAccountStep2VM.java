/*
 * Drives the second step of account cancellation. The confirm command only emits dismissEvent. The
 * request itself starts when the host calls submitCancelAccount with a CancelReason, which sends
 * it to closeAccount while a loading dialog is shown. On success it logs out of the IM session,
 * clears the stored user info and finishes every activity on the stack.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.entity.mine.CloseAccountBodyBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ActivityStackManager;
import unnamed.AppPreferences;
import unnamed.CancelReason;
import unnamed.ForumRepository;
import unnamed.ImLoginHelper;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class CancelAccountStep2VM extends BaseViewModel<ForumRepository> {

  public class CancelAccountStep2Events {
    public SingleLiveEvent dismissEvent = new SingleLiveEvent();
  }

  public BindingCommand confirmCommand;
  public CancelAccountStep2Events events;
  public ObservableField<Boolean> loading;
  public ObservableField<Boolean> agreed;
  /**
   * confirmEnabled, loading and agreed all start false, and this class never changes them.
   */
  public ObservableField<Boolean> confirmEnabled;

  public CancelAccountStep2VM(@NonNull Application application, ForumRepository repository) {
    super(application, repository);
    confirmEnabled = new ObservableField(Boolean.valueOf(false));
    loading = new ObservableField(Boolean.valueOf(false));
    agreed = new ObservableField(Boolean.valueOf(false));
    events = new CancelAccountStep2Events();
    confirmCommand = new BindingCommand(() -> emitDismiss());
  }

  private void emitDismiss() {
    events.dismissEvent.call();
  }

  private void showLoadingDialog(Object disposable) throws Exception {
    showDialog();
  }

  public void submitCancelAccount(CancelReason reason) {
    CloseAccountBodyBean body = new CloseAccountBodyBean();
    body.reason = reason;
    // The loading dialog opens on subscribe. Failure and completion both close it, and onComplete
    // calls super before dismissing.
    model.closeAccount(body).compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).doOnSubscribe((disposable) -> showLoadingDialog(disposable)).subscribe(new ResponseObserver<Object>() {
        @Override
        public void onFailure(Throwable throwable) {
          dismissDialog();
        }

        @Override
        public void onSuccess(Object result) {
          // The user id is read from AppPreferences for the IM logout before clearUserInfo runs.
          // finishAll then closes the activity stack.
          ImLoginHelper.logout(Utils.getApp().getApplicationContext(), AppPreferences.getUserId(), "mola");
          AppPreferences.clearUserInfo();
          ActivityStackManager.getInstance().finishAll();
        }

        @Override
        public void onComplete() {
          super.onComplete();
          dismissDialog();
        }
      });
  }
}
