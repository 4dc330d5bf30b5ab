/*
 * Backs the personal "mine" screen by fetching the signed-in user's profile, privacy setting and
 * share data through ForumRepository, then keeping the results in observable fields and small
 * caches. The view is signalled through the single-shot events in MineEvents. Each load reads the
 * user id from AppPreferences and runs on the IO scheduler, with results delivered on the main
 * thread. On failure, the network-error event is raised only when the device is offline. Binding
 * commands route taps to activity launches or to a full refresh, and EventBus can trigger a
 * profile reload once registerInfoRefresh has been called.
 */
package com.garvivan.forum.viewmodel.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.garvivan.forum.activity.mine.EditPersonalInformationActivity;
import com.garvivan.forum.activity.mine.MyAttentionsActivity;
import com.garvivan.forum.activity.mine.MyFansActivity;
import com.garvivan.forum.entity.mine.PersonalInfoBean;
import com.garvivan.forum.entity.mine.PersonalSettingBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppPreferences;
import unnamed.AreaRepository;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.ForumRepository;
import unnamed.Logger;
import androidx.databinding.ObservableField;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.ValueCallback;

public class MineVM extends BaseViewModel<ForumRepository> {
    /**
     * Holds the last profile fetched by loadPersonalInfo and stays null until the first successful
     * response.
     */
    public ObservableField<PersonalInfoBean> personalInfo = new ObservableField<>();

    /**
     * Mirrors the privacy flag allowOthersViewMyCollect. It starts false and keeps its old value
     * if the settings response is null.
     */
    public ObservableField<Boolean> allowViewCollect = new ObservableField<>(false);

    public BindingCommand editInfoCommand = new BindingCommand(() -> openEditInfo());

    public BindingCommand fansCommand = new BindingCommand(() -> openFans());

    public BindingCommand attentionsCommand = new BindingCommand(() -> openAttentions());

    /**
     * Last share payload fetched. Paired with shareKey, it lets loadShareInfo skip the request for
     * a share type it already has.
     */
    public ShareBean shareInfo = null;

    /**
     * Reloads the profile and then posts the mine-info update on EventBus; the post is sent right
     * away and does not wait for the reload to finish.
     */
    public BindingCommand refreshCommand = new BindingCommand(() -> refreshAll());

    public MineEvents events = new MineEvents();

    /**
     * Share type that the cached shareInfo belongs to. It is only compared when shareInfo is
     * non-null, so its starting value never causes a cache hit.
     */
    public String shareKey = "";

    /**
     * Area data for world states and provinces is loaded each time the view model is built, using
     * the application context rather than an activity.
     */
    public MineVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
        AreaRepository.loadWorldStates(application.getApplicationContext());
        AreaRepository.loadProvinces(application.getApplicationContext());
    }

    private void refreshAll() {
        loadPersonalInfo();
        notifyInfoUpdated();
    }

    private void openEditInfo() {
        startActivity(EditPersonalInformationActivity.class);
    }

    private void openFans() {
        startActivity(MyFansActivity.class);
    }

    private void openAttentions() {
        startActivity(MyAttentionsActivity.class);
    }

    public void hideLoading() {
        events.hideLoadingEvent.call();
    }

    /**
     * 通知更新个人资料
     */
    public void notifyInfoUpdated() {
        EventBus.getDefault().sendNoMsg("TAG_TO_UPDATE_MINE_INFO");
    }

    public void refreshInfoView() {
        events.infoChangedEvent.call();
    }

    /**
     * 根据userId查询个人用户资料信息
     */
    public void loadPersonalInfo() {
        String userId = AppPreferences.getUserId();
        // doOnSubscribe(this) hands the Disposable to BaseViewModel, which keeps it with this view
        // model's other subscriptions.
        model.getPersonalInfo(userId)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<PersonalInfoBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Loading is hidden on every failure. The network-error event follows only
                        // when the device is offline, so other failures give the view no event.
                        hideLoading();
                        if (!NetworkUtils.isConnected()) {
                            events.networkErrorEvent.call();
                        }
                    }
                    @Override
                    public void onSuccess(PersonalInfoBean personalInfoBean) {
                        Logger.info("getMyInfo state=" + personalInfoBean.countryOrRegion + ", " + personalInfoBean.province +
                                ", city=" + personalInfoBean.city + ", introduction=" + personalInfoBean.introduction + ", avatar=" + personalInfoBean.avatar +
                                ", , gender=" + personalInfoBean.genderShowFlag);
                        // AppPreferences is written before refreshInfoView fires, so anything
                        // reading it on infoChangedEvent already sees the new molaId, avatar and
                        // nickname.
                        personalInfo.set(personalInfoBean);
                        AppPreferences.setMolaNum(personalInfoBean.molaId);
                        AppPreferences.setUserAvatar(personalInfoBean.avatar);
                        AppPreferences.setUserName(personalInfoBean.nickname);
                        refreshInfoView();
                        hideLoading();
                    }
                });
    }

    /**
     * 查询隐私设置
     */
    public void loadPersonalSetting() {
        String userId = AppPreferences.getUserId();
        model.getPersonalSetting(userId)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<PersonalSettingBean>() {

                    @Override
                    public void onSuccess(PersonalSettingBean personalSettingBean) {
                        // A null body still counts as loaded: the flag keeps its previous value,
                        // but settingLoadedEvent fires anyway.
                        if (personalSettingBean != null) {
                            allowViewCollect.set(personalSettingBean.allowOthersViewMyCollect);
                        }
                        events.settingLoadedEvent.call();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // No loading indicator is hidden on this path; only an offline state is
                        // reported.
                        if (!NetworkUtils.isConnected()) {
                            events.networkErrorEvent.call();
                        }
                    }
                });
    }

    /**
     * 获取分享信息，同一类型已获取过时直接复用
     */
    public void loadShareInfo(ShareBodyBean bodyBean, String shareType) {
        // A cache hit depends on shareType alone. For example, two calls with "post" but different
        // bodyBean values return the first ShareBean without a second request, while a later
        // "video" call fetches and replaces both shareInfo and shareKey.
        if (shareInfo != null && shareKey.equals(shareType)) {
            events.shareEvent.setValue(shareInfo);
            return;
        }
        model.getShareInfo(bodyBean)
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ResponseObserver<ShareBean>() {

                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        // The cache is updated only on success, so a failed request leaves the
                        // previous type's entry in place.
                        shareInfo = shareBean;
                        shareKey = shareType;
                        events.shareEvent.setValue(shareBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (!NetworkUtils.isConnected()) {
                            events.networkErrorEvent.call();
                        }
                    }
                });
    }

    public void registerInfoRefresh() {
        // Each reload through this callback repeats the AppPreferences writes and events of
        // loadPersonalInfo; the String payload is ignored.
        EventBus.getDefault().register(this, "TAG_TO_UPDATE_PERSONAL_INFO", String.class, new ValueCallback<String>() {
            @Override
            public void call(String s) {
                loadPersonalInfo();
            }
        });
    }

    /**
     * shareEvent carries the fetched ShareBean to the view, while the other events carry no value
     * and are fired with call().
     */
    public class MineEvents {
        public SingleLiveEvent infoChangedEvent = new SingleLiveEvent();
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<ShareBean>();
        public SingleLiveEvent hideLoadingEvent = new SingleLiveEvent();
        public SingleLiveEvent settingLoadedEvent = new SingleLiveEvent();
        public SingleLiveEvent networkErrorEvent = new SingleLiveEvent();
    }
}
