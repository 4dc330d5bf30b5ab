package com.garvivan.forum.viewmodel.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.activity.game.GameManageActivity;
import com.garvivan.forum.activity.game.GameSearchActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.viewmodel.SearchTabBarVM;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.GameRepository;
import unnamed.lr3;
import unnamed.zr3;

/**
 * Game tab view model. Both commands open a page, and management is gated on login.
 */
public class GameVM extends SearchTabBarVM<GameRepository> {

    public lr3 manageCommand;
    public lr3 searchCommand;

    public GameVM(@NonNull Application application, GameRepository model) {
        super(application, model);
        manageCommand = new lr3<>(() -> openManage());
        // Despite its name, clearKeyword opens GameSearchActivity and records the search event.
        searchCommand = new lr3<>(this::clearKeyword);
        new SingleEvents();
    }

    public class SingleEvents {
        public SingleEvents() {
            new zr3<>();
            new zr3<>();
        }
    }

    private void clearKeyword() {
        startActivity(GameSearchActivity.class);
        Analytics.trackGameSearch();
    }

    /**
     * Signed-out users go to LoginActivity instead of the management page.
     */
    public final void openManage() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(GameManageActivity.class);
    }
}
