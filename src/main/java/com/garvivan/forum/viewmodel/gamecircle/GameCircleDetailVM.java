/*
 * Backs the game circle detail screen. It loads a circle's details by id, then derives header
 * colours, join state, the admin and top-player strip, the circle's plates and pinned topics from
 * that result. It exposes all of this through observable fields and one-shot events in
 * CircleUiEvents. Clicks arrive as BindingCommand fields that check login, permissions or loaded
 * data before they open other activities or fire events. Every request goes through the model with
 * the same scheduler and response transformers and is tied to this view model by doOnSubscribe.
 * circleId must be set before introCommand runs, and most loaders read circleDetail, so they need
 * a successful detail load first.
 */
package com.garvivan.forum.viewmodel.gamecircle;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleIntroActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicSearchActivity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.gamecircle.CircleDetailInfoBean;
import com.garvivan.forum.entity.gamecircle.CircleJoinStateBean;
import com.garvivan.forum.entity.gamecircle.CircleTopPlayerItemBean;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.CircleTopTopicBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;
import com.garvivan.forum.view.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.BusinessType;
import unnamed.BindingCommand;
import unnamed.CircleApiWrapper;
import unnamed.CirclePlayerItemViewModel;
import unnamed.CircleTopicItemViewModel;
import unnamed.ColorDrawableUtils;
import unnamed.EventBus;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.AppPreferences;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.ListValidator;
import unnamed.SingleLiveEvent;
import unnamed.MainThreadToast;

public class GameCircleDetailVM extends BaseViewModel<CircleApiWrapper> {

    public String pendingPlateId;

    /**
     * Fires the same refresh event as refreshTopic but leaves topicItem unchanged; refreshCommand
     * is bound to it.
     */
    public void notifyRefresh() {
        uiEvents.refreshTopicEvent.call();
    }

