/*
 * Holds no state or behaviour of its own and only passes the application and TopicApi model to
 * BaseViewModel.
 */
package com.garvivan.forum.viewmodel.topic;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.TopicApi;

public class TikTokVM extends BaseViewModel<TopicApi> {
    public TikTokVM(@NonNull Application application, TopicApi model) {
        super(application, model);
    }
}
