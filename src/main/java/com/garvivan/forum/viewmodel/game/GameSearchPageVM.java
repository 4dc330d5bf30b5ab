/*
 * Holds the search keyword, hands it back as the activity result when going back, and passes
 * tab-switch indexes from the EventBus to the view.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.GameRepository;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameSearchPageVM extends BaseViewModel<GameRepository> {

    public ObservableField<String> keyword;
    public BindingCommand backCommand;
    public TabEvents tabEvents;

    public GameSearchPageVM(@NonNull Application application, GameRepository model) {
        super(application, model);
        keyword = new ObservableField<>();
        backCommand = new BindingCommand(this::returnSearchResult);
        tabEvents = new TabEvents();
    }

    /**
     * Puts the keyword, which may be null, into the result intent before finishing.
     */
    private void returnSearchResult() {
        Intent intent = new Intent();
        intent.putExtra("TAG_SEARCH_RESULT_ACTIVITY_BACK_TO_SEARCH_PAGE", keyword.get());
        setResult(intent);
        finish();
    }

    /**
     * Must run before onTabSwitched receives Integer indexes posted on TAG_SWITCH_SEARCH_TAB; each
     * one is passed on as a one-shot tabIndex event.
     */
    public void registerTabListener() {
        EventBus.getDefault().register(this, "TAG_SWITCH_SEARCH_TAB", Integer.class, this::onTabSwitched);
    }

    public void onTabSwitched(int tabIndex) {
        tabEvents.tabIndex.setValue(tabIndex);
    }

    public class TabEvents {
        public SingleLiveEvent<Integer> tabIndex = new SingleLiveEvent<>();
    }
}
