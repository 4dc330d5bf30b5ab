/*
 * Screen for a user's details that supplies the layout and the binding variable id to the base
 * activity, which creates its view model from the second type argument.
 */
package com.garvivan.forum.activity.user;

import android.os.Bundle;

import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.user.DetailViewModel;

import unnamed.ActivityDetailBinding;

// 用户详情页面
public class DetailActivity extends BaseActivity<ActivityDetailBinding, DetailViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_detail;
    }

    @Override
    public int getViewModelId() {
        return 2;
    }
}
