/*
 * Shows the settings screen. The title bar and layout come through the base activity hooks, while
 * loading settings and handling changes are left to the settings view model, obtained from the
 * shared mine view-model factory.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.MineSettingVM;

import unnamed.MineSettingBinding;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;

public class MineSettingActivity extends BaseActivity<MineSettingBinding, MineSettingVM> {

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.settings));
        // Settings are loaded first, and the change listener is registered afterwards.
        viewModel.loadSettings();
        viewModel.registerSettingChangeListener();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mine_setting;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public MineSettingVM createViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MineSettingVM.class);
    }

}
