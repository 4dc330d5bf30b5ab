/*
 * Runs the search screen for picking a topic, a user or a game to insert into a post. selectType
 * decides which of the three searches onKeywordChanged starts. Each load method asks TopicApi for
 * page 1 with 10 results and hands the page through a static on*Loaded helper to a handle*Page
 * method. That method rebuilds the matching observable list and hides the lists of the other two
 * kinds. The three adapters fill each row's views after the default binding, and push*Event
 * methods pass a picked row to the UiEvents observers. hasTypedTopic links handleTopicPage and
 * topicAdapter: when it is true, topic row 0 is the entry that addTypedTopic built from the
 * keyword.
 */
package com.garvivan.forum.viewmodel.topic;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.SearchGameBean;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.SearchTopicBean;
import com.garvivan.forum.entity.topic.TopicSearchGameBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.SearchTabBarVM;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.DiscussionPickEvent;
import unnamed.FriendPickEvent;
import unnamed.GamePickEvent;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.ObservableItemArrayList;
import unnamed.ObservableItemList;
import unnamed.SingleLiveEvent;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TextSpanHelper;
import unnamed.TopicApi;

public class TopicSelectInsertInfoVM extends SearchTabBarVM<TopicApi> {
    /**
     * Only "SELECT_DISCUSSION", "SELECT_FRIENDS" and "SELECT_GAME" are matched in
     * onKeywordChanged. Any other value makes a keyword change do nothing.
     */
    public String selectType = "SELECT_FRIENDS";
    public UiEvents events = new UiEvents();
    /**
     * handleTopicPage writes this flag and topicAdapter reads it. It must be true only while
     * topicItems starts with the row that addTypedTopic inserted.
     */
    public boolean hasTypedTopic = false;



