/*
 * Lets the user switch whether others may see their collections and their fans. The switches start
 * from locally stored values. A toggle made by the user's press becomes a one-item change request
 * sent on the event bus under TAG_USER_SETTING_CHANGE. A settingList event from the view model
 * sets each matching switch to the inverse of its reported isCheck.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.UserSettingChangeBean;
import com.garvivan.forum.entity.mine.UserSettingChangeRequestBean;
import com.garvivan.forum.viewmodel.mine.PrivacySettingVM;

import java.util.List;

import unnamed.AutoPlaySettings;
import unnamed.EventBus;
import unnamed.SettingType;
import unnamed.TitleBar;
import unnamed.ActivityPrivacySettingBinding;
import unnamed.MineViewModelFactory;

public class PrivacySettingActivity extends BaseActivity<ActivityPrivacySettingBinding, PrivacySettingVM> {

    /**
     * Only the collect and fans setting types are handled; any other type in the list is ignored.
     */
    private void updateSwitches(List<UserSettingChangeBean> settingList) {
        for (UserSettingChangeBean setting : settingList) {
            if (setting.settingType == SettingType.ALLOW_LOOK_COLLECT) {
                binding.settingLookCollect.setSwitchCheck(!setting.isCheck);
            } else if (setting.settingType == SettingType.ALLOW_LOOK_FANS) {
                binding.settingLookFans.setSwitchCheck(!setting.isCheck);
            }
        }
    }

    @Override
    public int getViewModelId() {
        // 数据绑定中 viewModel 变量的 id
        return 4;
    }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.title;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void initView() {
        // The view model's registration is made before the switch listeners are attached.
        viewModel.registerSettingChangeFail();

        // 设置标题
        setTitleText(getString(R.string.mime_personalCenter_privacy));

        // 初始化按钮状态
        binding.settingLookCollect.setSwitchCheck(AutoPlaySettings.isLookCollectAllowed());
        binding.settingLookFans.setSwitchCheck(AutoPlaySettings.isLookFansAllowed());

        // 监听switch事件
        binding.settingLookCollect.setSwitchChangeListener((buttonView, isChecked) -> onLookCollectToggled(buttonView, isChecked));
        binding.settingLookFans.setSwitchChangeListener((buttonView, isChecked) -> onLookFansToggled(buttonView, isChecked));
    }

    @Override
    public PrivacySettingVM createViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(PrivacySettingVM.class);
    }

    @Override
    public void initListeners() {
        // 隐私设置状态改变
        viewModel.events.settingList.observe(this, settingList -> updateSwitches(settingList));
    }

    private void onLookCollectToggled(CompoundButton buttonView, boolean isChecked) {
        // A change made from code leaves the button unpressed and is not sent, so only the user's
        // own taps create requests.
        if (!buttonView.isPressed()) {
            return;
        }
        saveSetting(SettingType.ALLOW_LOOK_COLLECT, isChecked);
    }

    private void onLookFansToggled(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }
        saveSetting(SettingType.ALLOW_LOOK_FANS, isChecked);
    }

    /**
     * 保存用户修改
     */
    public final void saveSetting(SettingType setting, boolean isChecked) {
        UserSettingChangeRequestBean userSetting = new UserSettingChangeRequestBean();
        userSetting.settingList.add(new UserSettingChangeBean(setting, isChecked));
        EventBus.getDefault().send(userSetting, "TAG_USER_SETTING_CHANGE");
    }
}
