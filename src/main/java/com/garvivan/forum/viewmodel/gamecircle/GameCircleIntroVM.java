/*
 * Backs the circle intro screen. After setCircleDetail supplies a circle detail, refreshHeader
 * formats the header text and join state, and buildItems builds a header-plus-player list from the
 * merged admin and top-player lists. List items carry the tag strings "header" or "item", which
 * itemBinding maps to layouts, and the custom adapter restyles each player's follow button as the
 * row is bound. Join and follow requests go through the CircleApiWrapper model. On success they
 * update the cached circleDetail or player in place, then notify the view through IntroEvents, the
 * EventBus or the adapter. Every method that reads circleDetail needs it set first.
 */
package com.garvivan.forum.viewmodel.gamecircle;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.gamecircle.CircleDetailInfoBean;
import com.garvivan.forum.entity.gamecircle.CircleTopPlayerItemBean;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AppPreferences;
import unnamed.BlockFormatter;
import unnamed.CircleApiWrapper;
import unnamed.GameCircleIntroItem;
import unnamed.GameCircleTopPlayerItem;
import unnamed.NullSafeUtils;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.ShapeBuilder;
import unnamed.TaggedViewModel;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameCircleIntroVM extends BaseViewModel<CircleApiWrapper> {
    /**
     * One-shot events the view observes: the current join state, and requests to open the circle
     * chat.
     */
    public IntroEvents events = new IntroEvents();

    public ObservableField<CircleDetailInfoBean> circleDetail = new ObservableField<>();
    public ObservableField<String> circleDescription = new ObservableField<>();
    /**
     * Visibility of the empty state, written only by buildItems.
     */
    public ObservableInt emptyVisibility = new ObservableInt();

    /**
     * Runs onJoinButtonClick, which goes to login, opens the chat or sends a join request,
     * depending on login and join state.
     */
    public BindingCommand refreshCommand = new BindingCommand<>(this::onJoinButtonClick);

    public ObservableList<TaggedViewModel> items = new ObservableArrayList<>();
    /**
     * Picks the row layout from the tag string each item holds as its data; "header" and "item"
     * are the only tags that select a layout, both bound to the vm variable.
     */
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String type = (String) item.getData();
        if ("header".equals(type))
            itemBinding.set(BR.vm, R.layout.item_circle_intro_player_header_layout);
        else if ("item".equals(type))
            itemBinding.set(BR.vm, R.layout.item_circle_intro_player_layout);
    });

    public final BindingRecyclerViewAdapter<TaggedViewModel> adapter = new BindingRecyclerViewAdapter<TaggedViewModel>() {

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TaggedViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            // Only player rows get this extra styling; the header row keeps the default binding.
            if (item instanceof GameCircleTopPlayerItem) {
                GameCircleTopPlayerItem vm = (GameCircleTopPlayerItem) item;
                ShapeTextView tvFollow = binding.getRoot().findViewById(R.id.tv_follow);
                if (vm.player.get() != null) {
                    // The follow button shows for a signed-out user (no stored user id) and for
                    // any player other than the current user. It hides on the current user's own
                    // row and for a player with no user id.
                    if (TextUtils.isEmpty(AppPreferences.getUserId()))
                        tvFollow.setVisibility(View.VISIBLE);
                    else if (!TextUtils.isEmpty(vm.player.get().userId) && !vm.player.get().userId.equals(AppPreferences.getUserId()))
                        tvFollow.setVisibility(View.VISIBLE);
                    else
                        tvFollow.setVisibility(View.GONE);

                    // Restyles the button as a pill with 50dp corners, gray when already followed
                    // and join-colored otherwise. toggleFollow calls notifyItemChanged, so this
                    // runs again after a follow request.
                    boolean followed = NullSafeUtils.isTrue(vm.player.get().followedFlag);
                    ShapeBuilder builder = new ShapeBuilder();
                    builder.setCornerRadius(SizeUtils.dp2px(50));
                    builder.setSolidColor(followed ? ColorUtils.getColor(R.color.light_gray_bg) : ColorUtils.getColor(R.color.join_button_bg));
                    builder.into(binding.getRoot().findViewById(R.id.tv_follow));
                }
            }
        }
    };

    public GameCircleIntroVM(@NonNull Application application, CircleApiWrapper model) {
        super(application, model);
    }

    /**
     * merges the circle admins and the top players of the circle, keyed by their id
     */
    public final List<CircleTopPlayerItemBean> mergeTopPlayers() {
        // Admins are put first and top players second, so when both lists hold the same id the
        // top-player bean replaces the admin one, leaving one entry per id. For example, admins [A
        // id 1] and top players [B id 1, C id 2] give two entries, with id 1 mapped to B. The
        // result follows the map's own iteration order, not the order of the input lists.
        Map<String, CircleTopPlayerItemBean> map = new ArrayMap<>();
        // circle admin
        if (CollectionUtils.isNotEmpty(circleDetail.get().circleAdminList))
            for (CircleTopPlayerItemBean top : circleDetail.get().circleAdminList)
                map.put(top.id, top);
        // top player
        if (CollectionUtils.isNotEmpty(circleDetail.get().topPlayerList))
            for (CircleTopPlayerItemBean top : circleDetail.get().topPlayerList)
                map.put(top.id, top);

        Collection<CircleTopPlayerItemBean> values = map.values();
        return new ArrayList<>(values);
    }

    public void setCircleDetail(CircleDetailInfoBean data) {
        circleDetail.set(data);
    }

    public void refreshHeader() {
        events.joined.setValue(NullSafeUtils.isTrue(circleDetail.get().joinFlag));

        // The string resource takes three arguments in this order: follower count, topic count and
        // clout, each formatted by BlockFormatter first.
        String formatText = getApplication().getString(R.string.game_circle_game_info_star_topic_hot);
        String follower = BlockFormatter.format(circleDetail.get().followerCount);
        String topic = BlockFormatter.format(circleDetail.get().topicCount);
        String influence = BlockFormatter.format(circleDetail.get().clout);
        circleDescription.set(String.format(formatText, follower, topic, influence));
    }

    public void buildItems() {
        List<CircleTopPlayerItemBean> players = mergeTopPlayers();
        // emptyVisibility is GONE when players exist and VISIBLE when there are none.
        emptyVisibility.set(CollectionUtils.isNotEmpty(players) ? View.GONE : View.VISIBLE);
        // The list is rebuilt from scratch: one header row followed by one row per merged player.
        if (CollectionUtils.isNotEmpty(players)) {
            items.clear();

            // header item
            TaggedViewModel<GameCircleIntroVM> header = new GameCircleIntroItem(this);
            header.setData("header");
            items.add(header);

            // content item
            for (CircleTopPlayerItemBean player : players) {
                // Each row wraps one merged player bean, and the tag "item" makes itemBinding use
                // the player row layout.
                TaggedViewModel<GameCircleIntroVM> item = new GameCircleTopPlayerItem(this, player);
                item.setData("item");
                items.add(item);
            }
        }
    }

    /**
     * connected selects the request: true calls quitCircle and false calls quitCircleByOwner.
     * onJoinButtonClick passes joinFlag only when it is false, so a tap on an unjoined circle
     * sends quitCircleByOwner and, on success, sets joinFlag to true.
     */
    public void toggleCircleJoin(boolean connected) {
        QuitCircleRequestBean bean = new QuitCircleRequestBean();
        bean.circleId = circleDetail.get().id;
        (connected ? model.quitCircle(bean) : model.quitCircleByOwner(bean))
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onNext(String data) {
                        // the request toggles the joined state
                        circleDetail.get().joinFlag = !connected;
                        setCircleDetail(circleDetail.get());
                        events.joined.setValue(!connected);

                        // post event to notify other interested parties
                        EventBus.getDefault().send(!connected, "TAG_GAME_CIRCLE_INTRO_ENTER_OR_QUIT_CIRCLE");
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * click on top player item
     */
    public void toggleFollow(GameCircleTopPlayerItem item) {
        // The same follow request is sent whatever the current state; on success the local
        // followedFlag is inverted.
        if (item.player != null && item.player.get() != null)
            model.follow(item.player.get().userId)
                    .compose(RxSchedulers.ioToMain())
                    .compose(RxSchedulers.handleResult())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<String>() {

                        @Override
                        public void onNext(String data) {
                            item.player.get().followedFlag = !item.player.get().followedFlag;
                            item.player.set(item.player.get());
                            // Rebinds the player's row so the adapter's onBindBinding recolors the
                            // follow button.
                            adapter.notifyItemChanged(items.indexOf(item));
                        }

                        @Override
                        public void onError(Throwable t) {

                        }
                    });
    }

    private void onJoinButtonClick() {
        // A signed-out user is sent to the login screen and the current screen is finished. A
        // signed-in user who has already joined gets the chat; otherwise a join request is sent.
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            finish();
        } else {
            if (circleDetail.get().joinFlag)
                openCircleChat();
            else
                toggleCircleJoin(circleDetail.get().joinFlag);
        }
    }

    public void openCircleChat() {
        // chatEvent carries no value; observers only react to the call.
        events.chatEvent.call();
    }

    public class IntroEvents {
        public SingleLiveEvent<Boolean> joined = new SingleLiveEvent<>();
        public SingleLiveEvent chatEvent = new SingleLiveEvent();
    }
}
