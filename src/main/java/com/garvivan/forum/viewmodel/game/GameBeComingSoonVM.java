/*
 * Loads the upcoming-games list a page at a time and keeps it as one flat list of date rows and
 * game rows. A request from loadPage goes to onPageLoaded, which records the paging state and
 * appends rows, clearing the list first for page 1. subscribe and cancelSubscribe go through the
 * repository and, on success, setSubscribed changes the row in place. The screen calls
 * registerBusEvents to have download, install and reservation changes redrawn on matching rows,
 * and onDestroy drops those handlers. Rows are found by items.indexOf and redrawn through adapter,
 * so items and the adapter's positions are assumed to line up.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.game.GameBeComingSoonBean;
import com.garvivan.forum.entity.game.GameBeComingSoonInfo;
import com.garvivan.forum.entity.game.GameBeComingSoonItemBean;
import com.garvivan.forum.entity.game.GameSubscribeChangeBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.BindingCommand;
import unnamed.ComingSoonGameAdapter;
import unnamed.DownloadManager;
import unnamed.EventBus;
import unnamed.GameItem;
import unnamed.GameRepository;
import unnamed.ReleaseDateItem;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TaggedViewModel;

/**
 * Upcoming games, a page at a time: each day of the server's records gives a date row followed by
 * that day's games. Games can be reserved (or the reservation cancelled) and, once out, opened or
 * downloaded from their row.
 */
public class GameBeComingSoonVM extends BaseViewModel<GameRepository> {
    /**
     * Sent as the page size with every request, whichever page is asked for.
     */
    private static final int PAGE_SIZE = 10;

    /** Pages are 1-based; page 1 replaces the list. */
    public int currentPage = 1;
    /**
     * Starts at 1 so that loadNextPage does nothing before the first response arrives.
     */
    public int totalPages = 1;
    /** The last page received. */
    public GameBeComingSoonBean comingSoon;

