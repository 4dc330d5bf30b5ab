/*
 * Manages notification settings with a master receive-message switch that mirrors the system
 * notification permission, plus three per-type switches whose initial state comes from
 * AutoPlaySettings. A user toggle is posted on EventBus under TAG_USER_SETTING_CHANGE as a
 * one-item UserSettingChangeRequestBean. Changes that fail come back through settingListEvent, and
 * the matching switches are flipped back. While system notifications are off, a toggle opens the
 * system notification settings instead of posting anything. onResume re-reads the permission, so
 * that the banner and the master switch are correct after the user returns from system settings.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.UserSettingChangeBean;
import com.garvivan.forum.entity.mine.UserSettingChangeRequestBean;
import com.garvivan.forum.viewmodel.mine.NotifySettingVM;

import java.util.List;

import unnamed.AppSettingsUtils;
import unnamed.AutoPlaySettings;
import unnamed.NotifySettingBinding;
import unnamed.SettingType;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;
import unnamed.EventBus;

public class NotifySettingActivity extends BaseActivity<NotifySettingBinding, NotifySettingVM> {


    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }

    @Override
    public void initView() {
        // Runs first, so failure feedback is registered before any toggle can post a change.
        viewModel.observeSettingFail();
        setTitleText(getString(R.string.notify_setting));
        // The master switch shows the system permission, not a stored preference.
        binding.receiveMessageSwitch.setSwitchCheck(NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled());
        binding.supportSwitch.setSwitchCheck(AutoPlaySettings.isSupportAndCollectNotifyEnabled());
        binding.newAttentionSwitch.setSwitchCheck(AutoPlaySettings.isNewAttentionNotifyEnabled());
        binding.commentSwitch.setSwitchCheck(AutoPlaySettings.isCommentNotifyEnabled());
        // Listeners are attached after the initial setSwitchCheck calls, and the isPressed guards
        // also filter out those programmatic changes.
        binding.openSettingsView.setOnClickListener(this::onOpenSettingsClick);
        binding.receiveMessageSwitch.setSwitchChangeListener(this::onReceiveMessageToggled);
        binding.supportSwitch.setSwitchChangeListener(this::onSupportToggled);
        binding.newAttentionSwitch.setSwitchChangeListener(this::onNewAttentionToggled);
        binding.commentSwitch.setSwitchChangeListener(this::onCommentToggled);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_notify_setting;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public NotifySettingVM createViewModel() {
        return new ViewModelProvider(this, MineViewModelFactory.getInstance(getApplication())).get(NotifySettingVM.class);
    }

    @Override
    public void initListeners() {
        viewModel.settingEvents.settingListEvent.observe(this, list -> {
            applySettingList(list);
        });
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    private void onOpenSettingsClick(View view) {
        // When notifications are already enabled, this click does nothing.
        if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
            AppSettingsUtils.openNotificationSettings(this);
        }
    }

    private void onReceiveMessageToggled(CompoundButton button, boolean isToggled) {
        // Changes made by setSwitchCheck from code (reverts, applySettingList, onResume) are not
        // presses, so only a finger toggle can post a request.
        if (!button.isPressed()) {
            return;
        }
        if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
            // The master switch is not flipped back here; onResume resets it from the system state
            // when the user returns.
            AppSettingsUtils.openNotificationSettings(this);
        } else {
            postSettingChange(SettingType.RECEIVER_MESSAGE, isToggled);
        }
    }

    private void onSupportToggled(CompoundButton button, boolean isToggled) {
        if (!button.isPressed()) {
            return;
        }
        if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
            // The switch already holds the new value, so negating it restores the old one: an off
            // switch tapped to on reads true and is set back to false.
            binding.supportSwitch.setSwitchCheck(!binding.supportSwitch.getSwitchChecked());
            AppSettingsUtils.openNotificationSettings(this);
        } else {
            postSettingChange(SettingType.SUPPORT_AND_COLLECT, isToggled);
        }
    }

    private void onNewAttentionToggled(CompoundButton button, boolean isToggled) {
        if (!button.isPressed()) {
            return;
        }
        if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
            binding.newAttentionSwitch.setSwitchCheck(!binding.newAttentionSwitch.getSwitchChecked());
            AppSettingsUtils.openNotificationSettings(this);
        } else {
            postSettingChange(SettingType.NEW_ATTENTION, isToggled);
        }
    }

    private void onCommentToggled(CompoundButton button, boolean isToggled) {
        if (!button.isPressed()) {
            return;
        }
        if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
            binding.commentSwitch.setSwitchCheck(!binding.commentSwitch.getSwitchChecked());
            AppSettingsUtils.openNotificationSettings(this);
        } else {
            postSettingChange(SettingType.COMMENT, isToggled);
        }
    }

    // Reverts the switches of settings whose change did not go through
    private void applySettingList(List<UserSettingChangeBean> list) {
        // Each bean carries the value that was requested, so !isCheck restores the previous state;
        // for example, a failed COMMENT change to true sets the comment switch to false. Types not
        // listed here are ignored.
        for (UserSettingChangeBean bean : list) {
            if (bean.settingType == SettingType.SUPPORT_AND_COLLECT) {
                binding.supportSwitch.setSwitchCheck(!bean.isCheck);
            } else if (bean.settingType == SettingType.NEW_ATTENTION) {
                binding.newAttentionSwitch.setSwitchCheck(!bean.isCheck);
            } else if (bean.settingType == SettingType.COMMENT) {
                binding.commentSwitch.setSwitchCheck(!bean.isCheck);
            } else if (bean.settingType == SettingType.RECEIVER_MESSAGE) {
                binding.receiveMessageSwitch.setSwitchCheck(!bean.isCheck);
            }
        }
    }

    public final void postSettingChange(SettingType type, boolean isCheck) {
        // Each request carries exactly one setting, even though it holds a list.
        UserSettingChangeRequestBean requestBean = new UserSettingChangeRequestBean();
        requestBean.settingList.add(new UserSettingChangeBean(type, isCheck));
        // No result comes back on this path; only settingListEvent, observed in initListeners,
        // feeds failures back into the switches.
        EventBus.getDefault().send(requestBean, "TAG_USER_SETTING_CHANGE");
    }

    @Override
    public void onResume() {
        // The banner is shown only while system notifications are disabled.
        binding.permissionBanner.setVisibility(NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        // Runs on every resume, so a permission changed in system settings shows up at once; the
        // change is programmatic, so the isPressed guard keeps it from posting a request.
        binding.receiveMessageSwitch.setSwitchCheck(NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled());
        super.onResume();
    }
}
