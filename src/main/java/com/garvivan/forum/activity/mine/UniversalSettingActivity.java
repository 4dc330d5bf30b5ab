/*
 * Edits two user settings, the video autoplay mode and the game-circle follow switch. initView
 * seeds the widgets from AutoPlaySettings before it attaches their listeners, so seeding sends
 * nothing. When the user changes a setting, sendSettingChange wraps it in a request holding one
 * setting and posts it on the TAG_USER_SETTING_CHANGE EventBus tag. Setting lists delivered by the
 * view model are written back to the same widgets through applySettingStates.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.UserSettingChangeBean;
import com.garvivan.forum.entity.mine.UserSettingChangeRequestBean;
import com.garvivan.forum.viewmodel.mine.UniversalSettingVM;

import java.util.List;

import unnamed.AutoPlaySettings;
import unnamed.EventBus;
import unnamed.TitleBar;
import unnamed.UniversalSettingBinding;
import unnamed.SettingType;
import unnamed.ViewModelFactory;

/**
 * 通用设置页
 */
public class UniversalSettingActivity extends BaseActivity<UniversalSettingBinding, UniversalSettingVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_universal_setting;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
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
    public UniversalSettingVM createViewModel() {
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(this.getApplication());
        return new ViewModelProvider(this, viewModelFactory).get(UniversalSettingVM.class);
    }

    @Override
    public void initView() {
        // Failure observation is set up before any widget is able to send a change.
        viewModel.observeSettingFailure();
        setTitleText(getString(R.string.universal_setting));
        //视频播放
        String videoState = AutoPlaySettings.getVideoPlayState();
        // Maps the stored state string to a radio id: null or ALL picks rb_all, WIFI picks
        // rb_wifi, and any other value, such as NO, picks rb_no.
        binding.videoStateGroup.check(videoState == null ? R.id.rb_all : (videoState.equals("ALL") ? R.id.rb_all : (videoState.equals("WIFI") ? R.id.rb_wifi : R.id.rb_no)));
        //关注
        binding.attentionSwitch.setSwitchCheck(AutoPlaySettings.isAttentionGameCircleOn());
        binding.attentionSwitch.setSwitchChangeListener((buttonView, isChecked) -> onAttentionChanged(buttonView, isChecked));
        // The listener is attached after the check above, so the initial selection does not send a
        // change event.
        binding.videoStateGroup.setOnCheckedChangeListener((group, checkedId) -> onVideoStateChanged(group, checkedId));
    }

    @Override
    public void initListeners() {
        // The view model's setting list drives the widgets, keeping them in step with what it
        // reports.
        viewModel.settingEvents.settingList.observe(this, settingList -> applySettingStates(settingList));
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    //关注游戏圈设置变更
    private void onAttentionChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a press counts, so calls to setSwitchCheck from initView or applySettingStates do
        // not send the change back out.
        if (!buttonView.isPressed()) return;
        sendSettingChange(SettingType.ATTENTION_GAME_CIRCLE, isChecked, null);
    }

    //视频播放设置变更
    private void onVideoStateChanged(RadioGroup radioGroup, int i) {
        // Each radio id maps back to the string that initView reads, and the boolean goes out as
        // false for this type. An id not listed here sends nothing.
        switch (i) {
            case R.id.rb_all:
                sendSettingChange(SettingType.PLAY_VIDEO_STATE, false, "ALL");
                break;
            case R.id.rb_no:
                sendSettingChange(SettingType.PLAY_VIDEO_STATE, false, "NO");
                break;
            case R.id.rb_wifi:
                sendSettingChange(SettingType.PLAY_VIDEO_STATE, false, "WIFI");
                break;
        }
    }

    /**
     * Walks every returned setting and updates only the widget for its type; types other than the
     * two handled here are ignored.
     */
    private void applySettingStates(List<UserSettingChangeBean> settingList) {
        for (UserSettingChangeBean bean : settingList) {
            SettingType type = bean.settingType;
            if (type == SettingType.PLAY_VIDEO_STATE) {
                String videoState = bean.videoState;
                // Same mapping as in initView: null or "ALL" gives all, "WIFI" gives wifi,
                // anything else gives no.
                binding.videoStateGroup.check(videoState == null ? R.id.rb_all
                        : (videoState.equals("ALL") ? R.id.rb_all
                        : (videoState.equals("WIFI") ? R.id.rb_wifi : R.id.rb_no))
                );
            } else if (type == SettingType.ATTENTION_GAME_CIRCLE) {
                binding.attentionSwitch.setSwitchCheck(!bean.isCheck);
            }
        }
    }

    /**
     * Builds a request holding exactly one setting: the type and flag come from the caller, plus
     * videoState, which is null for the follow switch and ALL, NO or WIFI for video. Example:
     * tapping rb_wifi sends PLAY_VIDEO_STATE, false and WIFI.
     */
    public final void sendSettingChange(SettingType type, boolean isChecked, String videoState) {
        UserSettingChangeRequestBean bean = new UserSettingChangeRequestBean();
        UserSettingChangeBean setting = new UserSettingChangeBean(type, isChecked);
        setting.videoState = videoState;
        bean.settingList.add(setting);
        EventBus.getDefault().send(bean, "TAG_USER_SETTING_CHANGE");
    }
}
