package com.garvivan.forum.viewmodel.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garvivan.forum.activity.game.GameManageActivity;
import com.garvivan.forum.activity.game.GameSearchActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.viewmodel.SearchTabBarVM;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.DownloadManager;
import unnamed.GameRepository;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.lr3;
import unnamed.xr3;
import unnamed.zr3;

/**
 * Game tab view model. Both commands open a page, and management is gated on login.
 */
public class GameVM extends SearchTabBarVM<GameRepository> {

    public lr3 manageCommand;
    public lr3 searchCommand;
    /** The game that a row of the tab's pages asked to download, once its record has come. */
    public zr3<MyGameItemBean> downloadEvent = new zr3<>();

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

    /**
     * The rows of the recommended, ranking and coming soon pages ask for a download by posting the
     * game's id on "DOWNLOAD_GET_GAME_INFO"; the tab takes it for as long as its pages show.
     */
    public void registerEvents() {
        xr3.d().e(this, "DOWNLOAD_GET_GAME_INFO", String.class, this::loadGameInfo);
    }

    public void loadGameInfo(String gameId) {
        model.getGameInfo(gameId)
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<MyGameItemBean>() {
                    @Override
                    public void onSuccess(MyGameItemBean gameItem) {
                        if (gameItem != null) {
                            downloadEvent.setValue(gameItem);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    public void downloadGame(MyGameItemBean gameItem) {
        GameDownloadRequestBean request = new GameDownloadRequestBean();
        request.gameItem = gameItem;
        DownloadManager.getInstance().enqueue(request);
    }
}
