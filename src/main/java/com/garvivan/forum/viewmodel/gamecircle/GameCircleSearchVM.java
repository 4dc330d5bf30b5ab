/*
 * Drives the circle search screen on top of SearchTabBarVM's keyword. Typing loads name
 * suggestions into associateItems. Picking one stores it and raises events that hide the
 * suggestions and set the keyword text, and the next keyword change then searches by that
 * suggestion and fills circleItems. searchByKeyword searches by the raw keyword instead, initData
 * sends recommended circle names as hot keywords, and the visibility fields switch between hint,
 * results, empty state and clear control. Opening a result starts the detail screen and broadcasts
 * its id on the EventBus.
 */
package com.garvivan.forum.viewmodel.gamecircle;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.gamecircle.CircleSearchAssociateBean;
import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.viewmodel.SearchTabBarVM;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.CircleApiWrapper;
import unnamed.CircleSearchItem;
import unnamed.CircleSelection;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameCircleSearchVM extends SearchTabBarVM<CircleApiWrapper> {

    /**
     * Page number sent with each suggestion request; nothing in this class changes it.
     */
    public int page = 1;
    /**
     * Suggestion picked last, set by onAssociateSelected and read by searchByAssociate.
     */
    public CircleSearchAssociateBean selectedAssociate;

    public ObservableInt clearVisibility2 = new ObservableInt(View.GONE);
    public ObservableInt hintVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt resultsVisibility = new ObservableInt(View.GONE);
    public ObservableInt emptyResultVisibility = new ObservableInt(View.GONE);
    public ObservableInt loadingVisibility = new ObservableInt(View.GONE);

    public ObservableList<CircleSearchItem> associateItems = new ObservableArrayList<>();
    public ObservableList<CircleSelection> circleItems = new ObservableArrayList<>();
    public SearchEvents events = new SearchEvents();

    public ItemBinding<CircleSearchItem> associateBinding = ItemBinding.of(BR.viewModel, R.layout.item_game_circle_search_associate_layout);
    public ItemBinding<CircleSelection> circleBinding = ItemBinding.of(BR.viewModel, R.layout.item_game_circle_game_info_layout);

    /**
     * Set by onAssociateSelected and consumed by onKeywordChanged.
     */
    public boolean associateSelected = false;

    public GameCircleSearchVM(@NonNull Application application, CircleApiWrapper model) {
        super(application, model);
    }

    /**
     * The clear control doubles as the typing test: it shows only when no pick is pending and the
     * keyword is non-empty, and only then are suggestions loaded. A pending pick makes this call
     * search by the stored suggestion bean instead of the typed text.
     */
    @Override
    public void onKeywordChanged() {
        // do a little check to see if user is manually clicking the associate, or still typing characters
        clearVisibility2.set(!associateSelected && keyword.get() != null && keyword.get().length() > 0 ?
                View.VISIBLE : View.GONE);

        // while typing, load the suggestions; otherwise search by the selected associate
        if (!associateSelected && clearVisibility2.get() == View.VISIBLE)
            loadAssociates();
        else {
            // Clearing the text also takes this branch: results are hidden, and searchByAssociate
            // runs only when a suggestion was just picked.
            resultsVisibility.set(associateSelected ? View.VISIBLE : View.GONE);
            if (associateSelected)
                searchByAssociate();
        }
        // Cleared on every call, so a pick only affects the one keyword change that follows it.
        associateSelected = false;
    }

    public void submitKeyword(String text) {
        setClearVisibility(View.GONE);
        setHint(text);
    }

    /**
     * @param associate to be selected
     */
    public void onAssociateSelected(CircleSearchAssociateBean associate) {
        // The flag is set before keywordSet fires, so a keyword change that follows is treated as
        // a pick rather than as typing.
        events.hideSuggestions.call();

        this.associateSelected = true;
        this.selectedAssociate = associate;
        events.keywordSet.setValue(associate.name);
    }


    //--- Connect to the server ---------------------------------------------------------------------------------------------

    public void loadAssociates() {
        // An empty keyword sends no request.
        if (StringUtils.isEmpty(keyword.get()))
            return;

        // The keyword at request time is kept so that a late response for an older keyword is
        // dropped. After typing "ab" then "abc", a reply for "ab" that arrives later is ignored.
        // Each request asks for up to 10 suggestions.
        final CharSequence requested = keyword.get();
        model.searchCircleAssociate(keyword.get(), page, 10)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<CircleSearchAssociateBean>>() {

                    @Override
                    public void onNext(BasePageResponseBean<CircleSearchAssociateBean> data) {
                        if (!StringUtils.equals(requested, keyword.get()))
                            return;
                        applyAssociateResults(data);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * The hot keywords are the names of the recommended circles, sent through events.history.
     * Errors are ignored and send nothing.
     */
    public void initData() {
        model.getRecommendCircles()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<List<GameCircleItemBean>>() {

                    @Override
                    public void onNext(List<GameCircleItemBean> data) {
                        ArrayList<String> names = new ArrayList<>();
                        // A null list still sends an empty list, and circles without a name are
                        // skipped.
                        if (data != null) {
                            for (GameCircleItemBean circle : data) {
                                if (circle.name != null) {
                                    names.add(circle.name);
                                }
                            }
                        }
                        events.history.setValue(names);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    public void searchByAssociate() {
        // Nothing happens until a suggestion has been picked.
        if (selectedAssociate == null)
            return;

        model.searchCircleItems(selectedAssociate)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<List<GameCircleItemBean>>() {

                    @Override
                    public void onNext(List<GameCircleItemBean> data) {
                        showCircles(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed search hides the results but leaves the other visibility fields
                        // unchanged.
                        resultsVisibility.set(View.GONE);
                    }
                });
    }

    public void searchByKeyword() {
        // Searches by the raw keyword text. An empty keyword sends nothing, and errors are
        // ignored.
        if (StringUtils.isEmpty(keyword.get()))
            return;

        model.searchCircles(keyword.get())
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<List<GameCircleItemBean>>() {

                    @Override
                    public void onNext(List<GameCircleItemBean> data) {
                        showCircles(data);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }


    //--- Show/Hide data -----------------------------------------------------------------------------------------------------

    public final void applyAssociateResults(BasePageResponseBean<CircleSearchAssociateBean> data) {
        // A missing or empty page keeps the suggestions already shown; otherwise they are all
        // replaced.
        if (data == null || CollectionUtils.isEmpty(data.records))
            return;

        associateItems.clear();
        for (CircleSearchAssociateBean search : data.records) {
            // Each suggestion row gets the keyword current when the response is applied, not the
            // one that was requested.
            CircleSearchItem circleSearchItem = new CircleSearchItem(this, search, keyword.get());
            associateItems.add(circleSearchItem);
        }
    }

    public final void showCircles(List<GameCircleItemBean> data) {
        // Empty results show the empty state and keep the old circleItems. Non-empty results
        // set emptyResultVisibility back to GONE.
        if (CollectionUtils.isEmpty(data)) {
            hintVisibility.set(View.GONE);
            resultsVisibility.set(View.GONE);
            clearVisibility2.set(View.GONE);
            emptyResultVisibility.set(View.VISIBLE);
        } else {
            emptyResultVisibility.set(View.GONE);
            resultsVisibility.set(View.VISIBLE);
            // Replaces the previous results, and each row is built with the keyword current at
            // that moment.
            circleItems.clear();
            for (GameCircleItemBean team : data) {
                CircleSelection selection = new CircleSelection(this, team, keyword.get(), false, false);
                circleItems.add(selection);
            }
        }
    }

    public void openCircleFromSearch(String circleId) {
        // Suggestions are hidden before the detail screen starts, and the search-count event is
        // sent after startActivity.
        events.hideSuggestions.call();

        Bundle bundle = new Bundle();
        bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", circleId);
        startActivity(GameCircleDetailActivity.class, bundle);

        // notify listeners to increase the search count of this circle
        EventBus.getDefault().send(circleId, "TAG_ADD_CIRCLE_SEARCH_COUNT");
    }

    /**
     * Static, unlike the other event holders in this package, so it keeps no reference to the view
     * model.
     */
    public static class SearchEvents {
        public SingleLiveEvent<ArrayList<String>> history = new SingleLiveEvent<>();
        public SingleLiveEvent<String> keywordSet = new SingleLiveEvent<>();
        /**
         * Typed String, but this class fires it only through call().
         */
        public SingleLiveEvent<String> hideSuggestions = new SingleLiveEvent<>();
    }
}