    /**
     * Rows appear in the order of the server's records, each date row followed by that day's
     * games; notifyRow uses an index in this list as the adapter position.
     */
    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();
    /**
     * Rows whose getData() equals "date" get the header layout and every other row gets the game
     * layout; both bind their row under BR.vm.
     */
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        if ("date".equals(item.getData())) {
            itemBinding.set(BR.vm, R.layout.item_game_becoming_soon_header);
        } else {
            itemBinding.set(BR.vm, R.layout.item_game_becoming_soon);
        }
    });
    /**
     * notifyRow and the bus handlers redraw rows through this instance, so only a list using it
     * sees those updates.
     */
    public final ComingSoonGameAdapter adapter = new ComingSoonGameAdapter();

    public Ui ui = new Ui();

    /**
     * One-shot events for the screen: refreshStartEvent comes before the first load,
     * refreshEndEvent after each request ends, and firstDateEvent once page 1's rows are in place.
     */
    public class Ui {
        public SingleLiveEvent refreshStartEvent = new SingleLiveEvent();
        public SingleLiveEvent refreshEndEvent = new SingleLiveEvent();
        public SingleLiveEvent<String> openDetailEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<GameItem> cancelSubscribeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent firstDateEvent = new SingleLiveEvent();
    }

    /**
     * A refresh always restarts at page 1, which clears the list when the response arrives; unlike
     * loadComingSoon, it does not send refreshStartEvent.
     */
    public BindingCommand refreshCommand = new BindingCommand<>(() -> loadPage(1));
    public BindingCommand loadMoreCommand = new BindingCommand<>(this::loadNextPage);

    public GameBeComingSoonVM(@NonNull Application application, GameRepository model) {
        super(application, model);
    }

    /** First load: shows the refresh indicator and asks for page 1. */
    public void loadComingSoon() {
        ui.refreshStartEvent.call();
        loadPage(1);
    }

    public void loadNextPage() {
        // With currentPage 2 and totalPages 3 this asks for page 3; at 3 of 3 nothing is
        // requested.
        if (currentPage < totalPages) {
            loadPage(currentPage + 1);
        }
    }

    /**
     * The requested page is captured and handed to onPageLoaded, so currentPage only moves once a
     * response arrives.
     */
    public void loadPage(int page) {
        model.api.getComingSoonGames(page, PAGE_SIZE)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<GameBeComingSoonBean>() {
                    @Override
                    public void onResult(GameBeComingSoonBean bean) {
                        onPageLoaded(page, bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failure also sends refreshEndEvent, so the indicator stops whether or
                        // not the request worked.
                        ui.refreshEndEvent.call();
                    }

                    @Override
                    public void onComplete() {
                        ui.refreshEndEvent.call();
                    }
                });
    }

    public final void onPageLoaded(int page, GameBeComingSoonBean bean) {
        // A null body leaves the list and the paging state as they were.
        if (bean == null) {
            return;
        }
        currentPage = page;
        // If pages is 5, totalPages becomes 5; if it is missing on page 2, totalPages becomes 2,
        // and loadNextPage then stops asking.
        totalPages = bean.pages == null ? page : bean.pages;
        comingSoon = bean;
        // Page 1 replaces the list, and what DownloadManager holds under the fragment's class name
        // is dropped before the rows are rebuilt.
        if (page == 1) {
            items.clear();
            DownloadManager.getInstance().unregister(unnamed.GameBeComingSoonFragment.class.getName());
        }
        // Every day adds its date row, even one with no games: two days holding 3 and 0 games add
        // 2 header rows and 3 game rows. Null or empty records add nothing.
        if (CollectionUtils.isNotEmpty(bean.records)) {
            for (GameBeComingSoonInfo day : bean.records) {
                items.add(new ReleaseDateItem(this, day.date));
                if (day.gameUpcomingVos != null) {
                    for (GameBeComingSoonItemBean game : day.gameUpcomingVos) {
                        items.add(new GameItem(this, game));
                    }
                }
            }
        }
        if (page == 1) {
            ui.firstDateEvent.call();
        }
    }

    /**
     * When the user is not logged in, the login screen opens and no request is sent. On failure,
     * the row stays as it was.
     */
    public void subscribe(String gameId, GameItem item) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        model.subscribeGame(gameId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        setSubscribed(item, true);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    /**
     * No login check here; on success the row is marked as not reserved.
     */
    public void cancelSubscribe(String gameId, GameItem item) {
        model.cancelSubscribe(gameId)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        setSubscribed(item, false);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
    }

    /** Updates the row's reservation state and count, and tells the other game screens. */
    public final void setSubscribed(GameItem item, boolean subscribed) {
        GameBeComingSoonItemBean bean = item.bean.get();
        // A null bean, or a row already in the requested state, changes nothing and sends no
        // event, so a repeated success cannot count twice.
        if (bean == null || bean.subscribedFlag == subscribed) {
            return;
        }
        bean.subscribedFlag = subscribed;
        int count = bean.subscribeCount == null ? 0 : bean.subscribeCount;
        // A missing count counts as 0. Reserving at 4 gives 5, and cancelling at 0 stays 0 because
        // of the max.
        bean.subscribeCount = Math.max(0, count + (subscribed ? 1 : -1));
        notifyRow(item);
        // The event carries bean.id and the new state.
        EventBus.getDefault().send(new GameSubscribeChangeBean(bean.id, subscribed), "TAG_GAME_SUBSCRIBE_CHANGE");
    }

    /**
     * indexOf goes by equals; a row no longer in the list, for example after a refresh, redraws
     * nothing.
     */
    private void notifyRow(TaggedViewModel item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Scans the list for the first game row whose bean's gameId equals gameId, skipping date rows
     * and rows without a bean; returns null if there is none. gameId must not be null, since
     * equals is called on it.
     */
    private GameItem findGame(String gameId) {
        for (TaggedViewModel item : items) {
            if (item instanceof GameItem && ((GameItem) item).bean.get() != null
                    && gameId.equals(((GameItem) item).bean.get().gameId)) {
                return (GameItem) item;
            }
        }
        return null;
    }

    /** Download and reservation changes made elsewhere are shown on the matching row. */
    @SuppressLint("NotifyDataSetChanged")
    public void registerBusEvents() {
        // These three tags carry a game id, and only that game's row is redrawn.
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_ADD_TO_REFRESH_GAME_LIST", String.class, this::refreshGame);
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_COMPLETED", String.class, this::refreshGame);
        EventBus.getDefault().register(this, "TAG_DELETE_ONE_DOWNLOAD_TASK", String.class, this::refreshGame);
        // A stopped download first marks the row's bean as stopped, then redraws that row.
        EventBus.getDefault().register(this, "TAG_STOP_ONE_DOWNLOAD_TASK", String.class, gameId -> {
            GameItem row = findGame(gameId);
            if (row != null) {
                row.bean.get().isStop = true;
                notifyRow(row);
            }
        });
        // These events carry no game id (install and uninstall pass a package name, which is
        // ignored), so the whole list is redrawn.
        EventBus.getDefault().register(this, "TAG_DOWNLOAD_TASK_CLEAR", adapter::notifyDataSetChanged);
        EventBus.getDefault().register(this, "TAG_APK_INSTALL", String.class, pkg -> adapter.notifyDataSetChanged());
        EventBus.getDefault().register(this, "TAG_APK_UNINSTALL", String.class, pkg -> adapter.notifyDataSetChanged());
    }

    private void refreshGame(String gameId) {
        // A null id finds no row and is ignored.
        GameItem row = gameId == null ? null : findGame(gameId);
        if (row != null) {
            notifyRow(row);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every handler that registerBusEvents registered with this view model as owner, so
        // none runs after the screen is gone.
        EventBus.getDefault().unregister(this);
    }
}
