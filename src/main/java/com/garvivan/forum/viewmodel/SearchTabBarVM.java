package com.garvivan.forum.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import androidx.databinding.ObservableField;

/**
 * Base of the screens with a search bar: the typed keyword, the hint shown while it is empty, the
 * clear button and the result list's visibility. Subclasses react to typing in onKeywordChanged.
 */
public class SearchTabBarVM<M> extends BaseViewModel<M> {
    public ObservableField<String> keyword = new ObservableField<>("");
    public ObservableField<String> hint = new ObservableField<>("");
    public ObservableInt clearVisibility = new ObservableInt(View.GONE);
    public ObservableInt listVisibility = new ObservableInt(View.VISIBLE);
    //清空搜索内容
    public BindingCommand clearCommand = new BindingCommand(() -> keyword.set(""));
    //返回
    public BindingCommand backCommand = new BindingCommand(() -> finish());

    public SearchTabBarVM(@NonNull Application application, M model) {
        super(application, model);
        keyword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String text = keyword.get();
                clearVisibility.set(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
                onKeywordChanged();
            }
        });
    }

    /**
     * Called after every change of keyword.
     */
    public void onKeywordChanged() {
    }

    public void setHint(String text) {
        hint.set(text);
    }

    public void setClearVisibility(int visibility) {
        clearVisibility.set(visibility);
    }

    public void setListVisibility(int visibility) {
        listVisibility.set(visibility);
    }
}
