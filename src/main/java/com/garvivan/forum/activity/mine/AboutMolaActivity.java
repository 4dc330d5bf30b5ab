/*
 * Shows the about page: it sets the title bar text and writes a version label into the view
 * model's pageTitle for the layout to display. The view model comes from the shared
 * MineViewModelFactory, and the base class wires binding, view model and toolbar through the
 * overridden hooks.
 */
package com.garvivan.forum.activity.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.mine.AboutMolaVM;

import unnamed.AboutMolaBinding;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;

public class AboutMolaActivity extends BaseActivity<AboutMolaBinding, AboutMolaVM> {
    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleView;
    }
    @Override
    public void initView() {
        setTitleText(getString(R.string.about_mola));
        // version_num_label is a format string, and AppUtils supplies the version name of the
        // running package that fills its placeholder.
        String page_title = String.format(getString(R.string.version_num_label), AppUtils.getAppVersionName());
        viewModel.pageTitle.set(page_title);
    }

    @Override
    public AboutMolaVM createViewModel() {
        MineViewModelFactory factory= MineViewModelFactory.getInstance(this.getApplication());
        return new ViewModelProvider(this, factory).get(AboutMolaVM.class);
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }
    @Override public int getViewModelId() {return BR.vm;}
    @Override public int getLayoutId(Bundle savedInstanceState) { return R.layout.activity_about_mola; }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }
}
