/*
 * Backs the home screen and its two tabs. It turns EventBus messages and a refresh command into
 * one-shot events for the attention and recommend tabs. It also forwards a scroll-to-top request
 * to whichever tab currentTab names.
 */
package com.garvivan.forum.viewmodel.main;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.activity.game.GameSearchActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.Analytics;
import unnamed.LoginApi;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class HomeVM extends BaseViewModel<LoginApi> {
    /**
     * 0 means the attention tab and any other value the recommend tab. The view must keep this
     * current for scrollCurrentTabToTop.
     */
    public int currentTab = 0;
    public HomeUiEvents ui = new HomeUiEvents();

    public BindingCommand<String> refreshCommand = new BindingCommand<>(this::refreshAttentionTab);
    public BindingCommand gameSearchCommand = new BindingCommand<>(() -> openGameSearch());

    public HomeVM(@NonNull Application application, LoginApi model) {
        super(application, model);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void registerEvents() {
        // The screen must call this. A page switch message refreshes the recommend tab, and a
        // tab-to-top message is sent on to the tab in view.
        EventBus.getDefault().register(this, "TAG_HOME_WANT_PAGE_SWITCH", this::refreshRecommendTab);
        EventBus.getDefault().register(this, "TAG_MAIN_TAB_TO_TOP", this::scrollCurrentTabToTop);
    }

    public class HomeUiEvents {
        public SingleLiveEvent attentionEvent = new SingleLiveEvent<>();
        public SingleLiveEvent recommendEvent = new SingleLiveEvent<>();
    }

    public void refreshRecommendTab() {
        ui.recommendEvent.call();
    }

    private void scrollCurrentTabToTop() {
        if (currentTab == 0) {
            EventBus.getDefault().sendNoMsg("TAG_TAP_TAP_TAB_TO_TOP_ATTENTION");
        } else {
            EventBus.getDefault().sendNoMsg("TAG_TAP_TAP_TAB_TO_TOP_RECOMMEND");
        }
    }

    private void refreshAttentionTab() {
        ui.attentionEvent.call();
    }

    private void openGameSearch() {
        startActivity(GameSearchActivity.class);
        // Opens the game search screen and records the search with Analytics, passing 3.
        Analytics.trackSearch(3);
    }
}
