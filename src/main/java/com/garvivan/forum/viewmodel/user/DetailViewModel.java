package com.garvivan.forum.viewmodel.user;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * View model of the user detail screen (DetailActivity), bound to its layout as variable 2. The
 * screen creates it through the default factory, hence the Application-only constructor.
 */
public class DetailViewModel extends BaseViewModel {
    public DetailViewModel(@NonNull Application application) {
        super(application);
    }
}
