/*
 * Holds a user's id, avatar URL and nickname in observable fields for data binding, and adds no
 * loading or other behaviour beyond the base view model.
 */
package com.garvivan.forum.viewmodel.message;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ForumApi;
import androidx.databinding.ObservableField;

public class MessageUserCollectionVM extends BaseViewModel<ForumApi> {

    public ObservableField<String> userId = new ObservableField<>();
    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();

    public MessageUserCollectionVM(@NonNull Application application, ForumApi model) {
        super(application, model);
    }
}
