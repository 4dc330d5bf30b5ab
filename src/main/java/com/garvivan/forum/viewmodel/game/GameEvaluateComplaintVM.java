/*
 * Sends a complaint about a game evaluation's user. The view sets userInfo and binds description,
 * and submitComplaint builds a request from the user's id, the chosen reasons and the description.
 * The request goes through the repository with RxSchedulers' io and main transformers, a toast
 * reports the outcome, and the screen closes only on success.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameEvaluateComplaintBean;
import com.garvivan.forum.entity.game.GameEvaluateComplaintUserInfo;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.GameRepository;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.MainThreadToast;
import androidx.databinding.ObservableField;

public class GameEvaluateComplaintVM extends BaseViewModel<GameRepository> {

    /**
     * Created empty in the constructor and filled by setUserInfo. Until then, submitComplaint does
     * nothing.
     */
    public ObservableField<GameEvaluateComplaintUserInfo> userInfo;
    public ObservableField<String> description = new ObservableField<>();

    public GameEvaluateComplaintVM(@NonNull Application application, GameRepository repository) {
        super(application, repository);
        userInfo = new ObservableField<>();
    }

    public void setUserInfo(GameEvaluateComplaintUserInfo userInfo) {
        this.userInfo.set(userInfo);
    }

    public void submitComplaint(List<String> selectedReason) {
        // Returns silently when no user info has been set, without sending anything.
        if (userInfo.get() == null) return;
        GameEvaluateComplaintBean requestBean = new GameEvaluateComplaintBean();
        requestBean.businessId = userInfo.get().id;
        requestBean.category = selectedReason;
        // This is null if the description field was never bound or edited.
        requestBean.description = description.get();
        // doOnSubscribe receives the view model itself as the subscription callback.
        model.postComplaint(requestBean)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.complaint_fail), 10);
                    }

                    @Override
                    public void onSuccess(String response) {
                        MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.complaint_success), 10);
                        // On failure the screen stays open, so the user can submit again.
                        GameEvaluateComplaintVM.this.finish();
                    }
                });
    }

}
