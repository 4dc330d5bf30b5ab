package com.garvivan.forum.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 启动页VM. The launch screen binds nothing from it: LauncherActivity runs the privacy
 * agreement dialogs itself and hands the deep link's parameters to the main screen.
 */
public class LauncherVM extends BaseViewModel {
    public LauncherVM(@NonNull Application application) {
        super(application);
    }
}
