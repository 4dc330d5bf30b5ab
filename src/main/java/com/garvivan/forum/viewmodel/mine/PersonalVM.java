/*
 * Backs a user profile page that shows the signed-in user's own profile when userId is empty, or
 * another user's profile otherwise. Loading starts with getSettings: on success it sets the
 * relation flags, fires settingsLoadedEvent and then starts getMyInfo and getRewardPunishment.
 * getMyInfo stores the profile in personalInfo, which the follow button and the follow-change bus
 * message both read and update. Results reach the view as one-shot events in events, and the
 * profile, settings and follow requests hand their Disposable to the view model through
 * doOnSubscribe(this).
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.mine.MyAttentionsActivity;
import com.garvivan.forum.activity.mine.MyFansActivity;
import com.garvivan.forum.entity.mine.PersonalInfoBean;
import com.garvivan.forum.entity.mine.PersonalSettingBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.mine.RewardsPunishmentsOperate;
import com.garvivan.forum.entity.topic.UserFollowChangeBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppPreferences;
import unnamed.AreaRepository;
import unnamed.BindingCommand;
import unnamed.BusinessType;
import unnamed.EventBus;
import unnamed.ForumRepository;
import unnamed.Logger;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableField;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.MainThreadToast;

/**
 * 功能：我的VM
 */
public class PersonalVM extends BaseViewModel<ForumRepository> {

    /**
     * Created in the constructor, so the view can observe these events before any request is made.
     */
    public PersonalEvents events;
    // 当前查看的用户ID,如果传进来为空，则查看的是我的，如果不为空，则查看的是他人的
    public ObservableField<String> userId = new ObservableField<>();
    /**
     * Null until getMyInfo succeeds; onFollowClick and onFollowChanged do nothing while it is
     * null.
     */
    public ObservableField<PersonalInfoBean> personalInfo = new ObservableField<>();
    /**
     * Filled from the settings field allowOthersViewMyRelation. Together with isVerified it
     * decides whether the fans and attention lists can be opened.
     */
    public ObservableField<Boolean> relationAllowed = new ObservableField<>(false);
    /**
     * True when the settings allow others to view the collection or the viewer is verified, false
     * otherwise.
     */
    public ObservableField<Boolean> relationVisible = new ObservableField<>(false);
    /**
     * Cache for share data: the first successful getShareInfo response is reused by every later
     * call.
     */
    public ShareBean shareInfo = null;
    public ObservableField<Boolean> loggedIn = new ObservableField<>(false);
    public ObservableField<Boolean> collectVisible = new ObservableField<>(false);
    public ObservableField<Boolean> isVerified = new ObservableField<>(false);

    /**
     * Loads the world-state and province lists into AreaRepository using the application context,
     * which outlives any single screen.
     */
    public PersonalVM(@NonNull Application application, ForumRepository repository) {
        super(application, repository);
        events = new PersonalEvents();
        AreaRepository.loadWorldStates(application.getApplicationContext());
        AreaRepository.loadProvinces(application.getApplicationContext());
    }

    //粉丝
    public BindingCommand fansCommand = new BindingCommand(() -> openFans());
    //关注
    public BindingCommand attentionsCommand = new BindingCommand(() -> openAttentions());

