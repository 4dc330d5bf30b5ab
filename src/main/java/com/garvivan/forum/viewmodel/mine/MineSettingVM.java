/*
 * Keeps the user's settings screen in step with locally stored preferences and with the server. On
 * construction it copies each stored flag from AutoPlaySettings, plus the user id, into
 * userSetting, the one object that later changes are merged into. After
 * registerSettingChangeListener is called, every UserSettingChangeRequestBean posted under the
 * change tag goes through saveSettingChange. There, applyChanges writes the request into
 * userSetting, the whole object is sent to the repository, and on success the server's copy is
 * written back to AutoPlaySettings. The remaining commands only open other screens.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.mine.AboutMolaActivity;
import com.garvivan.forum.activity.mine.AccountSafeActivity;
import com.garvivan.forum.activity.mine.DownloadSettingActivity;
import com.garvivan.forum.activity.mine.NotifySettingActivity;
import com.garvivan.forum.activity.mine.PrivacySettingActivity;
import com.garvivan.forum.activity.mine.TeenModeActivity;
import com.garvivan.forum.activity.mine.UniversalSettingActivity;
import com.garvivan.forum.activity.mine.WebChromeActivity;
import com.garvivan.forum.entity.mine.UserSettingBean;
import com.garvivan.forum.entity.mine.UserSettingChangeBean;
import com.garvivan.forum.entity.mine.UserSettingChangeRequestBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AgreementType;
import unnamed.AppPreferences;
import unnamed.AutoPlaySettings;
import unnamed.BindingCommand;
import unnamed.ForumRepository;
import unnamed.IntentKeys;
import unnamed.EventBus;
import unnamed.NullSafeUtils;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.MainThreadToast;
import unnamed.VoidAction;

public class MineSettingVM extends BaseViewModel<ForumRepository> {
    public MineSettingVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
        // Field initializers run after super returns and before this line, so userSetting already
        // exists when loadSettings fills it, even though its declaration comes later in the file.
        loadSettings();
    }

    /**
     * Shared state: it is filled from local storage at construction, then changed in place by
     * applyChanges and sent whole by saveSettingChange, so a save always carries every setting and
     * not only the changed ones.
     */
    public UserSettingBean userSetting = new UserSettingBean();

    public BindingCommand accountSafeCommand = new BindingCommand<>(() -> openAccountSafe());
    public BindingCommand privacyCommand = new BindingCommand<>(() -> openPrivacySetting());
    public BindingCommand notifyCommand = new BindingCommand<>(() -> openNotifySetting());
    public BindingCommand universalCommand = new BindingCommand<>(() -> openUniversalSetting());
    public BindingCommand downloadCommand = new BindingCommand<>(() -> openDownloadSetting());
    public BindingCommand teenModeCommand = new BindingCommand<>(() -> openTeenMode());

    /**
     * Both agreement commands open the same web screen and differ only in the AgreementType value
     * put under IntentKeys.AGREEMENT_TYPE.
     */
    public BindingCommand personalInfoCommand = new BindingCommand<>(new VoidAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString(IntentKeys.AGREEMENT_TYPE, AgreementType.PERSONAL_INFORMATION.getValue());
            startActivity(WebChromeActivity.class, bundle);
        }
    });
    public BindingCommand thirdPartyCommand = new BindingCommand<>(new VoidAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString(IntentKeys.AGREEMENT_TYPE, AgreementType.THIRD_PARTY_SHARING.getValue());
            startActivity(WebChromeActivity.class, bundle);
        }
    });
    public BindingCommand aboutCommand = new BindingCommand<>(() -> openAboutMola());

    private void openAccountSafe() {
        startActivity(AccountSafeActivity.class);
    }

    private void openPrivacySetting() {
        startActivity(PrivacySettingActivity.class);
    }

    private void openNotifySetting() {
        startActivity(NotifySettingActivity.class);
    }

    private void openUniversalSetting() {
        startActivity(UniversalSettingActivity.class);
    }

    private void openDownloadSetting() {
        startActivity(DownloadSettingActivity.class);
    }

    private void openTeenMode() {
        startActivity(TeenModeActivity.class);
    }

    private void openAboutMola() {
        startActivity(AboutMolaActivity.class);
    }

    /**
     * Static entry point used from the save callback; it only forwards to applySettings on vm.
     */
    public static void updateSettingsView(MineSettingVM vm, UserSettingBean setting) {
        vm.applySettings(setting);
    }

    /**
     * Writes a server-returned settings object into AutoPlaySettings. The seven flags go through
     * NullSafeUtils.isTrue before they are stored, while videoAutoPlay is stored as received.
     * userSetting itself is not touched here.
     */
    public final void applySettings(UserSettingBean setting) {
        AutoPlaySettings.setNewComment(NullSafeUtils.isTrue(setting.newComment));
        AutoPlaySettings.setAllowOthersViewMyRelation(NullSafeUtils.isTrue(setting.allowOthersViewMyRelation));
        AutoPlaySettings.setAutoJoinCircle(NullSafeUtils.isTrue(setting.autoJoinCircle));
        AutoPlaySettings.setReceiveMessageNotice(NullSafeUtils.isTrue(setting.receiveMessageNotice));
        AutoPlaySettings.setLikeAndCollect(NullSafeUtils.isTrue(setting.likeAndCollect));
        AutoPlaySettings.setNewFollower(NullSafeUtils.isTrue(setting.newFollower));
        AutoPlaySettings.setAllowOthersViewMyCollect(NullSafeUtils.isTrue(setting.allowOthersViewMyCollect));
        AutoPlaySettings.setVideoAutoPlay(setting.videoAutoPlay);
    }

    /**
     * applyChanges runs first, so the request sends the already merged userSetting.
     * doOnSubscribe(this) hands the subscription to the view model, and the two transformers set
     * threads and map errors before ResponseObserver routes the result to onSuccess or onFailure.
     */
    public void saveSettingChange(UserSettingChangeRequestBean request) {
        applyChanges(request);
        model.saveUserSetting(userSetting)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<UserSettingBean>() {
                    // On failure the same request is reposted unchanged under the failure tag, and
                    // userSetting is left holding the merged values that were not saved.
                    @Override
                    public void onFailure(Throwable throwable) {
                        MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.setting_change_fail), 5);
                        EventBus.getDefault().send(request, "TAG_USER_SETTING_CHANGE_FAIL");

                    }

                    @Override
                    public void onSuccess(UserSettingBean userSettingBean) {
                        updateSettingsView(MineSettingVM.this, userSettingBean);
                    }
                });
    }

    /**
     * Copies each entry's isCheck onto the matching userSetting field, except PLAY_VIDEO_STATE,
     * which copies videoState instead. Entries are applied in list order, so when one type appears
     * twice the later entry wins: for example, [COMMENT true, COMMENT false] leaves newComment
     * false. A type with no case here is ignored.
     */
    public final void applyChanges(UserSettingChangeRequestBean request) {
        for (UserSettingChangeBean change : request.settingList) {
            switch (change.settingType) {
                case COMMENT:
                    userSetting.newComment = change.isCheck;
                    break;
                case NEW_ATTENTION:
                    userSetting.newFollower = change.isCheck;
                    break;
                case ALLOW_LOOK_FANS:
                    userSetting.allowOthersViewMyRelation = change.isCheck;
                    break;
                // WIFI_PLAY_VIDEO sets autoPlayVideoOnWifi, a field that loadSettings does not
                // read from local storage and applySettings does not write back.
                case WIFI_PLAY_VIDEO:
                    userSetting.autoPlayVideoOnWifi = change.isCheck;
                    break;
                case RECEIVER_MESSAGE:
                    userSetting.receiveMessageNotice = change.isCheck;
                    break;
                case ALLOW_LOOK_COLLECT:
                    userSetting.allowOthersViewMyCollect = change.isCheck;
                    break;
                case SUPPORT_AND_COLLECT:
                    userSetting.likeAndCollect = change.isCheck;
                    break;
                case ATTENTION_GAME_CIRCLE:
                    userSetting.autoJoinCircle = change.isCheck;
                    break;
                case PLAY_VIDEO_STATE:
                    userSetting.videoAutoPlay = change.videoState;
                    break;
            }
        }
    }

    /**
     * Saves only happen after this call, because the constructor does not subscribe.
     * this::saveSettingChange receives each UserSettingChangeRequestBean posted under the change
     * tag.
     */
    public void registerSettingChangeListener() {
        EventBus.getDefault().register(this, "TAG_USER_SETTING_CHANGE", UserSettingChangeRequestBean.class, this::saveSettingChange);
    }

    /**
     * Reverse of applySettings: reads each stored value back into userSetting, and also takes the
     * user id from AppPreferences, which applySettings never writes.
     */
    public void loadSettings() {
        userSetting.allowOthersViewMyCollect = AutoPlaySettings.getAllowOthersViewMyCollect();
        userSetting.userId = AppPreferences.getUserId();
        userSetting.allowOthersViewMyRelation = AutoPlaySettings.getAllowOthersViewMyRelation();
        userSetting.autoJoinCircle = AutoPlaySettings.getAutoJoinCircle();
        userSetting.likeAndCollect = AutoPlaySettings.getLikeAndCollect();
        userSetting.newComment = AutoPlaySettings.getNewComment();
        userSetting.newFollower = AutoPlaySettings.getNewFollower();
        userSetting.receiveMessageNotice = AutoPlaySettings.getReceiveMessageNotice();
        userSetting.videoAutoPlay = AutoPlaySettings.getVideoAutoPlay();
    }

}
