/*
 * Loads a paged list of game versions filtered by keyword: loadVersions requests ten entries for
 * page and keyword and hands the result to addVersions, which wraps each record in a
 * GameVersionItemViewModel and appends it to items for the item_game_version layout. The adapter
 * adds nothing beyond the standard binding, and errors leave the list as it was.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.GameVersionBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.GameRepository;
import unnamed.GameVersionItemViewModel;
import unnamed.Logger;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

public class GameVersionVM extends BaseViewModel<GameRepository> {
    /**
     * Page sent with each request; page 1 makes addVersions clear items before appending. Nothing
     * in this class changes it, so callers set it for paging.
     */
    public int page = 1;
    public ObservableField<String> keyword = new ObservableField<>();
    public ItemBinding<GameVersionItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.item_game_version);
    public ObservableList<GameVersionItemViewModel> items = new ObservableArrayList<>();
    public final BindingRecyclerViewAdapter<GameVersionItemViewModel> adapter = new BindingRecyclerViewAdapter<GameVersionItemViewModel>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, GameVersionItemViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
        }
    };
    /**
     * Holds the Application passed to the constructor.
     */
    public Context context;

    public GameVersionVM(@NonNull Application application, GameRepository model) {
        super(application, model);
        this.context = application;
    }

    /**
     * Requests ten versions for the current page and keyword; a successful result is logged by its
     * total and passed to addVersions.
     */
    public void loadVersions() {
        model.getGameVersionList(page, keyword.get(), 10).compose(RxSchedulers.schedulerTransformer()).compose(RxSchedulers.resultTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BasePageResponseBean<GameVersionBean>>() {
            @Override
            public void onSuccessResult(BasePageResponseBean<GameVersionBean> offset) {
                Logger.log("onSuccessResult bean===" + offset.total);
                addVersions(offset);
            }

            @Override
            public void onErrorResult(Throwable e) {
            }
        });
    }

    public void addVersions(BasePageResponseBean<GameVersionBean> offset) {
        // offset must be non-null. Page 1 clears the list, even when it has no records.
        if (page == 1) {
            items.clear();
        }
        // An empty or missing records list adds nothing, so a page after the first leaves items as
        // it was.
        if (CollectionUtils.isNotEmpty(offset.records)) {
            for (GameVersionBean record : offset.records) {
                // Each row receives this view model and its record.
                GameVersionItemViewModel item = new GameVersionItemViewModel(this, record);
                items.add(item);
            }
        }
    }
}
