/*
 * Relays failed privacy-setting changes back to the view. After registerSettingChangeFail
 * subscribes to the failure message on the event bus, the settingList of each failed request is
 * posted to events.settingList.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.mine.UserSettingChangeBean;
import com.garvivan.forum.entity.mine.UserSettingChangeRequestBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.EventBus;
import unnamed.ForumRepository;
import unnamed.SingleLiveEvent;

public class PrivacySettingVM extends BaseViewModel<ForumRepository> {
    public PrivacySettingEvents events = new PrivacySettingEvents();

    public PrivacySettingVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
    }

    /**
     * Only settingList is forwarded; every other field of the failed request is dropped.
     */
    private void onSettingChangeFail(UserSettingChangeRequestBean bean) {
        events.settingList.setValue(bean.settingList);
    }

    public void registerSettingChangeFail() {
        EventBus.getDefault().register(this, "TAG_USER_SETTING_CHANGE_FAIL", UserSettingChangeRequestBean.class, bean -> onSettingChangeFail(bean));
    }


    public class PrivacySettingEvents {
        public SingleLiveEvent<List<UserSettingChangeBean>> settingList = new SingleLiveEvent<>();
    }
}
