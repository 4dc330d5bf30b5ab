/*
 * Drives a game search box with suggestions: each keyword change updates the clear-control flag
 * and, when there is text, loads one page of ten suggestions into items. Picking a suggestion
 * sends its name on keywordEvent and opens GameSearchPageActivity with whatever keyword currently
 * holds. loadHotKeywords posts game names from the hot ranking on historyEvent, and fillKeyword
 * hides the clear control and passes a word to setHint. keyword, setHint and setClearVisibility
 * come from SearchTabBarVM.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameSearchPageActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.GameRankingHotBean;
import com.garvivan.forum.entity.game.GameSearchSuggestBean;
import com.garvivan.forum.viewmodel.SearchTabBarVM;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.GameRepository;
import unnamed.GameSearchSuggestItemVM;
import unnamed.Logger;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.SingleLiveEvent;

public class GameSearchVM extends SearchTabBarVM<GameRepository> {
    /**
     * Page used for suggestion requests; page 1 replaces items and later pages append. Nothing in
     * this class changes it.
     */
    public int page = 1;
    public ObservableInt clearVisible = new ObservableInt(View.GONE);
    public ObservableInt hintVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt historyVisible = new ObservableInt(View.GONE);
    public ObservableList<GameSearchSuggestItemVM> items = new ObservableArrayList<>();
    public ItemBinding<GameSearchSuggestItemVM> itemBinding = ItemBinding.of(BR.vm, R.layout.item_game_search_associate_layout);

    public static class SearchEvents {
        public SingleLiveEvent<ArrayList<String>> historyEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> keywordEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> clearEvent = new SingleLiveEvent<>();
    }

    public SearchEvents events = new SearchEvents();

    public GameSearchVM(@NonNull Application application, GameRepository model) {
        super(application, model);
    }

    /**
     * A null bean or total 0 leaves items untouched, so earlier suggestions stay on screen; only
     * when total is above 0 does page 1 clear the list. Each row receives this view model, the
     * suggestion and the current keyword.
     */
    public void addSuggestions(BasePageResponseBean<GameSearchSuggestBean> bean) {
        if (bean == null) {
            return;
        }

        if (bean.total > 0) {
            if (page == 1) {
                items.clear();
            }
            if (CollectionUtils.isNotEmpty(bean.records)) {
                for (GameSearchSuggestBean word : bean.records) {
                    GameSearchSuggestItemVM item = new GameSearchSuggestItemVM(this, word, keyword.get());
                    items.add(item);
                }
            }
        }
    }

    public void openSearchPage() {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD", keyword.get());
        startActivity(GameSearchPageActivity.class, bundle);
    }

    @Override
    public void onKeywordChanged() {
        // VISIBLE only for a non-null, non-empty keyword: "" gives GONE and no request, "ab" gives
        // VISIBLE and a suggestion load.
        clearVisible.set(keyword.get() != null && keyword.get().length() > 0 ? View.VISIBLE : View.GONE);

        if (clearVisible.get() == View.VISIBLE) {
            loadSuggestions();
        }
    }

    public void onSuggestionClick(GameSearchSuggestBean suggestBean) {
        // The suggestion's name is sent on keywordEvent, while openSearchPage reads keyword as it
        // stands at that moment.
        events.keywordEvent.setValue(suggestBean.name);
        openSearchPage();
    }

    /**
     * Errors are dropped, so items keeps its old rows.
     */
    public void loadSuggestions() {
        model.searchSuggestions(page, keyword.get(), 10).compose(RxSchedulers.schedulerTransformer()).compose(RxSchedulers.resultTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BasePageResponseBean<GameSearchSuggestBean>>() {
            @Override
            public void onSuccessResult(BasePageResponseBean<GameSearchSuggestBean> bean) {
                Logger.log("bean===" + bean.total);
                addSuggestions(bean);
            }

            @Override
            public void onErrorResult(Throwable e) {
            }
        });
    }

    /**
     * The hot keywords are the names of the first 10 games of the hot ranking, sent through
     * historyEvent. Errors are ignored and send nothing.
     */
    public void loadHotKeywords() {
        model.getHotRankingPage(1, 10).compose(RxSchedulers.schedulerTransformer()).compose(RxSchedulers.resultTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BasePageResponseBean<GameRankingHotBean>>() {
            @Override
            public void onSuccessResult(BasePageResponseBean<GameRankingHotBean> bean) {
                // Entries whose game or name is null are skipped, and the list is posted even when
                // empty, so observers always receive a list after a successful call.
                ArrayList<String> names = new ArrayList<>();
                if (bean != null && CollectionUtils.isNotEmpty(bean.records)) {
                    for (GameRankingHotBean hot : bean.records) {
                        if (hot.game != null && hot.game.name != null) {
                            names.add(hot.game.name);
                        }
                    }
                }
                events.historyEvent.setValue(names);
            }

            @Override
            public void onErrorResult(Throwable e) {
            }
        });
    }

    /**
     * Hides the clear control before passing the word to setHint.
     */
    public void fillKeyword(String keyword) {
        setClearVisibility(View.GONE);
        setHint(keyword);
    }
}
