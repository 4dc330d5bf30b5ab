package com.garvivan.forum.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.login.ServiceSettingBean;
import com.garvivan.forum.entity.mine.PersonalInfoBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.mine.UserSettingBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppPreferences;
import unnamed.AutoPlaySettings;
import unnamed.BusinessType;
import unnamed.EventBus;
import unnamed.ListValidator;
import unnamed.LoginApi;
import unnamed.NetworkType;
import unnamed.NullSafeUtils;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;

/**
 * 首页VM: the main screen's start-up loads (service hosts, user settings, rewards and
 * punishments, the user's profile), the unread message count for the badge, and the bus messages
 * that switch tabs or open the publish menu.
 */
public class MainVM extends BaseViewModel<LoginApi> {
    /** Service setting type whose value is the host of the app's H5 pages. */
    public static final String SETTING_H5_SHOW_HOST = "H5_SHOW_HOST";
    /** Service setting type whose value is the host that uploaded files are read from. */
    public static final String SETTING_UPLOAD_DOMAIN = "UPLOAD_DOMAIN";

    public UiEvents ui = new UiEvents();
    /** The signed-in user's rewards and punishments; showPublishMenu asks it whether they may post. */
    public ListValidator rewardCache = new ListValidator();
    public AppState appState = new AppState();
    /** Signed-in user when the screen was last shown ("" when signed out), to see a change on return. */
    public String lastUserId = signedInUserId();

    public class UiEvents {
        public SingleLiveEvent clearCacheEvent = new SingleLiveEvent();
        public SingleLiveEvent publishEvent = new SingleLiveEvent();
        public SingleLiveEvent selectHomeEvent = new SingleLiveEvent();
        public MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);
    }

    public static class AppState {
        /**
         * Each time the main screen shows again: true when the user signed in or out or another
         * user signed in meanwhile, false when not (e.g. back from the login screen without signing in).
         */
        public MutableLiveData<Boolean> loginEvent = new MutableLiveData<>();

        public MutableLiveData<Boolean> getLoginEvent() {
            return loginEvent;
        }
    }

    public MainVM(@NonNull Application application, LoginApi model) {
        super(application, model);
    }

    public AppState getAppState() {
        return appState;
    }

    @Override
    public void onResume() {
        super.onResume();
        String userId = signedInUserId();
        appState.loginEvent.setValue(!userId.equals(lastUserId));
        lastUserId = userId;
    }

    private static String signedInUserId() {
        return AppPreferences.isLoggedIn() ? AppPreferences.getUserId() : "";
    }

    public void registerBusEvents() {
        //  发帖成功后回到首页
        EventBus.getDefault().register(this, "TAG_TO_MAIN_HOME", () -> ui.selectHomeEvent.call());
        //  回到首页并弹出发布菜单
        EventBus.getDefault().register(this, "TAG_TO_MAIN_HOME_TOPIC_DIALOG", () -> ui.publishEvent.call());
        //  消息已读后重新拉取数量
        EventBus.getDefault().register(this, "TAG_TO_MAIN_MESSAGE_REFRESH", String.class, s -> loadUnreadCount());
        //  从搜索结果打开游戏、圈子或话题后，记下这次搜索
        EventBus.getDefault().register(this, "TAG_ADD_GAME_SEARCH_COUNT", String.class, id -> addSearchRecord(model.api.getGameSearchRecord(id)));
        EventBus.getDefault().register(this, "TAG_ADD_CIRCLE_SEARCH_COUNT", String.class, id -> addSearchRecord(model.api.getCircleSearchRecord(id)));
        EventBus.getDefault().register(this, "TAG_ADD_TOPIC_SEARCH_COUNT", String.class, id -> addSearchRecord(model.api.getTopicSearchRecord(id)));
        //  断网后，各列表先把下载中的游戏标为暂停，再清空下载缓存
        EventBus.getDefault().register(this, "TAG_NETWORK_TYPE_CHANGE", NetworkType.class, type -> {
            if (type == NetworkType.TYPE_NOT_CONNECTED) {
                ui.clearCacheEvent.call();
            }
        });
    }

    private void addSearchRecord(Observable<BaseResponse<String>> request) {
        request.compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                });
    }

    /**
     * 初始化服务域名: keeps the H5 page host and the upload host the server names.
     */
    public void loadServiceDomains() {
        model.getServiceSettings()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<List<ServiceSettingBean>>() {
                    @Override
                    public void onSuccess(List<ServiceSettingBean> settings) {
                        if (settings == null) {
                            return;
                        }
                        for (ServiceSettingBean setting : settings) {
                            if (SETTING_H5_SHOW_HOST.equals(setting.type)) {
                                AppPreferences.setH5ShowHost(setting.value);
                            } else if (SETTING_UPLOAD_DOMAIN.equals(setting.type)) {
                                AppPreferences.setQiniuFileHost(setting.value);
                            }
                        }
                    }
                });
    }

    /**
     * 拉取设置数据 of the signed-in user into local storage.
     */
    public void loadUserSettings() {
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        model.getUserSetting(AppPreferences.getUserId())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<UserSettingBean>() {
                    @Override
                    public void onSuccess(UserSettingBean setting) {
                        if (setting == null) {
                            return;
                        }
                        AutoPlaySettings.setNewComment(NullSafeUtils.isTrue(setting.newComment));
                        AutoPlaySettings.setAllowOthersViewMyRelation(NullSafeUtils.isTrue(setting.allowOthersViewMyRelation));
                        AutoPlaySettings.setAutoJoinCircle(NullSafeUtils.isTrue(setting.autoJoinCircle));
                        AutoPlaySettings.setReceiveMessageNotice(NullSafeUtils.isTrue(setting.receiveMessageNotice));
                        AutoPlaySettings.setLikeAndCollect(NullSafeUtils.isTrue(setting.likeAndCollect));
                        AutoPlaySettings.setNewFollower(NullSafeUtils.isTrue(setting.newFollower));
                        AutoPlaySettings.setAllowOthersViewMyCollect(NullSafeUtils.isTrue(setting.allowOthersViewMyCollect));
                        AutoPlaySettings.setVideoAutoPlay(setting.videoAutoPlay);
                    }
                });
    }

    /**
     * 拉取奖罚记录 of the signed-in user, kept in preferences and in rewardCache.
     */
    public void loadRewardPunishments() {
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        RewardPunishmentBody body = new RewardPunishmentBody();
        body.userId = AppPreferences.getUserId();
        body.business = BusinessType.USER;
        model.api.listRewardPunishments(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<ArrayList<RewardPunishmentBean>>() {
                    @Override
                    public void onSuccess(ArrayList<RewardPunishmentBean> result) {
                        AppPreferences.setUserRewardPunishment(result);
                        rewardCache.setRewardPunishments(BusinessType.USER, result);
                    }
                });
    }

    /**
     * 同步用户状态: refreshes the stored name, avatar and number of the signed-in user.
     */
    public void syncUserState() {
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        model.getPersonalInfo(AppPreferences.getUserId())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<PersonalInfoBean>() {
                    @Override
                    public void onSuccess(PersonalInfoBean info) {
                        if (info == null) {
                            return;
                        }
                        AppPreferences.setMolaNum(info.molaId);
                        AppPreferences.setUserAvatar(info.avatar);
                        AppPreferences.setUserName(info.nickname);
                    }
                });
    }

    /**
     * 获取消息数量 for the badge on the message tab.
     */
    public void loadUnreadCount() {
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        model.getMessageNavigation()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        ui.unreadCount.setValue(count == null ? 0 : count);
                    }
                });
    }
}
