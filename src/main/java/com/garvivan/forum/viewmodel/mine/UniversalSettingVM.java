/*
 * After observeSettingFailure has registered for "TAG_USER_SETTING_CHANGE_FAIL", each such
 * message's setting list is posted to settingList, so the view can show those settings again.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.mine.UserSettingChangeBean;
import com.garvivan.forum.entity.mine.UserSettingChangeRequestBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ForumRepository;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class UniversalSettingVM extends BaseViewModel<ForumRepository> {
    public SettingEvents settingEvents = new SettingEvents();

    /**
     * 暴露一些界面事件
     */
    public class SettingEvents {
        public SingleLiveEvent<List<UserSettingChangeBean>> settingList = new SingleLiveEvent<>();
    }

    public UniversalSettingVM(@NonNull Application application, ForumRepository repository) {
        super(application, repository);
    }

    /**
     * resetBean is read without a null check. Its settingList is posted as it arrives.
     */
    private void applySettings(UserSettingChangeRequestBean resetBean) {
        settingEvents.settingList.setValue(resetBean.settingList);
    }

    public void observeSettingFailure() {
        EventBus.getDefault().register(this, "TAG_USER_SETTING_CHANGE_FAIL", UserSettingChangeRequestBean.class, this::applySettings);
    }

}
