/*
 * Backs the game tab. Its commands open the manage screen, behind a login check, and the search
 * screen. Download requests posted on EventBus with a game id are turned into the full game record
 * and emitted on downloadEvent. downloadGame queues a record with DownloadManager.
 */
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
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameVM extends SearchTabBarVM<GameRepository> {

    public BindingCommand manageCommand;
    public BindingCommand searchCommand;
    /** The game that a row of the tab's pages asked to download, once its record has come. */
    public SingleLiveEvent<MyGameItemBean> downloadEvent = new SingleLiveEvent<>();

    public GameVM(@NonNull Application application, GameRepository model) {
        super(application, model);
        // manageCommand goes through openManage. searchCommand goes through clearKeyword, which
        // opens the search screen and records the visit with Analytics.
        manageCommand = new BindingCommand<>(() -> openManage());
        searchCommand = new BindingCommand<>(this::clearKeyword);
        new SingleEvents();
    }

    public class SingleEvents {
        public SingleEvents() {
            new SingleLiveEvent<>();
            new SingleLiveEvent<>();
        }
    }

    private void clearKeyword() {
        startActivity(GameSearchActivity.class);
        Analytics.trackGameSearch();
    }

    /**
     * A signed-out user gets the login screen instead of the manage screen.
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
        EventBus.getDefault().register(this, "DOWNLOAD_GET_GAME_INFO", String.class, this::loadGameInfo);
    }

    public void loadGameInfo(String gameId) {
        // Runs the request on the io scheduler and delivers on the main thread. A null record or a
        // failure emits nothing, so the view only hears about games whose record arrived.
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
        // Wraps the record in a GameDownloadRequestBean and queues it on the shared
        // DownloadManager instance.
        GameDownloadRequestBean request = new GameDownloadRequestBean();
        request.gameItem = gameItem;
        DownloadManager.getInstance().enqueue(request);
    }
}
