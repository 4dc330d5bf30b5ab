/*
 * Hosts the area picker screen: it supplies its layout, binds SelectAreaVM through the shared
 * ViewModelFactory and sets the title, leaving any selection behaviour to the view model and
 * layout.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.SelectAreaVM;

import unnamed.SelectAreaBinding;
import unnamed.TitleBar;
import unnamed.ViewModelFactory;

/**
 * 选择地区页面
 */
public class SelectAreaActivity extends BaseActivity<SelectAreaBinding, SelectAreaVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_area;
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
    public SelectAreaVM createViewModel() {
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(SelectAreaActivity.this.getApplication());
        // Getting the instance from ViewModelProvider keeps the same view model across
        // configuration changes of this activity.
        return new ViewModelProvider(this, viewModelFactory).get(SelectAreaVM.class);
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.edit_area));
    }

    @Override
    public TitleBar getTitleBarBinding() {
        // Hands the base class binding.titleBar as this screen's title bar.
        return binding.titleBar;
    }
}