    /**
     * Opens the attention list only when relation viewing is allowed or the viewer is verified,
     * and passes userId as it stands (empty for the own page). Otherwise it shows a toast asking
     * the user to register or log in.
     */
    private void openAttentions() {
        if (NullSafeUtils.isTrue(relationAllowed.get()) || NullSafeUtils.isTrue(isVerified.get())) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_ATTENTION_WITH_USER_ID", userId.get());
            startActivity(MyAttentionsActivity.class, bundle);
        } else {
            MainThreadToast.show(getApplication(), StringUtils.getString(R.string.view_attention_relation_require_register_or_login), 5);
        }
    }

    //关注
    public BindingCommand followCommand = new BindingCommand(() -> onFollowClick());

    /**
     * Passes the follow flag from before the tap, so follow() can tell whether this request is an
     * unfollow.
     */
    private void onFollowClick() {
        if (personalInfo.get() == null) {
            return;
        }
        follow(personalInfo.get().followedFlag);
    }

    /**
     * Same gate as openAttentions, using the fans screen and the fans toast.
     */
    private void openFans() {
        if (NullSafeUtils.isTrue(relationAllowed.get()) || NullSafeUtils.isTrue(isVerified.get())) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_FANS_WITH_USER_ID", userId.get());
            startActivity(MyFansActivity.class, bundle);
        } else {
            MainThreadToast.show(getApplication(), StringUtils.getString(R.string.view_fans_relation_require_register_or_login), 5);
        }
    }

    /**
     * Handler for the follow-change bus message. It copies the new flag into the held profile and
     * republishes it through followedEvent, so a follow change made on another screen reaches this
     * page.
     */
    public final void onFollowChanged(UserFollowChangeBean bean) {
        if (personalInfo.get() != null) {
            personalInfo.get().followedFlag = bean.followFlag;
            personalInfo.set(personalInfo.get());
            notifyFollowed(personalInfo.get().followedFlag);
        }
    }

    public void notifyFollowed(boolean followed) {
        events.followedEvent.setValue(followed);

    }

    /**
     * One followUser call serves both follow and unfollow. isFollow is the state before the
     * request and only picks the toast: true shows the unfollow message. On success the stored
     * flag is inverted instead of read back from the server, so true becomes false; a null flag is
     * left alone. Failures are ignored without feedback. personalInfo must be non-null, which
     * onFollowClick checks before calling.
     */
    public void follow(Boolean isFollow) {
        model.followUser(personalInfo.get().id)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String binary) {
                        if (NullSafeUtils.isTrue(isFollow)) {
                            MainThreadToast.show(getApplication(), StringUtils.getString(R.string.toast_unfollow_success), 5);
                        } else {
                            MainThreadToast.show(getApplication(), StringUtils.getString(R.string.toast_follow_success), 5);
                        }
                        if (personalInfo.get().followedFlag != null) {
                            personalInfo.get().followedFlag = !personalInfo.get().followedFlag;
                            personalInfo.set(personalInfo.get());
                            notifyFollowed(personalInfo.get().followedFlag);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Both the success and failure paths of getMyInfo call this, as does the failure path of
     * getSettings.
     */
    public void dismissLoading() {
        events.dismissLoadingEvent.call();
    }

    /**
     * An empty userId means the user's own page, so the stored login id is queried instead.
     * Loading is dismissed when the response arrives, whether it succeeds or fails.
     */
    public void getMyInfo() {
        String queryUserId = TextUtils.isEmpty(userId.get()) ? AppPreferences.getUserId() : userId.get();
        model.getPersonalInfo(queryUserId)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<PersonalInfoBean>() {
                    @Override
                    public void onSuccess(PersonalInfoBean bean) {
                        // Logs only the location, introduction and image fields of the loaded
                        // profile.
                        Logger.log("getMyInfo state=" + bean.countryOrRegion + ", " + bean.province + ", city=" + bean.city
                                + ", introduction=" + bean.introduction + ", avatar=" + bean.avatar + ", backgroundImg=" + bean.backgroundImg);
                        personalInfo.set(bean);
                        dismissLoading();
                        //关注状态
                        if (bean.followedFlag != null) {
                            notifyFollowed(bean.followedFlag);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Entry point of the loading chain, using the same fallback to the stored login id as
     * getMyInfo. The profile and reward requests start only after the settings succeed. On failure
     * only the loading indicator is dismissed, and neither follow-up request runs. A null settings
     * body still fires settingsLoadedEvent and continues the chain, with the flags left at their
     * previous values.
     */
    public void getSettings() {
        String queryUserId = TextUtils.isEmpty(userId.get()) ? AppPreferences.getUserId() : userId.get();
        model.getPersonalSetting(queryUserId)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<PersonalSettingBean>() {
                    @Override
                    public void onSuccess(PersonalSettingBean personalSettingBean) {
                        if (personalSettingBean != null) {
                            relationAllowed.set(personalSettingBean.allowOthersViewMyRelation);
                            // isVerified is unboxed here. Its default of false means only the
                            // owner's collect setting decides visibility until something sets the
                            // flag.
                            if (personalSettingBean.allowOthersViewMyCollect || isVerified.get()) {
                                relationVisible.set(true);
                            } else {
                                relationVisible.set(false);
                            }
                        }
                        events.settingsLoadedEvent.call();
                        getMyInfo();
                        getRewardPunishment();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Runs only for another user's profile: it returns when userId is null, and when the logged-in
     * user's own id was passed. Only the first record is checked: collectEvent becomes true when
     * its operate is DELETED, false for any other value. An empty or null list posts nothing.
     */
    public void getRewardPunishment() {
        if (userId.get() == null) {
            return;
        }
        if (AppPreferences.isLoggedIn() && userId.get().equals(AppPreferences.getUserId())) {
            return;
        }
        RewardPunishmentBody body = new RewardPunishmentBody();
        body.userId = userId.get();
        body.business = BusinessType.USER;
        model.getRewardPunishments(body)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ResponseObserver<ArrayList<RewardPunishmentBean>>(){
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onSuccess(ArrayList<RewardPunishmentBean> rewardPunishments) {

                        if (CollectionUtils.isNotEmpty(rewardPunishments)) {
                            events.collectEvent.setValue(rewardPunishments.get(0).operate == RewardsPunishmentsOperate.DELETED);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * A cached result is returned without a request, and the body is ignored on that path. For
     * example, a second call with a different body still gets the first response. A failed request
     * leaves the cache null, so the next call tries again.
     */
    public void getShareInfo(ShareBodyBean body) {
        if (shareInfo != null) {
            events.shareEvent.setValue(shareInfo);
            return;
        }
        model.getShareInfo(body)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ResponseObserver<ShareBean>(){
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        shareInfo = shareBean;
                        events.shareEvent.setValue(shareInfo);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    //注册关注状态变化消息
    public void registerMessenger() {
        EventBus.getDefault().register(this, "TAG_REFRESH_TOPIC_LIST_FOLLOW_STATE_CHANGE", UserFollowChangeBean.class, bean -> onFollowChanged(bean));
    }

    /**
     * Non-static inner class. Each field is a one-shot event the view observes, so a value is
     * delivered once rather than replayed.
     */
    public class PersonalEvents {
        public SingleLiveEvent dismissLoadingEvent = new SingleLiveEvent();
        // 是否关注作者
        public SingleLiveEvent<Boolean> followedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> collectEvent = new SingleLiveEvent<>();
        public SingleLiveEvent settingsLoadedEvent = new SingleLiveEvent<>();
    }
}