    /**
     * Fetches the user's reward and punishment records so that rewardHelper can later answer
     * canReleaseTopic in onPostClick.
     */
    public void loadRewardPunishment() {
        //判断用户是否登录，没有登录不让请求
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        RewardPunishmentBody body = new RewardPunishmentBody();
        body.userId = AppPreferences.getUserId();
        body.business = BusinessType.USER;
        model.getRewardPunishments(body).compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.transformResponse())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<ArrayList<RewardPunishmentBean>>() {
                    @Override
                    public void onSuccess(ArrayList<RewardPunishmentBean> result) {
                        //将数据设置在全局属性中
                        AppPreferences.setUserRewardPunishment(result);
                        // Also hands the same list to rewardHelper under the USER business type; a
                        // failed request leaves both stores as they were.
                        rewardHelper.setRewardPunishments(BusinessType.USER, result);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    public GameCircleDetailVM(@NonNull Application application, CircleApiWrapper model) {
        super(application, model);
        // Default header background, which loadCircleInfo replaces once the server supplies a
        // usable backgroundColor.
        backgroundDrawable.set(Utils.getApp().getDrawable(R.drawable.bg_mine_unread_msg_normal_shape));
    }

    private void setTopFlag(Boolean isTop) {
        // EventBus handler for the pinned-topic flag, subscribed in registerEvents.
        uiEvents.topFlagEvent2.setValue(isTop);
    }

    private void refreshTopic(TopicListItemBean topicItem) {
        // Stored before the event fires so that observers of refreshTopicEvent can read the new
        // topicItem.
        this.topicItem = topicItem;
        uiEvents.refreshTopicEvent.call();
    }


    /**
     * 加入版块
     */
    private void onJoinClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        CircleDetailInfoBean circleDetailBean = circleDetail.get();
        if (circleDetailBean == null) {
            Logger.log("circleDetailBean == null");
            return;
        }
        // A member sends no request; the view is only told through topFlagEvent. Otherwise the
        // flag is false here, so quitOrJoinCircle gets false and uses quitCircleByOwner.
        if (NullSafeUtils.isTrue(circleDetailBean.joinFlag)) {
            uiEvents.topFlagEvent.setValue(true);
            return;
        }
        quitOrJoinCircle(NullSafeUtils.isTrue(circleDetailBean.joinFlag));
    }

    /**
     * 搜索圈讨论
     */
    private void onSearchClick() {
        if (circleDetail.get() == null) return;
        Bundle bundle = new Bundle();
        // Hands the loaded circle's id to the search screen so that results stay within this
        // circle.
        bundle.putString("TAG_TO_TOPIC_SEARCH_WITH_CIRCLE_ID", circleDetail.get().id);
        startActivity(TopicSearchActivity.class, bundle);
        Analytics.trackSearchClick();
    }

    /**
     * 分享
     */
    private void onShareClick() {
        if (circleId.get() == null) {
            return;
        }
        // Built from circleId rather than circleDetail, so sharing does not wait for the details;
        // loadShare reuses any ShareBean it already holds.
        loadShare(new ShareBodyBean(circleId.get(), null, ShareEnum.CIRCLE_DETAIL.getValue()));
    }


    private void onIntroClick() {
        Bundle bundle = new Bundle();
        // Passes whatever circleDetail currently holds, the same bean the player strip rows send.
        bundle.putParcelable("TO_CIRCLE_INTRO_WITH_CIRCLE_DETAIL", circleDetail.get());
        startActivity(GameCircleIntroActivity.class, bundle);
    }

    private void onTagClick() {
        uiEvents.tagEvent.call();
    }

    private void onGameClick() {
        Bundle bundle = new Bundle();
        // Reads the first game id, so circleDetail and its gameIds must be non-empty;
        // loadCircleInfo shows the game tag only when there is exactly one id.
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", circleDetail.get().gameIds.get(0));
        startActivity(GameDetailActivity.class, bundle);
    }

    //发布帖子
    private void onPostClick() {
        // Checks run in order: login, then rewardHelper's posting permission for this circle
        // (filled by loadRewardPunishment), then loaded data. The view gets tagsEvent to pick a
        // plate only when all three pass.
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (!rewardHelper.canReleaseTopic(circleId.get())) {
            MainThreadToast.show(Utils.getApp().getApplicationContext(), StringUtils.getString(R.string.hint_text_activity_detail_behavior_hint_user_unable_release_topic), 5);
            return;
        }
        if (circleDetail.get() == null || plates == null) {
            return;
        }
        uiEvents.tagsEvent.call();
        Analytics.trackPostClick(circleId.get());
    }


    //加入或者退出版块
    public void quitOrJoinCircle(boolean realJoined) {
        QuitCircleRequestBean requestBean = new QuitCircleRequestBean();
        requestBean.circleId = circleDetail.get().id;
        (realJoined ? model.quitCircle(requestBean) : model.quitCircleByOwner(requestBean))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.transformResponse())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        setJoinState(GameCircleDetailVM.this, !realJoined);
                        EventBus.getDefault().sendNoMsg("TAG_USER_HAS_OPERATE_CIRCLE_LIST");
                        CircleJoinStateBean joinStateBean = new CircleJoinStateBean(circleDetail.get().id, !realJoined);
                        EventBus.getDefault().send(joinStateBean, "TAG_CIRCLE_DETAIL_FRAGMENT_JOIN_STATE");
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void joinCircle() {
        // Passes true, so this sends quitCircle and, on success, marks the circle as not joined.
        quitOrJoinCircle(true);
    }


    /**
     * Writes the flag into the loaded bean in place, so circleDetail must be non-null; joinedEvent
     * is true only for a non-null true flag.
     */
    public final void setJoined(boolean realJoined) {
        CircleDetailInfoBean circleDetailBean = circleDetail.get();
        circleDetailBean.joinFlag = realJoined;
        circleDetail.set(circleDetailBean);
        uiEvents.joinedEvent.setValue(circleDetail.get().joinFlag != null && circleDetail.get().joinFlag);
    }

    //拉取版块
    public void loadPlates() {
        // Needs a loaded circle with a non-empty id; loadCircleInfo calls this after storing the
        // detail.
        if (circleDetail.get() == null ||
                StringUtils.isEmpty(circleDetail.get().id)) return;

        model.getCirclePlates(circleDetail.get().id, true)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.transformResponse())
                .doOnSubscribe(this).subscribe(new
                                                       ResponseObserver<List<CirclePlatesItemBean>>() {
                                                           @Override
                                                           public void onSuccess(List<CirclePlatesItemBean> result) {
                                                               // An empty or null response keeps the previous
                                                               // plates and sends no event.
                                                               if (CollectionUtils.isNotEmpty(result)) {
                                                                   plates.set(result);
                                                                   uiEvents.platesEvent.setValue(plates.get());
                                                               }
                                                           }

                                                           @Override
                                                           public void onFailure(Throwable t) {

                                                           }
                                                       });
    }

