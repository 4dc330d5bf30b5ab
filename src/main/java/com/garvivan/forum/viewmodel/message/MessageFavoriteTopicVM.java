/*
 * Drives a paged, keyword-filtered list of favorited topics. loadFavorites sends pageIndex,
 * pageSize and searchKeyword to the repository, and onDataLoaded wraps each record in a
 * FavoriteTopicItem, or adds one EmptyItem when a refresh returns nothing. pageIndex, totalPages
 * and favoriteItems are shared by these steps in the same way as in a refresh-then-load-more list.
 * toggleLike changes the like state and count locally before the request and restores both if the
 * request fails. requestShare keeps the last share result together with its topic id and reuses it
 * for repeated shares of the same topic.
 */
package com.garvivan.forum.viewmodel.message;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.BindingCommand;
import unnamed.EmptyItem;
import unnamed.FavoriteTopicItem;
import unnamed.ForumRepository;
import unnamed.Logger;
import unnamed.MyTopicAdapter;
import unnamed.MyTopicItemClickListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TaggedViewModel;

public class MessageFavoriteTopicVM extends BaseViewModel<ForumRepository> implements MyTopicItemClickListener {

    public int pageIndex = 1;
    public int pageSize = 20;
    public int totalPages = 1;
    /**
     * Cached share result from the last successful share request. shareTopicId holds the topic it
     * belongs to.
     */
    public ShareBean shareBean = null;
    public String shareTopicId = "";
    /**
     * The filter sent with every page request. While it is null, loadFavorites sends no request at
     * all.
     */
    public ObservableField<String> searchKeyword = new ObservableField<>();
    public ObservableList<TaggedViewModel> favoriteItems = new ObservableArrayList<>();
    public ItemBinding<TaggedViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String type = (String) item.getData();
        if ("null".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_message_null_layout);
        } else if ("item".equals(type)) {
            itemBinding.set(BR.vm, R.layout.item_message_favorite_layout);
        }
    });


    public FavoriteUiEvents uiEvents = new FavoriteUiEvents();

    public MyTopicAdapter adapter = new MyTopicAdapter(this,this);


    /**
     * One-shot events the view observes. shareEvent carries the share data, whether it came from
     * the cache or from a new request.
     */
    public class FavoriteUiEvents {
        public SingleLiveEvent refreshFinished = new SingleLiveEvent();
        public SingleLiveEvent loadMoreFinished = new SingleLiveEvent();
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loading = new SingleLiveEvent();
    }

    //刷新加载监听
    public BindingCommand refreshCommand = new BindingCommand(this::onLoadMore);
    public BindingCommand loadMoreCommand = new BindingCommand(this::onRefresh);

    public MessageFavoriteTopicVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
    }

    private void onLoadMore() {
        loadFavorites(false);
    }

    /**
     * pageIndex is reset first so that a refresh asks for the first page.
     */
    private void onRefresh() {
        pageIndex = 1;
        loadFavorites(true);
    }

    public void finishLoading(boolean refresh) {
        // A refresh ends with refreshFinished, and a load-more call ends with loadMoreFinished.
        if (refresh) {
            uiEvents.refreshFinished.call();
        } else {
            uiEvents.loadMoreFinished.call();
        }
    }

    public void shareTopic(FavoriteTopicItem item) {
        // Nothing happens without an item or its topic. The share request is built from the topic
        // id and the topic's share type.
        if (item == null || item.topic.get() == null) return;
        String topicId = item.topic.get().id;
        String shareType = item.topic.get().getTopicShareType();

        ShareBodyBean shareBodyBean = new ShareBodyBean(topicId, null, shareType);
        requestShare(shareBodyBean, item.topic.get().id);
    }

    public void openTopicDetailWithComment(String id, Class topicClickWKeSend, boolean ifOpenComment) {
        Bundle bundle = new Bundle();
        // ifOpenComment is passed to the detail screen as an extra alongside the topic id.
        Logger.log("itemBean.id======" + id);
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", id);
        bundle.putBoolean("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", ifOpenComment);
        startActivity(topicClickWKeSend, bundle);
        Analytics.onTopicOpened();
    }

    @Override
    public void onMyTopicItemSelected(MyTopicListItemBean topic) {
        Bundle bundle = new Bundle();
        // Opens the screen class chosen by the topic itself, passing its id, and records the
        // topic-open analytics event.
        bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topic.id);
        startActivity(topic.getTopicToClass(), bundle);
        Analytics.onTopicOpened();
    }

    /**
     * 加载完数据
     *
     * @param refresh 是否刷新，否则为加载更多
     * @param records 加载到的数据
     */
    public void onDataLoaded(boolean refresh, List<MyTopicListItemBean> records) {
        // A refresh clears the list and sets loading to true. If it returns no records, a single
        // EmptyItem is added and pageIndex is left unchanged. A load-more call appends to the
        // existing rows.
        if (refresh) {
            uiEvents.loading.setValue(true);
            favoriteItems.clear();
            if (!CollectionUtils.isNotEmpty(records)) {// 空布局加载
                TaggedViewModel taggedViewModel = new EmptyItem(this);
                favoriteItems.add(taggedViewModel);
                return;
            }
        }

        for (MyTopicListItemBean itemBean : records) {
            TaggedViewModel<BaseViewModel> taggedItem = new FavoriteTopicItem(this, itemBean);
            // The "item" tag makes itemBinding choose the favorite topic layout for this row.
            taggedItem.setData("item");
            favoriteItems.add(taggedItem);
        }
        pageIndex++;//为下次加载准备
        // Example: with totalPages 1, the first page moves pageIndex to 2, and 2 > 1, so loading
        // is set to false.
        if (pageIndex > totalPages) {
            uiEvents.loading.setValue(false);
        }
    }

    public void toggleLike(FavoriteTopicItem item) {

        // A user who is not logged in is sent to the login screen, and the topic is left
        // unchanged.
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        if (StringUtils.isEmpty(item.topic.get().id)) {
            return;
        }

        MineOperateBean mineOperateBean = new MineOperateBean();
        mineOperateBean.businessId = item.topic.get().id;

        // The previous flag and count are saved so that onFailure can put them back.
        final boolean oldLiked = item.topic.get().likedFlag;
        final int oldCount = item.topic.get().likeCount;

        // A liked topic sends SUB to remove the like, and an unliked one sends ADD.
        if (item.topic.get().likedFlag) {
            mineOperateBean.operateType = OperateType.SUB.value();
        } else {
            mineOperateBean.operateType = OperateType.ADD.value();
        }

        // Unliking lowers the count by one but never below zero: a count of 3 becomes 2, and a
        // count of 1 or 0 becomes 0. Liking adds one only when the count is zero or more, so a
        // negative count is left unchanged.
        if (item.topic.get().likedFlag) {
            item.topic.get().likedFlag = !item.topic.get().likedFlag;
            if (item.topic.get().likeCount > 1) {
                item.topic.get().likeCount -= 1;
            } else {
                item.topic.get().likeCount = 0;
            }

            // The same topic object is set back into its field to notify observers, and
            // notifyItemChanged rebinds the row at the item's index.
            item.topic.set(item.topic.get());
            adapter.notifyItemChanged(favoriteItems.indexOf(item));
        } else {
            item.topic.get().likedFlag = !item.topic.get().likedFlag;
            if (item.topic.get().likeCount >= 0) {
                item.topic.get().likeCount += 1;
            }
            item.topic.set(item.topic.get());
            adapter.notifyItemChanged(favoriteItems.indexOf(item));
        }

        // The local state was already changed above. onFailure restores it when the request
        // fails.
        model.operateMyItem(mineOperateBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Restores the values saved before the local change and rebinds the row.
                        item.topic.get().likedFlag = oldLiked;
                        item.topic.get().likeCount = oldCount;
                        item.topic.set(item.topic.get());
                        adapter.notifyItemChanged(favoriteItems.indexOf(item));
                    }
                });
    }

    public void requestShare(ShareBodyBean shareBodyBean, String topicId) {
        // A cache hit needs both a stored result and the same topic id. The cached data is then
        // emitted with no request.
        if (shareBean != null && shareTopicId.equals(topicId)) {
            uiEvents.shareEvent.setValue(shareBean);
            return;
        }
        model.getShareInfo(shareBodyBean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onSuccess(ShareBean data) {
                        // The result is cached together with its topic id before it is emitted. A
                        // failed request emits nothing and leaves the cache unchanged.
                        shareBean = data;
                        shareTopicId = topicId;
                        uiEvents.shareEvent.setValue(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });

    }


    /**
     * 加载数据
     *
     * @param refresh 是否刷新
     */
    public void loadFavorites(boolean refresh) {
        if (searchKeyword.get() == null) {
            return;
        }
        model.fetchTopicCollectMessages(pageIndex, pageSize, searchKeyword.get())
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<MyTopicListItemBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<MyTopicListItemBean> data) {
                        if (data == null) {
                            return;
                        }
                        // totalPages is updated before onDataLoaded so that its end-of-list check
                        // uses this response's page count.
                        totalPages = data.pages;
                        onDataLoaded(refresh, data.records);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Both failure and completion end the refresh or load-more indicator. A
                        // null response skips onDataLoaded and only reaches onComplete.
                        finishLoading(refresh);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finishLoading(refresh);
                    }
                });
    }
}
