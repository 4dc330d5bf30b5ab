/*
 * Shows the teen-mode screen: it binds TeenModeVM from the shared factory, sets the title text at
 * size 18 and asks the view model to load its items.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.TeenModeVM;

import unnamed.TeenModeBinding;
import unnamed.TitleBar;
import unnamed.ViewModelFactory;

/**
 * 青少年模式页面
 */
public class TeenModeActivity extends BaseActivity<TeenModeBinding, TeenModeVM> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_teen_mode;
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
    public TeenModeVM createViewModel() {
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(this.getApplication());
        // Getting the instance from ViewModelProvider instead of constructing TeenModeVM keeps the
        // same instance across configuration changes.
        return new ViewModelProvider(this, viewModelFactory).get(TeenModeVM.class);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.teen_mode));
        titleView.setTextSize(18);
        // loadItems runs last, after the title text and size are set.
        viewModel.loadItems();
    }

    @Override
    public TitleBar getTitleBarBinding() {
        // Hands the base class binding.titleBar as this screen's title bar.
        return binding.titleBar;
    }
}
