/*
 * Holds no state or behaviour of its own. It only passes the application and repository to
 * BaseViewModel.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ForumRepository;

public class WebChromeVM extends BaseViewModel<ForumRepository> {
    public WebChromeVM(@NonNull Application application, ForumRepository repository) {
        super(application, repository);
    }
}
