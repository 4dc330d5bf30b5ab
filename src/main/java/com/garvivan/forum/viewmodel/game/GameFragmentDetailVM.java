/*
 * Holds the game detail for a detail fragment and opens the version, intro and related detail
 * pages, passing what it has of the game in a Bundle. loadRecommendList fetches related games for
 * an id, stores a non-empty result on the current detail and publishes it through
 * recommendListEvent. A TAG_TO_UPDATE_GAME_INFO message repeats that fetch with the id held in
 * gameIdLive, so gameIdLive must be set first for the message to do anything.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.game.GameIntroActivity;
import com.garvivan.forum.activity.game.GameVersionActivity;
import com.garvivan.forum.entity.game.GameDetailBean;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ResponseObserver;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.GameRepository;
import unnamed.RxSchedulers;
import unnamed.IntentKeys;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameFragmentDetailVM extends BaseViewModel<GameRepository> {
    public GameFragmentDetailVM(@NonNull Application application, GameRepository repository) {
        super(application, repository);
    }

    /**
     * Current game detail; the page-opening methods read game fields from it and loadRecommendList
     * writes recommendations into it, each after a null check.
     */
    public ObservableField<GameDetailBean> gameDetail = new ObservableField<>();

    private ObservableList<String> gameTags = new ObservableArrayList<>();
    /**
     * Game id used when TAG_TO_UPDATE_GAME_INFO asks for a reload; a null or empty value makes
     * that reload do nothing.
     */
    public ObservableField<String> gameIdLive = new ObservableField<>();

    public class RecommendEvents {
        public SingleLiveEvent<ArrayList<GameDetailBean.RelatedRecommendListBean>> recommendListEvent =
                new SingleLiveEvent<>();
    }

    public RecommendEvents uiEvents = new RecommendEvents();

    public BindingCommand versionCommand = new BindingCommand(this::onVersionClick);
    public BindingCommand introCommand = new BindingCommand(this::onIntroClick);

    private void onVersionClick() {
        openVersionPage();
    }

    private void onIntroClick() {
        openIntroPage();
    }

    /**
     * Opens the detail page for a related game, given its id.
     */
    public void openDetail(String recommendId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", recommendId);
        startActivity(GameDetailActivity.class, bundle);
    }

    public void openIntroPage() {
        Bundle bundle = new Bundle();
        // The intro page still opens without a summary when the detail or its game is missing.
        if (gameDetail.get() != null && gameDetail.get().game != null) {
            bundle.putString("TAG_TO_GAME_INTRO_WITH_GAME_INTRO", gameDetail.get().game.summary);
        }
        startActivity(GameIntroActivity.class, bundle);
    }

    public void loadRecommendList(String gameId) {
        // A null or empty id sends no request.
        if (TextUtils.isEmpty(gameId)) return;
        model.getRelatedRecommendList(gameId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(GameFragmentDetailVM.this)
                .subscribe(new ResponseObserver<ArrayList<GameDetailBean.RelatedRecommendListBean>>() {
                    @Override
                    public void onSuccess(ArrayList<GameDetailBean.RelatedRecommendListBean> relatedRecommendList) {
                        // A null or empty result keeps the previous recommendations and sends no
                        // event.
                        if (relatedRecommendList == null || relatedRecommendList.isEmpty()) return;
                        if (gameDetail.get() != null) {
                            gameDetail.get().relatedRecommendList = relatedRecommendList;
                        }
                        // The event still fires when there is no detail to store the list on.
                        uiEvents.recommendListEvent.setValue(relatedRecommendList);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void reloadRecommend() {
        loadRecommendList(gameIdLive.get());
    }

    public void registerMessengers() {
        EventBus.getDefault().register(this, "TAG_TO_UPDATE_GAME_INFO", () -> reloadRecommend());
    }

    public void openVersionPage() {
        Bundle bundle = new Bundle();
        // Without a non-empty game id the version page opens with no GAME_ID extra.
        if (gameDetail.get() != null && gameDetail.get().game != null && !TextUtils.isEmpty(gameDetail.get().game.id)) {
            bundle.putString(IntentKeys.GAME_ID, gameDetail.get().game.id);
        }
        startActivity(GameVersionActivity.class, bundle);
    }

    public void onIntroEmpty() {
    }
}