    //话题
    public ObservableInt topicListVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Each topic row binds its DiscussionPickEvent to the layout's vm variable. The user and game
     * bindings below work the same way with their own layouts.
     */
    public ItemBinding<DiscussionPickEvent> topicItemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_post_select_discussion);
    public ObservableItemList<DiscussionPickEvent> topicItems = new ObservableItemArrayList<>();
    /**
     * Runs the default data binding first and then sets the two text views by hand. A row whose
     * entity is null keeps whatever the default binding put there.
     */
    public final BindingRecyclerViewAdapter<DiscussionPickEvent> topicAdapter = new BindingRecyclerViewAdapter<DiscussionPickEvent>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, DiscussionPickEvent item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            View v = binding.getRoot();
            AppCompatTextView name = v.findViewById(R.id.tv_topic_name);
            AppCompatTextView more = v.findViewById(R.id.tv_more_topics);
            SearchTopicBean bean = item.entity.get();
            if (bean == null){
                return;
            }
            // The position test depends on addTypedTopic inserting at index 0. The typed entry has
            // no viewCount, so it shows the add-new-topic text in the theme colour instead of a
            // browse count.
            if (hasTypedTopic && position == 0){

                name.setText("#"+bean.title);
                more.setText(StringUtils.getString(R.string.add_new_topic));
                more.setTextColor(ColorUtils.getColor(R.color.theme_primary));
            }else{
                name.setText("#"+bean.title);
                // Real results show their view count through the browse_num format string, in the
                // welfare_text colour.
                more.setText(String.format(StringUtils.getString(R.string.browse_num),bean.viewCount));
                more.setTextColor(ColorUtils.getColor(R.color.welfare_text));
            }

        }
    };


    //用户
    public ObservableInt userEmptyVisibility = new ObservableInt(View.GONE);
    public ObservableInt userListVisibility = new ObservableInt(View.GONE);
    public ItemBinding<FriendPickEvent> userItemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_post_select_user);
    public ObservableItemList<FriendPickEvent> userItems = new ObservableItemArrayList<>();
    /**
     * Fills the avatar and nickname of each user row after the default binding. A null entity
     * stops binding at that point.
     */
    public final BindingRecyclerViewAdapter<FriendPickEvent> userAdapter = new BindingRecyclerViewAdapter<FriendPickEvent>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, FriendPickEvent item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            View v = binding.getRoot();
            ShapedImageView ivUserAvatar = v.findViewById(R.id.iv_user_avatar);
            AppCompatTextView tvUserName = v.findViewById(R.id.tv_user_name);
            UserVo bean = item.entity.get();
            if (bean == null){
                return;
            }
            // The avatar goes through ImageLoader.transformBitmap in the callback before it is
            // set, and the application context is used for the load.
            ImageLoader.loadBitmap(Utils.getApp().getApplicationContext(), bean.avatar, ivUserAvatar, bitmap -> ivUserAvatar.setImageBitmap(ImageLoader.transformBitmap(bitmap)));
            tvUserName.setText(bean.nickname);
        }
    };

    //游戏
    public ObservableInt gameListVisibility = new ObservableInt(View.GONE);
    public ItemBinding<GamePickEvent> gameItemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_post_select_game);
    public ObservableItemList<GamePickEvent> gameItems = new ObservableItemArrayList<>();
    /**
     * Fills each game row with a genre line, a name and a landscape image. A null entity stops
     * binding after the default binding.
     */
    public final BindingRecyclerViewAdapter<GamePickEvent> gameAdapter = new BindingRecyclerViewAdapter<GamePickEvent>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, GamePickEvent item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            View v = binding.getRoot();
            ShapedImageView ivGameIcon = v.findViewById(R.id.iv_game_icon);
            AppCompatTextView tvGameName = v.findViewById(R.id.tv_game_name);
            AppCompatTextView tvGameDesc = v.findViewById(R.id.tv_game_desc);
            TopicSearchGameBean bean = item.entity.get();
            if (bean == null){
                return;
            }
            List<SearchGameBean.PreciseGame.Genres> genresList = bean.genres;
            // Joins genre names with "·", with no separator after the last one. For example,
            // genres "RPG" and "Card" give "RPG·Card". A null or empty list clears tvGameDesc.
            if ((genresList != null && genresList.size() > 0)){
                StringBuilder builder = new StringBuilder();
                for (SearchGameBean.PreciseGame.Genres genres : bean.genres) {
                    if (bean.genres.indexOf(genres) == bean.genres.size() - 1){
                        builder.append(genres.commonName);
                    }else{
                        builder.append(genres.commonName);
                        builder.append("·");
                    }
                }
                tvGameDesc.setText(builder.toString());
            }else{
                tvGameDesc.setText("");
            }
            if (bean.game != null){
                // When a keyword is present, the matching part of the game name is highlighted in
                // the theme colour. With a null or empty keyword the plain name is shown.
                if (keyword != null && keyword.get() != null && keyword.get().length() > 0){
                    tvGameName.setText(TextSpanHelper.highlightText(bean.game.name,keyword.get(), ColorUtils.getColor(R.color.theme_primary)));
                }else{
                    tvGameName.setText(bean.game.name);
                }
                // Without a landscape image the icon view keeps what it held before, since nothing
                // is loaded into it.
                if (bean.game != null && bean.game.landscapeImage != null){
                    ImageLoader.loadBitmap(Utils.getApp().getApplicationContext(), bean.game.landscapeImage.src, ivGameIcon, bitmap -> ivGameIcon.setImageBitmap(ImageLoader.transformBitmap(bitmap)));

                }

            }
        }
    };

    /**
     * Passes View.GONE to the inherited setListVisibility, so only the three lists declared here
     * are shown.
     */
    public TopicSelectInsertInfoVM(@NonNull Application application, TopicApi model) {
        super(application, model);
        setListVisibility(View.GONE);
    }

    /**
     * The list for the current selectType is shown only for a non-empty keyword, but the search
     * runs either way. For example, with "SELECT_GAME" and an empty keyword, gameListVisibility
     * becomes GONE and loadGames still runs with "".
     */
    @Override
    public void onKeywordChanged() {
        switch (selectType){
            case "SELECT_DISCUSSION":
                topicListVisibility.set((keyword.get() != null && keyword.get().length() > 0) ? View.VISIBLE : View.GONE);
                loadTopics();
                break;
            case "SELECT_FRIENDS":
                userListVisibility.set((keyword.get() != null && keyword.get().length() > 0) ? View.VISIBLE : View.GONE);
                loadUsers();
                break;
            case "SELECT_GAME":
                gameListVisibility.set((keyword.get() != null && keyword.get().length() > 0) ? View.VISIBLE : View.GONE);
                loadGames();
                break;

        }
    }

    /**
     * Puts the keyword this view model already holds (it outlives a re-created screen) back into
     * the search input, through keywordEvent.
     */
    public void loadInitialData() {
        // A null keyword is sent as "" so the observer always gets a string.
        events.keywordEvent.setValue(keyword.get() == null ? "" : keyword.get());
    }

    /**
     * 在返回结果中添加一个输入的话题
     */
    public void addTypedTopic(){
        // The new bean carries only the keyword as its title. Callers set hasTypedTopic to true so
        // that topicAdapter shows this row as "add new topic".
        SearchTopicBean data = new SearchTopicBean();
        data.title = keyword.get();
        DiscussionPickEvent item = new DiscussionPickEvent(this,data);
        topicItems.add(0,item);

    }

    /**
     * One-shot events that the screen observes. A pick is delivered once and not replayed after
     * the observer re-subscribes.
     */
    public class UiEvents{
        public  SingleLiveEvent<DiscussionPickEvent> topicEvent = new SingleLiveEvent<>();
        public  SingleLiveEvent<FriendPickEvent> userEvent = new SingleLiveEvent<>();
        public  SingleLiveEvent<GamePickEvent> gameEvent = new SingleLiveEvent<>();
        public  SingleLiveEvent<String> keywordEvent = new SingleLiveEvent<>();
        public  SingleLiveEvent<String> clearEvent = new SingleLiveEvent<>();
    }

    /**
     * Passes a picked user row to userEvent; pushGameEvent and pushTopicEvent do the same for
     * their own kinds.
     */
    public void pushUserEvent(FriendPickEvent item){
        events.userEvent.setValue(item);
    }

    public void pushGameEvent(GamePickEvent item){
        events.gameEvent.setValue(item);
    }

    public void pushTopicEvent(DiscussionPickEvent item){
        events.topicEvent.setValue(item);
    }

    /**
     * 搜索话题
     */
    public void loadTopics() {
        // Always asks for page 1 with 10 results for the current keyword. onFailure is empty, so a
        // failed search leaves the lists and their visibility unchanged.
        model.searchTopics( 1, keyword.get(),10).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BasePageResponseBean<SearchTopicBean>>() {
            @Override
            public void onResult(BasePageResponseBean<SearchTopicBean> dataBean) {
                Logger.debug("dataBean===="+(dataBean.records == null ? 0 : dataBean.records.size()));
                // The typed page goes through the static helper, which takes a raw
                // BasePageResponseBean and passes it on to handleTopicPage.
                onTopicsLoaded(TopicSelectInsertInfoVM.this, dataBean);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * 搜索游戏
     */
    public void loadGames() {
        // Same request shape as loadTopics, but for games, with the result routed to
        // handleGamePage.
        model.searchGames( 1, keyword.get(),10).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BasePageResponseBean<TopicSearchGameBean>>() {
            @Override
            public void onResult(BasePageResponseBean<TopicSearchGameBean> dataBean) {

                onGamesLoaded(TopicSelectInsertInfoVM.this, dataBean);
                Logger.debug("dataBean===="+dataBean.records.size());
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * 搜索用户
     */
    public void loadUsers() {
         // Same request shape as loadTopics, but for users, with the result routed to
         // handleUserPage.
         model.searchUsers( 1, keyword.get(),10).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BasePageResponseBean<UserVo>>() {
            @Override
            public void onResult(BasePageResponseBean<UserVo> dataBean) {

                onUsersLoaded(TopicSelectInsertInfoVM.this, dataBean);
                Logger.debug("dataBean===="+dataBean.records.size());

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }


    /**
     * The static helpers accept a raw page type and forward it, unchecked, to the typed
     * handle*Page methods.
     */
    public static void onTopicsLoaded(TopicSelectInsertInfoVM vm, BasePageResponseBean bean) {
        vm.handleTopicPage(bean);
    }

    public static void onUsersLoaded(TopicSelectInsertInfoVM vm, BasePageResponseBean bean) {
        vm.handleUserPage(bean);
    }

    public static void onGamesLoaded(TopicSelectInsertInfoVM vm, BasePageResponseBean bean) {
        vm.handleGamePage(bean);
    }


    /**
     * Always clears the topics first. A null or empty page with a keyword leaves only the typed
     * entry, and the early return skips the visibility updates at the end.
     */
    public final void handleTopicPage(BasePageResponseBean<SearchTopicBean> bean) {
        topicItems.clear();
        if (bean == null || CollectionUtils.isEmpty(bean.records)) {
            if (keyword.get() != null && keyword.get().length() > 0){
                hasTypedTopic = true;
                addTypedTopic();
            }
            return;
        }
        List<SearchTopicBean> records = bean.records;
        for (int i = 0; i < records.size(); i++) {
            DiscussionPickEvent replyItemViewModel = new DiscussionPickEvent(this,records.get(i));
            topicItems.add(replyItemViewModel);
        }
        // No typed entry is added when the first user result's nickname equals the keyword
        // exactly. Otherwise a non-empty keyword puts it at row 0: keyword "abc" with 3 records
        // and no user results gives 4 rows, and row 0 reads "#abc".
        if (userItems.size() > 0 && keyword.get().length()>0 && userItems.get(0).entity.get() != null && TextUtils.equals(keyword.get(),userItems.get(0).entity.get().nickname)){
            hasTypedTopic = false;
        }else if (keyword.get() != null && keyword.get().length() > 0){
            hasTypedTopic = true;
            addTypedTopic();
        }else{
            hasTypedTopic = false;
        }
        // A handled topic page shows only the topic list and hides the user list, the user empty
        // view and the game list.
        topicListVisibility.set(View.VISIBLE);
        userListVisibility.set(View.GONE);
        userEmptyVisibility.set(View.GONE);
        gameListVisibility.set(View.GONE);

    }

    public final void handleUserPage(BasePageResponseBean<UserVo> bean) {
        // A null page returns before the clear, so the previous user results stay on screen. An
        // empty page clears the list and shows the empty view.
        if (bean == null){
            return;
        }
        List<UserVo> records = bean.records;
        if (CollectionUtils.isEmpty(records)){
            userItems.clear();
            userListVisibility.set(View.GONE);
            userEmptyVisibility.set(View.VISIBLE);
            topicListVisibility.set(View.GONE);
            gameListVisibility.set(View.GONE);
            return;
        }
        userItems.clear();
        for (int i = 0; i < records.size(); i++) {
            FriendPickEvent replyItemViewModel = new FriendPickEvent(this,records.get(i));
            userItems.add(replyItemViewModel);
        }
        // records is non-empty at this point, so these lines set the list to VISIBLE and the empty
        // view to GONE.
        userListVisibility.set((userItems.size() > 0) ? View.VISIBLE : View.GONE );
        userEmptyVisibility.set(userItems.size() > 0 ? View.GONE : View.VISIBLE );
        topicListVisibility.set(View.GONE);
        gameListVisibility.set(View.GONE);

    }

    /**
     * A null or empty page returns before the clear, so the previous games and all visibility stay
     * as they were. Games have no empty view, unlike users.
     */
    public final void handleGamePage(BasePageResponseBean<TopicSearchGameBean> bean) {
        if (bean == null){
            return;
        }
        List<TopicSearchGameBean> records = bean.records;
        if (CollectionUtils.isEmpty(records)){
            return;
        }
        gameItems.clear();
        for (int i = 0; i < records.size(); i++) {
            GamePickEvent replyItemViewModel = new GamePickEvent(this,records.get(i));
            gameItems.add(replyItemViewModel);
        }
        gameListVisibility.set((gameItems.size() > 0 ? View.VISIBLE : View.GONE));
        topicListVisibility.set(View.GONE);
        userListVisibility.set(View.GONE);
        userEmptyVisibility.set(View.GONE);
    }


}
