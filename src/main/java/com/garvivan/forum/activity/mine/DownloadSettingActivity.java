/*
 * Settings screen with one auto-play switch. The switch starts from the value stored in
 * AutoPlaySettings, and user toggles write the new state straight back there. The view model is
 * created through MineViewModelFactory but is used here only for binding.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.DownloadSettingVM;

import unnamed.AutoPlaySettings;
import unnamed.DownloadSettingBinding;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;

public class DownloadSettingActivity extends BaseActivity<DownloadSettingBinding, DownloadSettingVM> {
    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleView;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.download_setting));

        binding.switchView.setSwitchCheck(AutoPlaySettings.isAutoPlayEnabled());
        binding.switchView.setSwitchChangeListener((view, isChecked) -> {
            // Only changes made while the switch is pressed are saved; a change made while the
            // view is not pressed, such as one set from code, returns early and leaves the stored
            // setting alone.
            if (!view.isPressed()) {
                return;
            }
            AutoPlaySettings.setAutoPlayEnabled(isChecked);
        });
    }

    @Override
    public DownloadSettingVM createViewModel() {
        MineViewModelFactory factory= MineViewModelFactory.getInstance(this.getApplication());
        return new ViewModelProvider(this, factory).get(DownloadSettingVM.class);
    }
    @Override public int getViewModelId() {return BR.vm;}
    @Override public int getLayoutId(Bundle savedInstanceState) { return R.layout.activity_download_setting; }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }
}
