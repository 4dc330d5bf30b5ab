/*
 * Adds nothing to BaseViewModel except fixing its model type to WebApi, passed in with the
 * application.
 */
package com.garvivan.forum.viewmodel.topic;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.WebApi;

public class WebChromeWebVM extends BaseViewModel<WebApi> {

    public WebChromeWebVM(@NonNull Application application, WebApi model) {
        super(application, model);
    }
}
