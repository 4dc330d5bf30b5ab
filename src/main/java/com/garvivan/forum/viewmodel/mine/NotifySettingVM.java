/*
 * Backs the notification settings screen. After observeSettingFail is called, each failed setting
 * change on the bus sends the request's setting list to the screen through settingListEvent.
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

public class NotifySettingVM extends BaseViewModel<ForumRepository> {

    public SettingEvents settingEvents = new SettingEvents();

    public NotifySettingVM(@NonNull Application application, ForumRepository model) {
        super(application, model);

    }

    // 设置修改失败时，把请求中的设置列表发给界面
    private void onSettingChangeFail(UserSettingChangeRequestBean requestBean) {
        settingEvents.settingListEvent.setValue(requestBean.settingList);
    }

    public void observeSettingFail() {
        // Needs to be called once for failures to reach the screen; before that no message is
        // handled.
        EventBus.getDefault().register(this, "TAG_USER_SETTING_CHANGE_FAIL", UserSettingChangeRequestBean.class, requestBean -> onSettingChangeFail(requestBean));
    }

    public class SettingEvents {
        /**
         * A one-shot event, so each failure's list is delivered once.
         */
        public SingleLiveEvent<List<UserSettingChangeBean>> settingListEvent = new SingleLiveEvent();
    }
}
