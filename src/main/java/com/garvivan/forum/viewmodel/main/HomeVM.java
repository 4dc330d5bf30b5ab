package com.garvivan.forum.viewmodel.main;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.activity.game.GameSearchActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.Analytics;
import unnamed.LoginApi;
import unnamed.lr3;
import unnamed.xr3;
import unnamed.zr3;

/**
 * Home view model. currentTab 0 is the attention tab and any other value is the recommend tab.
 */
public class HomeVM extends BaseViewModel<LoginApi> {
    public int currentTab = 0;
    public HomeUiEvents ui = new HomeUiEvents();

    public lr3<String> refreshCommand = new lr3<>(this::refreshAttentionTab);
    public lr3 gameSearchCommand = new lr3<>(() -> openGameSearch());

    public HomeVM(@NonNull Application application, LoginApi model) {
        super(application, model);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void registerEvents() {
        // The page-switch message refreshes the recommend tab. The tab-to-top message is forwarded
        // to whichever tab is current.
        xr3.d().f(this, "TAG_HOME_WANT_PAGE_SWITCH", this::refreshRecommendTab);
        xr3.d().f(this, "TAG_MAIN_TAB_TO_TOP", this::scrollCurrentTabToTop);
    }

    public class HomeUiEvents {
        public zr3 attentionEvent = new zr3<>();
        public zr3 recommendEvent = new zr3<>();
    }

    public void refreshRecommendTab() {
        ui.recommendEvent.b();
    }

    /**
     * This re-broadcasts the scroll-to-top message under a tab-specific tag. Every value other
     * than 0 goes to the recommend tab.
     */
    private void scrollCurrentTabToTop() {
        if (currentTab == 0) {
            xr3.d().j("TAG_TAP_TAP_TAB_TO_TOP_ATTENTION");
        } else {
            xr3.d().j("TAG_TAP_TAP_TAB_TO_TOP_RECOMMEND");
        }
    }

    private void refreshAttentionTab() {
        ui.attentionEvent.b();
    }

    private void openGameSearch() {
        startActivity(GameSearchActivity.class);
        Analytics.trackSearch(3);
    }
}
