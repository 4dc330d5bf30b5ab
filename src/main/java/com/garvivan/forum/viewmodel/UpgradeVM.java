package com.garvivan.forum.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 版本更新VM. The upgrade screen binds nothing from it: UpgradeActivity shows the upgrade info and
 * drives the download itself.
 */
public class UpgradeVM extends BaseViewModel {
    public UpgradeVM(@NonNull Application application) {
        super(application);
    }
}
