/*
 * Backs a game's evaluation screen: it pages the game's evaluations into evaluateItems, loads the
 * signed-in user's own evaluation into evaluateBean, and sends like, dislike, delete, complaint
 * and write actions to the repository or to other activities. Each request goes through the same
 * Rx chain, with the scheduler and exception transformers and doOnSubscribe on this view model,
 * and reports to a ResponseObserver. Paging shares pageIndex and totalPages: loadEvaluates stores
 * the page count, loadNextPage only advances while below it, and showEvaluates clears the list
 * only for page 1. The view reacts to the signals in uiEvents, and each row reads its vote state
 * from its ShareEvent's entity when bound.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameEvaluateComplaintActivity;
import com.garvivan.forum.activity.game.GameWritingEvaluateActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.game.GameEvaluateBean;
import com.garvivan.forum.entity.game.GameEvaluateComplaintUserInfo;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Logger;
import unnamed.ResponseObserver;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import unnamed.VoidAction;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.TextSpanHelper;
import unnamed.GameRepository;
import unnamed.ShareEvent;
import unnamed.RxSchedulers;
import unnamed.AppPreferences;
import unnamed.EventBus;
import io.reactivex.Observable;
import unnamed.ContentParser;
import unnamed.SingleLiveEvent;

public class GameEvaluateVM extends BaseViewModel<GameRepository> {
    /**
     * Repository calls below go through model, the GameRepository handed to the base view model
     * here.
     */
    public GameEvaluateVM(@NonNull Application application, GameRepository repository) {
        super(application, repository);
    }

    /**
     * Current 1-based page; loadEvaluates sends it, loadNextPage raises it, a failed load lowers
     * it again, and a value of 1 makes showEvaluates replace the list rather than append to it.
     */
    public int pageIndex = 1;
    /**
     * Page count from the last successful list response; it stays 0 until then, so loadNextPage
     * does nothing before the first page arrives.
     */
    private int totalPages;
    /**
     * Sent as the sort key by loadEvaluates; the default matches sortByClout, and sortByNew is the
     * other sort value defined here.
     */
    public String sortType = "CLOUT";
    /**
     * Sent as the star filter; the default matches starFilterAll, and the STAR_ONE to STAR_FIVE
     * constants below are the narrower choices.
     */
    public String starFilter = "STAR_ALL";
    /**
     * Game id used for the list, the user's own evaluation and the write page; it is empty until
     * the caller sets it.
     */
    public String mGameId = "";
    /**
     * The signed-in user's own evaluation, replaced by loadGameEvaluate; deleteEvaluate and
     * toggleEvaluateVote act on it, so before that load they work on a newly constructed bean.
     */
    public GameEvaluateBean evaluateBean = new GameEvaluateBean();
    /**
     * Set by selectEvaluate and read by openComplaint; until a row is selected it is a newly
     * constructed bean.
     */
    public GameEvaluateBean selectedEvaluate = new GameEvaluateBean();
    /**
     * Becomes true once the user's own evaluation has loaded, and false again after a successful
     * delete.
     */
    public ObservableField<Boolean> showContent = new ObservableField<>(false);
    /**
     * showEvaluates always sets this and emptyVisible as a pair, one VISIBLE and the other GONE.
     */
    public ObservableInt listVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt emptyVisible = new ObservableInt(View.GONE);

    /**
     * Each row inflates item_game_evaluate_layout and receives its ShareEvent through the vm
     * binding variable.
     */
    public ItemBinding<ShareEvent> itemBinding = ItemBinding.of(BR.vm, R.layout.item_game_evaluate_layout);
    /**
     * Adds per-row setup by hand after the normal binding: vote icons, reply text, star rating and
     * the folded content text.
     */
    public final BindingRecyclerViewAdapter<ShareEvent> adapter = new BindingRecyclerViewAdapter<ShareEvent>() {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, ShareEvent item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            // Rows whose entity is null keep only the default binding.
            if (item.entity.get() != null) {
                GameEvaluateBean evaluate = item.entity.get();
                TextView tv_like = binding.getRoot().findViewById(R.id.tv_like);
                Drawable left = null;
                // The filled or outline like icon is picked from the like flag; the dislike icon
                // below follows the same rule with the dislike flag.
                if (NullSafeUtils.isTrue(evaluate.likedFlag)) {
                    left = getApplication().getDrawable(R.drawable.ic_comment_liked);
                } else {
                    left = getApplication().getDrawable(R.drawable.ic_comment_like);
                }
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; with empty bounds the icon would not appear.
                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                tv_like.setCompoundDrawables(left, null, null, null);
                TextView tv_dislike = binding.getRoot().findViewById(R.id.tv_dislike);
                Drawable right = null;
                if (NullSafeUtils.isTrue(evaluate.dislikedFlag)) {
                    right = getApplication().getDrawable(R.drawable.ic_comment_disliked);
                } else {
                    right = getApplication().getDrawable(R.drawable.ic_comment_dislike);
                }
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                tv_dislike.setCompoundDrawables(right, null, null, null);
                TextView replyTag = binding.getRoot().findViewById(R.id.tv_reply);
                // Joins reply name and reply content with a full-width colon and drops any empty
                // part; for example name "A" and content "ok" give "A：ok", and no name gives just
                // "ok".
                String text = (StringUtils.isEmpty(evaluate.replyName) ? "" : evaluate.replyName + "：") + (StringUtils.isEmpty(evaluate.replyContent) ? "" : evaluate.replyContent);
                // Name and content are also passed separately with two colours, unselected_text
                // and secondary_text, so the helper can style the parts apart.
                TextSpanHelper.setClickableLinksWithIcons(replyTag, text, null,
                        !StringUtils.isEmpty(evaluate.replyName) ? evaluate.replyName : "",
                        evaluate.replyContent, 0,
                        Utils.getApp().getColor(R.color.unselected_text),
                        Utils.getApp().getColor(R.color.secondary_text), false, false, null, null);
                RatingBar ratingBar = binding.getRoot().findViewById(R.id.rating);
                ratingBar.setSelectedNumber(evaluate.score);
                ExpandTextView expandTextView = binding.getRoot().findViewById(R.id.expand_text_view);
                // Text width is the screen width less 80dp; on a 1080px screen at density 3 that
                // is 1080 - 240 = 840px.
                expandTextView.setAvailableWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80));
                // Folded text shows at most four lines, and the content goes through ContentParser
                // before it is set.
                expandTextView.setMaxLines(4);
                expandTextView.setCloseText(ContentParser.parse(evaluate.content));
            }
        }
    };
    /**
     * Fires filterEvent with no payload; the view decides how to show the filter choices.
     */
    public BindingCommand filterCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            GameEvaluateVM.this.uiEvents.filterEvent.call();
        }
    });
    /**
     * The write button opens the write page with a starting rating of 0.
     */
    public BindingCommand writeCommand = new BindingCommand(this::onWriteClick);
    /**
     * Fires textEvent with no payload.
     */
    public BindingCommand<String> textCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            GameEvaluateVM.this.uiEvents.textEvent.call();
        }
    });

    //点赞点击事件
    public BindingCommand<String> likeCommand = new BindingCommand<>(this::onLikeClick);
    //点踩点击事件
    public BindingCommand<String> dislikeCommand = new BindingCommand<>(this::onDislikeClick);
    /**
     * Replaced by loadFilterOptions with the entries of the evaluate_filter_options string array.
     */
    public List<String> filterOptions = new ArrayList<>();

    public int tabIndex = 0;
    public String sortByClout = "CLOUT";
    public String sortByNew = "NEW";
    public String starFilterAll = "STAR_ALL";
    public String starFilterFive = "STAR_FIVE";
    public String starFilterFour = "STAR_FOUR";
    public String starFilterThree = "STAR_THREE";
    public String starFilterTwo = "STAR_TWO";
    public String starFilterOne = "STAR_ONE";

    /**
     * Rows shown by the adapter; showEvaluates fills it and the row vote methods look up a row's
     * position in it.
     */
    public ObservableList<ShareEvent> evaluateItems = new ObservableArrayList<>();

    /**
     * Signals the view observes: filter and text taps, closing after a delete, a refresh request,
     * and the row picked for further actions.
     */
    public class GameEvaluateEvents {
        public SingleLiveEvent<List<String>> filterEvent = new SingleLiveEvent<>();
        public SingleLiveEvent finishEvent = new SingleLiveEvent();
        public SingleLiveEvent refreshEvent = new SingleLiveEvent();
        public SingleLiveEvent<String> textEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareEvent> selectedItemEvent = new SingleLiveEvent<>();
    }

    public GameEvaluateEvents uiEvents = new GameEvaluateEvents();

    /**
     * Clears the old list first, so any holder of it sees it empty, then swaps in a fresh list
     * built from the string array.
     */
    public void loadFilterOptions() {
        if (!CollectionUtils.isEmpty(filterOptions))
            filterOptions.clear();
        filterOptions = CollectionUtils.newArrayList(StringUtils.getStringArray(R.array.evaluate_filter_options));
    }

    /**
     * Call before loadEvaluates to start over, since showEvaluates only drops old rows when the
     * page index is 1.
     */
    public void resetPageIndex() {
        pageIndex = 1;
    }

    /**
     * Wraps each record in a ShareEvent row and appends it; a response with no records switches to
     * the empty view, whatever the page index.
     */
    public void showEvaluates(BasePageResponseBean<GameEvaluateBean> pageBeans) {
        if (CollectionUtils.isNotEmpty(pageBeans.records)) {
            listVisible.set(View.VISIBLE);
            emptyVisible.set(View.GONE);
            // Page 1 replaces the rows; later pages append to them.
            if (pageIndex == 1) {
                evaluateItems.clear();
            }
            List<GameEvaluateBean> beans = new ArrayList<>();
            for (GameEvaluateBean bean : pageBeans.records) {
                ShareEvent event = new ShareEvent(this, bean);
                evaluateItems.add(event);
                beans.add(bean);
            }
        } else {
            listVisible.set(View.GONE);
            emptyVisible.set(View.VISIBLE);
        }
    }


    /**
     * Example: with totalPages 3, calls at page 1 and 2 request pages 2 and 3, and at page 3
     * nothing is requested.
     */
    public void loadNextPage() {
        if (pageIndex < totalPages) {
            pageIndex++;
            loadEvaluates();
        }
    }


    /**
     * The view answers refreshEvent; this method itself reloads nothing.
     */
    public void requestRefresh() {
        uiEvents.refreshEvent.call();
    }

    private void onWriteClick() {
        writeEvaluate(0);
    }

    /**
     * 写评价
     */
    public void writeEvaluate(float rating) {
        // Signed-out users are sent to the login page instead, and nothing is passed on.
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // The write page receives the game id and the starting rating, which is 0 when the write
        // button is used.
        bundle.putString("TAG_TO_GAME_WRITING_WITH_GAME_ID", mGameId);
        bundle.putFloat("TAG_TO_GAME_WRITING_WITH_GAME_RATING", rating);
        startActivity(GameWritingEvaluateActivity.class, bundle);
    }

    /**
     * Reads selectedEvaluate, so selectEvaluate must run first for the complaint to target the
     * tapped row.
     */
    public void openComplaint() {
        // selectedEvaluate is null only after selectEvaluate was given a row whose entity is null.
        if (selectedEvaluate == null) return;
        GameEvaluateComplaintUserInfo info = new GameEvaluateComplaintUserInfo();
        info.content = selectedEvaluate.content;
        info.id = selectedEvaluate.id;
        info.userBean = selectedEvaluate.userVo;
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_EVALUATE_COMPLAINT_WITH_EVALUATE_INFO", info);
        startActivity(GameEvaluateComplaintActivity.class, bundle);
    }

    /**
     * Keeps the row's evaluation for openComplaint and hands the whole row to the view through
     * selectedItemEvent.
     */
    public void selectEvaluate(ShareEvent shareEvent) {
        selectedEvaluate = shareEvent.entity.get();
        uiEvents.selectedItemEvent.setValue(shareEvent);
    }

    public void notifyEvaluateDeleted() {
        uiEvents.finishEvent.call();
    }

    /**
     * Deletes the user's own evaluation, evaluateBean, not the selected row; on success the
     * content is hidden and finishEvent fires, and a failure changes nothing.
     */
    public void deleteEvaluate() {
        Logger.log("evaluateId===" + evaluateBean.id);
        model.deleteGameEvaluate(evaluateBean.id)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(GameEvaluateVM.this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        Logger.log("delete success===" + bean);
                        showContent.set(false);
                        notifyEvaluateDeleted();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 点击踩
     */

    public void toggleDislike(final ShareEvent shareEvent) {
        // itemBean is the same object as the row's entity, so after the flag flips in onSuccess it
        // already holds the new state.
        final GameEvaluateBean itemBean = shareEvent.entity.get();
        EvaluateLikeBean bean = new EvaluateLikeBean();
        bean.businessId = itemBean.id;
        // SUB takes back an existing dislike and ADD adds one, chosen from the state before the
        // request.
        bean.operateType = itemBean.dislikedFlag ? "SUB" : "ADD";
        model.dislikeEvaluate(bean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(GameEvaluateVM.this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        Logger.log("bean===" + bean);
                        // Local state changes only after the server accepts the vote.
                        shareEvent.entity.get().dislikedFlag = !shareEvent.entity.get().dislikedFlag;
                        // Now disliked: count it and drop any like on the same row, keeping
                        // likeCount at 0 or above; likeCount 1 becomes 0 and likeCount 0 stays 0.
                        if (itemBean.dislikedFlag) {
                            ++shareEvent.entity.get().dislikeCount;
                            if (shareEvent.entity.get().likedFlag) {
                                shareEvent.entity.get().likedFlag = false;
                                if (shareEvent.entity.get().likeCount >= 1)
                                    --shareEvent.entity.get().likeCount;
                                else
                                    shareEvent.entity.get().likeCount = 0;
                            }
                        } else {
                            // Dislike withdrawn: lower the count, but not below 0.
                            if (shareEvent.entity.get().dislikeCount >= 1)
                                --shareEvent.entity.get().dislikeCount;
                            else
                                shareEvent.entity.get().dislikeCount = 0;
                        }
                        // Rebinds just this row so onBindBinding redraws its icons; its position
                        // is found by looking the ShareEvent up in evaluateItems.
                        adapter.notifyItemChanged(evaluateItems.indexOf(shareEvent));
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 点击赞
     */

    public void toggleLike(final ShareEvent shareEvent) {
        // Same steps as toggleDislike with like and dislike swapped; itemBean is the row's entity,
        // so it shows the flipped flag inside onSuccess.
        final GameEvaluateBean itemBean = shareEvent.entity.get();
        EvaluateLikeBean bean = new EvaluateLikeBean();
        bean.businessId = itemBean.id;
        bean.operateType = itemBean.likedFlag ? "SUB" : "ADD";
        model.likeEvaluate(bean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(GameEvaluateVM.this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        Logger.log("bean===" + bean);
                        shareEvent.entity.get().likedFlag = !shareEvent.entity.get().likedFlag;
                        // Newly liked: count it and clear any dislike on the same row, with the
                        // dislike count kept at 0 or above.
                        if (itemBean.likedFlag) {
                            ++shareEvent.entity.get().likeCount;
                            if (shareEvent.entity.get().dislikedFlag) {
                                shareEvent.entity.get().dislikedFlag = false;
                                if (shareEvent.entity.get().dislikeCount >= 1)
                                    --shareEvent.entity.get().dislikeCount;
                                else
                                    shareEvent.entity.get().dislikeCount = 0;
                            }
                        } else {
                            if (shareEvent.entity.get().likeCount >= 1)
                                --shareEvent.entity.get().likeCount;
                            else
                                shareEvent.entity.get().likeCount = 0;
                        }
                        adapter.notifyItemChanged(evaluateItems.indexOf(shareEvent));
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    private void onLikeClick() {
        toggleEvaluateVote(true);
    }

    private void onDislikeClick() {
        toggleEvaluateVote(false);
    }

    /**
     * Votes on the user's own evaluation, evaluateBean. Unlike the row methods it changes flags
     * and counts before the request is sent; a success asks the view to refresh and a failure
     * reloads the evaluation from the server.
     */
    public void toggleEvaluateVote(boolean liked) {
        final GameEvaluateBean itemBean = evaluateBean;
        Observable<BaseResponse<String>> observable = null;
        EvaluateLikeBean bean = new EvaluateLikeBean();
        bean.businessId = itemBean.id;
        if (liked) {
            // operateType is chosen before the flags change below, from the state the server still
            // holds.
            bean.operateType = itemBean.likedFlag ? "SUB" : "ADD";
            observable = model.likeEvaluate(bean);
        } else {
            bean.operateType = itemBean.dislikedFlag ? "SUB" : "ADD";
            observable = model.dislikeEvaluate(bean);
        }
        if (liked) {
            // Example, like tapped with likedFlag false, likeCount 4, dislikedFlag true,
            // dislikeCount 2: likeCount becomes 5, the dislike is cleared with dislikeCount 1,
            // then likedFlag flips to true.
            if (itemBean.likedFlag) {
                if (itemBean.likeCount >= 1)
                    --itemBean.likeCount;
                else
                    itemBean.likeCount = 0;
            } else {
                ++itemBean.likeCount;
                if (itemBean.dislikedFlag) {
                    itemBean.dislikedFlag = false;
                    if (itemBean.dislikeCount >= 1)
                        --itemBean.dislikeCount;
                    else
                        itemBean.dislikeCount = 0;
                }
            }
            // Flipped last, because the count updates above read the old value.
            itemBean.likedFlag = !itemBean.likedFlag;
        } else {
            if (itemBean.dislikedFlag) {
                if (itemBean.dislikeCount >= 1)
                    --itemBean.dislikeCount;
                else
                    itemBean.dislikeCount = 0;
            } else {
                ++itemBean.dislikeCount;
                if (itemBean.likedFlag) {
                    itemBean.likedFlag = false;
                    if (itemBean.likeCount >= 1)
                        --itemBean.likeCount;
                    else
                        itemBean.likeCount = 0;
                }
            }
            itemBean.dislikedFlag = !itemBean.dislikedFlag;
        }
        observable.compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(GameEvaluateVM.this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        requestRefresh();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Reload the user's evaluation so the flags match the server again.
                        loadGameEvaluate();
                    }
                });
    }

    /**
     * Requests page pageIndex with 10 records per page, using sortType and starFilter for mGameId.
     */
    public void loadEvaluates() {
        model.getGameEvaluateList(sortType, pageIndex, 10,
                starFilter, mGameId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(GameEvaluateVM.this)
                .subscribe(new ResponseObserver<BasePageResponseBean<GameEvaluateBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<GameEvaluateBean> bean) {
                        // A null page changes nothing, not even totalPages.
                        if (bean == null) return;
                        totalPages = bean.pages;
                        showEvaluates(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Step back so the failed page is requested again.
                        if (pageIndex > 1) pageIndex--;
                    }
                });
    }

    /**
     * Signed-out users have no own evaluation, so nothing is requested.
     */
    public void loadGameEvaluate() {
        if (!AppPreferences.isLoggedIn()) return;
        Logger.log("mGameId===" + mGameId);
        model.getMyGameEvaluate(mGameId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(GameEvaluateVM.this)
                .subscribe(new ResponseObserver<GameEvaluateBean>() {
                    @Override
                    public void onSuccess(GameEvaluateBean bean) {

                        // A null result leaves evaluateBean and showContent as they were.
                        if (bean == null) {
                            Logger.log("null == gameEvaluateBean");
                            return;
                        }
                        Logger.log("bean===" + bean.content);
                        // Replaces the bean that the delete and vote actions use, then shows it
                        // and asks the view to refresh.
                        evaluateBean = bean;
                        if (evaluateBean != null) {
                            showContent.set(true);
                            requestRefresh();
                        } else {
                            showContent.set(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    private void refreshListOnBack() {
        Logger.log("backRefreshList=========");
        loadGameEvaluate();
    }

    /**
     * Order matters: with pageIndex still above 1 the reloaded rows would be appended to the old
     * ones.
     */
    private void refreshGameInfo() {
        resetPageIndex();
        loadEvaluates();
    }

    /**
     * A new evaluation reloads the user's own one; a game-info update reloads the list from page 1
     * with the current filters.
     */
    public void registerMessengers() {
        EventBus.getDefault().register(this, "TAG_EVALUATE_SUCCESS_BACK_TO_EVALUATE_LIST", () -> refreshListOnBack());
        EventBus.getDefault().register(this, "TAG_TO_UPDATE_GAME_INFO", () -> refreshGameInfo());
    }
}