    //根据圈id拉取详情信息
    public void loadCircleInfo(String id) {
        //判断是否已经加载过，第一次会执行，所以默认值是false
        if (!loadingFlag.get()) {
            //打开加载动画
            showLoading();
            // Only the first call shows the loading animation; later reloads keep the flag true
            // and refresh without it.
            loadingFlag.set(true);
        }
        model.getCircleDetail(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.transformResponse())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<CircleDetailInfoBean>() {
                    @Override
                    public void onFailure(Throwable t) {
                        // Shows the error view first, then hides the loading animation.
                        showError();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(CircleDetailInfoBean result) {
                        if (result != null) {
                            if (!TextUtils.isEmpty(result.backgroundColor)) {
                                // Drops the first two characters and hands the rest to
                                // ColorDrawableUtils, so the value must be at least two characters
                                // long. If no drawable comes back, the background and the text
                                // colour both keep their earlier values.
                                String hexColor = result.backgroundColor.substring(2);
                                GradientDrawable gradientDrawable = ColorDrawableUtils.createGradientDrawable(hexColor);
                                if (gradientDrawable != null) {
                                    backgroundDrawable.set(gradientDrawable);//背景图色
                                    backgroundColor.set(ColorDrawableUtils.getTextColor(hexColor));//文字颜色
                                }
                            }
                            // Stored before the follow-up loads below, because loadTopPlayers,
                            // loadPlates and loadTopTopics all read circleDetail.
                            circleDetail.set(result);
                            uiEvents.joinedEvent.setValue(circleDetail.get().joinFlag != null && circleDetail.get().joinFlag);
                            // The game tag shows only for exactly one game id: ["a"] gives
                            // VISIBLE, while no ids or ["a","b"] give GONE.
                            gameVisibility.set(CollectionUtils.isEmpty(result.gameIds)
                                    || result.gameIds.size() > 1 ? View.GONE : View.VISIBLE);
                            // Sends a bare signal on the view-history tag each time a detail loads
                            // successfully.
                            EventBus.getDefault().sendNoMsg("TAG_REFRESH_CIRCLE_VIEW_HISTORY");
                            refreshTopPlayers(GameCircleDetailVM.this);
                            loadPlates();
                            loadTopTopics();
                        }
                        //加载动画隐藏
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    //刷新人员列表
    public static void refreshTopPlayers(GameCircleDetailVM circleFM) {
        // Static forwarder used from the response observer; it runs loadTopPlayers on the given
        // instance.
        circleFM.loadTopPlayers();
    }

    //更新加入状态
    public static void setJoinState(GameCircleDetailVM circleFM, boolean realJoined) {
        // Static forwarder used from the quit or join observer; it runs setJoined on the given
        // instance.
        circleFM.setJoined(realJoined);
    }

    /**
     * 顶部字段显隐
     */
    public ObservableInt topicsVisibility = new ObservableInt(View.GONE);//设置默认值
    /**
     * 顶部字段显隐
     */
    public ObservableInt topPlayersVisibility = new ObservableInt(View.GONE);//设置默认值
    /**
     * UI事件集合
     */
    public CircleUiEvents uiEvents = new CircleUiEvents();

    /**
     * Each field is a one-shot channel the view observes. call() fires an event with no payload,
     * and setValue carries data such as pinned rows, plates or the share bean.
     */
    public class CircleUiEvents {
        public SingleLiveEvent<List<List<CircleTopTopicBean>>> topicRowsEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> topicsVisibleEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<String>> tagEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> joinedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<CirclePlatesItemBean>> platesEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> refreshTopicEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicListItemBean> topicEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> topFlagEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> topFlagEvent2 = new SingleLiveEvent<>();//是否置顶标签事件
        public SingleLiveEvent showLoadingEvent = new SingleLiveEvent();//加载动画加载
        public SingleLiveEvent showErrorEvent = new SingleLiveEvent();//错误加载界面加载
        public SingleLiveEvent hideLoadingEvent = new SingleLiveEvent();//加载动画隐藏
        public SingleLiveEvent<String> tagsEvent = new SingleLiveEvent<>();
    }

    /**
     * Set only by a successful loadCircleInfo; most loaders and click handlers read it and need it
     * non-null.
     */
    public ObservableField<CircleDetailInfoBean> circleDetail = new ObservableField<>();
    /**
     * Cached after the first successful share request; loadShare then returns it without calling
     * the server.
     */
    public ShareBean shareBean = null;
    /**
     * 小版块ID
     */
    public ObservableField<String> circleId = new ObservableField<>();

    public ObservableField<List<CirclePlatesItemBean>> plates = new ObservableField<>();
    public ObservableField<Drawable> backgroundDrawable = new ObservableField<>();//色块
    public ObservableField<String> backgroundColor = new ObservableField<>();//色块
    /**
     * Sent as the payload of TAG_CIRCLE_DETAIL_REFRESH_TOPIC in registerTopicRefresh; this class
     * never changes it from 0.
     */
    public ObservableField<Integer> loadingState = new ObservableField<>(0);
    public ObservableField<Boolean> loadingFlag = new ObservableField<>(false);//判断是否加载过，默认值为false
    //控制是否显示游戏标签
    public ObservableField<Integer> gameVisibility = new ObservableField<>();
    /**
     * Strip rows built by loadTopPlayers: up to three people plus one trailing entry whose player
     * is null.
     */
    public ObservableList<CirclePlayerItemViewModel> topPlayerItems = new ObservableArrayList<>();
    /**
     * Holds reward and punishment records; onPostClick asks it whether posting in this circle is
     * allowed.
     */
    public ListValidator rewardHelper = new ListValidator();

    public ItemBinding<CirclePlayerItemViewModel> topPlayerItemBinding = ItemBinding.of(BR.vm, R.layout.item_game_circle_manager_layout);
    //设置适配器，不然子项没有点击事件
    public final BindingRecyclerViewAdapter<CirclePlayerItemViewModel> topPlayerAdapter = new BindingRecyclerViewAdapter<CirclePlayerItemViewModel>() {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, CirclePlayerItemViewModel item) {
            // The bound root must be a RelativeLayout containing a ShapedImageView with id
            // iv_avatar. Position 0 has all its margins set to zero. The last position is the
            // trailing entry from loadTopPlayers. The other rows load the player's avatar, with
            // default_header as the placeholder.
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            RelativeLayout rlBundle = (RelativeLayout) binding.getRoot();
            ShapedImageView imgBundle = (ShapedImageView) binding.getRoot().findViewById(R.id.iv_avatar);
            if (position == 0) {
                if (rlBundle.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlBundle.getLayoutParams();
                    // Set new margin values here
                    int topMargin = 0; // Pixels
                    int rightMargin = 0;
                    int bottomMargin = 0;
                    int leftMargin = 0;
                    layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                    // Apply the modified layout parameters
                    rlBundle.requestLayout();
                }
            }
            // With three people there are four rows, so position 3 draws the join button image on
            // grey instead of an avatar.
            if (position == topPlayerItems.size() - 1) {
                imgBundle.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imgBundle.setBackgroundColor(Utils.getApp().getColor(R.color.gray_E7EAEB));
                imgBundle.setImageDrawable(Utils.getApp().getDrawable(R.drawable.btn_join));
            } else {
                if (item.player.get() != null) {
                    ImageLoader.loadImage(Utils.getApp().getApplicationContext(),item.player.get().avatar, imgBundle, R.drawable.default_header);
                }
            }
            // Every row, the join tile included, opens the circle intro.
            rlBundle.setOnClickListener(v -> {
                openCircleIntro(v);
            });
        }

        private void openCircleIntro(View v) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("TO_CIRCLE_INTRO_WITH_CIRCLE_DETAIL", circleDetail.get());
            startActivity(GameCircleIntroActivity.class, bundle);
        }
    };
    /**
     * Pinned topics listed one per row when there are at most two; applyTopTopics rebuilds it.
     */
    public ObservableList<CircleTopicItemViewModel> topicItems = new ObservableArrayList<>();

    public ItemBinding<CircleTopicItemViewModel> topicItemBinding = ItemBinding.of(BR.vm, R.layout.item_circle_topic_information_layout);
    /**
     * 管理员和前列玩家列表
     */
    public final void loadTopPlayers() {
        // Admins come first, then top players. Once the combined list reaches four or more it is
        // cut to the first three: 2 admins and 3 players give 5, which keeps the 2 admins and the
        // first player. Exactly three is kept whole.
        List<CircleTopPlayerItemBean> playerItemBeans = new ArrayList<>();
        if (!CollectionUtils.isEmpty(circleDetail.get().circleAdminList)) {
            playerItemBeans.addAll(circleDetail.get().circleAdminList);
        }
        if (!CollectionUtils.isEmpty(circleDetail.get().topPlayerList)) {
            playerItemBeans.addAll(circleDetail.get().topPlayerList);
        }
        int playItemsSize = playerItemBeans.size();
        if (playItemsSize <= 0) {
            playerItemBeans = new ArrayList<>();
        } else if (playItemsSize >= 4) {
            playerItemBeans = playerItemBeans.subList(0, 3);
        }
        // Cleared before the refill so that repeated loads do not stack rows.
        topPlayerItems.clear();
        if (CollectionUtils.isEmpty(playerItemBeans)) {
            topPlayersVisibility.set(View.GONE);
        } else {
            topPlayersVisibility.set(View.VISIBLE);
            // Loops one step past the list: the extra index builds a view model with a null
            // player, which the adapter draws as the join tile. 3 people give 4 rows; an empty
            // list gives none and hides the strip.
            for (int i = 0; i < playerItemBeans.size() + 1; i++) {
                CirclePlayerItemViewModel playerItemViewModel = new CirclePlayerItemViewModel(this, i == playerItemBeans.size() ? null : playerItemBeans.get(i));
                topPlayerItems.add(playerItemViewModel);
            }
        }
    }


    public void showLoading() {
        uiEvents.showLoadingEvent.call();
    }

    //错误横幅
    public void showError() {
        uiEvents.showErrorEvent.call();
    }

    public void hideLoading() {
        uiEvents.hideLoadingEvent.call();
    }

    public TopicListItemBean topicItem;


    /**
     * Reloads the details and broadcasts a topic refresh; circleId must already be set.
     */
    public final BindingCommand introCommand = new BindingCommand(() -> {
        loadCircleDetail();
    });//拉取数据，加载动画开启
    /**
     * Closes the screen through BaseViewModel.finish.
     */
    public final BindingCommand joinCommand = new BindingCommand(this::finish);
    /**
     * Runs the membership flow in onJoinClick.
     */
    public final BindingCommand rewardCommand = new BindingCommand(() -> {
        onJoinClick();
    });//加入
    public final BindingCommand searchCommand = new BindingCommand(this::onSearchClick);//搜索
    public final BindingCommand shareCommand = new BindingCommand(this::onShareClick);//分享
    public final BindingCommand introCommand2 = new BindingCommand(this::onIntroClick);//介绍
    public final BindingCommand tagCommand = new BindingCommand(this::onTagClick);//标签
    public final BindingCommand gameCommand = new BindingCommand(this::onGameClick);//游戏
    public final BindingCommand postCommand = new BindingCommand(this::onPostClick);//发布

    public final BindingCommand refreshCommand = new BindingCommand(this::notifyRefresh);//刷新

    /**
     * 点击刷新事件
     */
    private void loadCircleDetail() {
        loadCircleInfo(circleId.get());
        registerTopicRefresh();
    }

    public void registerTopicRefresh() {
        // Broadcasts loadingState's value under the refresh tag; the subscribers decide what to
        // reload.
        EventBus.getDefault().send(loadingState.get(), "TAG_CIRCLE_DETAIL_REFRESH_TOPIC");//刷新事件
    }


    /**
     * Splits the list into consecutive pairs, with a single leftover row when the count is odd. 5
     * items give quotient 2 and remainder 1, so the rows are [0,1], [2,3] and [4]. Each row is a
     * subList view backed by the input list, so that list must not change structurally while the
     * rows are in use. An empty list yields no rows.
     */
    public List<List<CircleTopTopicBean>> pairTopTopics(List<CircleTopTopicBean> topTopicItems) {
        List<List<CircleTopTopicBean>> topTopicPairs = new ArrayList<>();
        int quotient = topTopicItems.size() / 2;
        int remainder = topTopicItems.size() % 2;
        for (int i = 0; i < quotient; i++) {
            List<CircleTopTopicBean> slice = topTopicItems.subList(i * 2, (i + 1) * 2);
            topTopicPairs.add(slice);
        }
        if (remainder != 0) {
            List<CircleTopTopicBean> slice = topTopicItems.subList(quotient * 2, quotient * 2 + 1);
            topTopicPairs.add(slice);
        }
        return topTopicPairs;
    }

    public void onTopicClick(CircleTopicItemViewModel circleTopicRefItem) {
        // Items without a topic are ignored. The topic type picks the detail screen under the same
        // id key: image topics open TopicDetailV2Activity, video topics open TopicVideoActivity,
        // and all others open TopicDetailActivity.
        if (circleTopicRefItem.topic.get() == null) return;
        CircleTopTopicBean topicItem = circleTopicRefItem.topic.get();
        switch (topicItem.topicType) {
            case SEPARATE_IMAGE: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicItem.id);
                startActivity(TopicDetailV2Activity.class, bundle);
                break;
            }
            case SEPARATE_VIDEO: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicItem.id);
                startActivity(TopicVideoActivity.class, bundle);
                break;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicItem.id);
                startActivity(TopicDetailActivity.class, bundle);
                break;
            }
        }
        // Tracked after navigation in every branch.
        Analytics.trackTopTopicClick();
    }

    /**
     * Subscribes this instance to join-state, topic-refresh and pinned-flag tags. It must run
     * before those events are posted, and setJoined needs circleDetail loaded when a join event
     * arrives.
     */
    public void registerEvents() {
        EventBus.getDefault().register(this, "TAG_GAME_CIRCLE_INTRO_ENTER_OR_QUIT_CIRCLE", Boolean.class, this::setJoined);
        EventBus.getDefault().register(this, "TAG_REFRESH_CIRCLE_INFO", TopicListItemBean.class, this::refreshTopic);
        EventBus.getDefault().register(this, "TAG_CIRCLE_DETAIL_FRAGMENT_TOPIC_IS_TOP", Boolean.class, this::setTopFlag);
    }

    public void loadTopTopics() {
        // Needs circleDetail loaded; a failure leaves the pinned topics as they were.
        model.getCircleTopTopics(circleDetail.get().id)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.transformResponse())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<List<CircleTopTopicBean>>() {
                    @Override
                    public void onSuccess(List<CircleTopTopicBean> result) {
                        setTopTopics(GameCircleDetailVM.this, result);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    //刷新置顶帖子
    public static void setTopTopics(GameCircleDetailVM circleFM, List<CircleTopTopicBean> result) {
        // Static forwarder used from the response observer; it runs applyTopTopics on the given
        // instance.
        circleFM.applyTopTopics(result);
    }

    public final void applyTopTopics(List<CircleTopTopicBean> topTopics) {
        // Visibility follows emptiness, but an empty list leaves topicItems and any earlier rows
        // untouched.
        topicsVisibility.set(CollectionUtils.isEmpty(topTopics) ? View.GONE : View.VISIBLE);
        if (CollectionUtils.isNotEmpty(topTopics)) {
            // Up to two topics fill topicItems directly and topicsVisibleEvent carries true. Three
            // or more are paired into rows sent through topicRowsEvent with false, leaving
            // topicItems as it was: 3 topics give rows [0,1] and [2].
            if (topTopics.size() <= 2) {//不超过2条时逐条排列
                uiEvents.topicsVisibleEvent.setValue(true);
                topicItems.clear();
                for (CircleTopTopicBean topTopic : topTopics) {
                    CircleTopicItemViewModel circleTopicRefItem = new CircleTopicItemViewModel(this, topTopic);
                    topicItems.add(circleTopicRefItem);
                }

            } else {//大于2条时两两成行排列
                List<List<CircleTopTopicBean>> rowTopics = pairTopTopics(topTopics);
                uiEvents.topicsVisibleEvent.setValue(false);
                uiEvents.topicRowsEvent.setValue(rowTopics);
            }
        }

    }

    //请求分享，后台返回参数
    public void loadShare(ShareBodyBean shareBody) {
        // Returns the cached bean whatever shareBody is passed, and only the first successful
        // response is stored. A failure emits nothing, so the next click sends the request again.
        if (shareBean != null) {
            uiEvents.shareEvent.setValue(shareBean);
            return;
        }
        model.share(shareBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.transformResponse())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onFailure(Throwable t) {

                    }

                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        // Cached before emitting so that later clicks skip the request.
                        GameCircleDetailVM.this.shareBean = shareBean;
                        uiEvents.shareEvent.setValue(shareBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

}
