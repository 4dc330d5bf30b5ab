/*
 * Backs a paged list of topics and the actions on each row. refreshCommand and loadMoreCommand set
 * pageNum and call requestTopicPage. Its result goes to handlePage, which records totalPages and
 * fills topicItems with one LikedTopicItemViewModel per record. When the request completes or
 * fails, the callback fires refreshFinished or loadMoreFinished, depending on whether pageNum is
 * 1. Row actions open a profile or a topic detail screen, remove a row after a successful operate
 * request, or fetch share info. Share info is cached in shareBean and shareTopicId, so sharing the
 * same topic again skips the network.
 */
package com.garvivan.forum.viewmodel.item.mine;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.ForumRepository;
import unnamed.ItemListPresenter;
import unnamed.Logger;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.LikedTopicItemViewModel;
import unnamed.TopicTypeCallback;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

/**
 * 我的主题支持列表VM
 */
public class MineTopicSupportVM extends BaseViewModel<ForumRepository> implements TopicTypeCallback {
    /**
     * One-based index of the page being requested. loadMore raises it before the request and a
     * failed load-more lowers it again, so after any finished request it names the last page
     * actually loaded.
     */
    public int pageNum = 1;
    /**
     * Page count from the most recent response, read only by loadMore's last-page check. It stays
     * 0 until the first page arrives.
     */
    public int totalPages;
    //缓存的分享信息
    public ShareBean shareBean = null;
    /**
     * Topic id that shareBean was fetched for. shareTopic reuses the cache only when shareBean is
     * set and this id equals the requested one. It starts empty, paired with a null shareBean.
     */
    public String shareTopicId = "";

    //话题列表的item
    public ObservableList<LikedTopicItemViewModel> topicItems = new ObservableArrayList<>();

    //布局管理器
    public ItemBinding<LikedTopicItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_mine_topic_support_layout);
    public ItemListPresenter itemPresenter = new ItemListPresenter(this);

    //为ui设置的数据源
    public TopicUiEvents uiEvents = new TopicUiEvents();
    /**
     * Groups the signals this VM sends to the screen, one event per outcome: paging finished, the
     * empty state, and share data ready.
     */
    public class TopicUiEvents {
        public SingleLiveEvent loadMoreFinished = new SingleLiveEvent<>();//完成加载更多
        public SingleLiveEvent refreshFinished = new SingleLiveEvent<>();//完成刷新
        /**
         * handlePage sets this to true when page 1 has records and false when it has none.
         * unsubscribe sets it to false when its removal leaves the list empty.
         */
        public SingleLiveEvent<Boolean> emptyState = new SingleLiveEvent<>();//空数据态
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();//点击分享了
    }

    /**
     * Example: with totalPages 3 and pageNum 3, it only signals loadMoreFinished. With pageNum 2,
     * it moves to 3 and requests that page.
     */
    private void loadMore(){
        // 已经查完了最后一页
        if(pageNum == totalPages){
            uiEvents.loadMoreFinished.call();
            return;
        }
        pageNum ++;
        requestTopicPage();
    }
    public BindingCommand loadMoreCommand = new BindingCommand<>(this::loadMore);
    /**
     * Going back to page 1 makes handlePage replace the rows instead of appending them, and makes
     * the callbacks fire refreshFinished instead of loadMoreFinished.
     */
    private void refresh(){
        pageNum = 1;
        requestTopicPage();
    }
    public BindingCommand refreshCommand = new BindingCommand<>(this::refresh);

    public MineTopicSupportVM(@NonNull Application application, ForumRepository repository) {
        super(application, repository);
    }

    /**
     * 分享
     */
    public void share(LikedTopicItemViewModel item) {
        // Needs a row whose entity is loaded. The topic id goes both inside the ShareBodyBean and
        // as a separate argument, and shareTopic uses the separate one as its cache key.
        if (item != null && item.entity.get() != null) {
            shareTopic(new ShareBodyBean(item.entity.get().id, null, item.entity.get().getTopicShareType()), item.entity.get().id,item);
            uiEvents.shareEvent.call();
        }
    }

    /**
     * 去个人主页
     */
    public void toPersonalPage(String userId){
        // Passes the given user id to PersonalActivity in the extras bundle.
        Bundle extra = new Bundle();
        extra.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, extra);
    }

    /**
     * 打开话题详情页
     * @param id
     * @param clazz
     * @param canComment 是否评论
     */
    public void openTopicDetail(String id, Class clazz, boolean canComment) {
        // The caller chooses the target screen class. The id and the comment flag both go into the
        // extras, and the analytics hook fires after the screen is started.
        Bundle extra = new Bundle();
        Logger.debug("itemBean.id======"+ id);
        extra.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", id);
        extra.putBoolean("TAG_TO_TOPIC_DETAIL_WITH_COMMENT", canComment);
        startActivity(clazz, extra);
        Analytics.onTopicDetailOpened();
    }

    /**
     * Routes to a detail screen by topic type: SEPARATE_IMAGE opens TopicDetailV2Activity,
     * SEPARATE_VIDEO opens TopicVideoActivity, and anything else opens TopicDetailActivity. A null
     * id does nothing. A null type opens TopicDetailActivity and returns early, so the analytics
     * call at the end runs only for non-null types.
     */
    @Override
    public void onTopicTypeSelected(String topicId, TopicTypeEnum topicType) {
        if(topicId == null)return;
        if(topicType==null){
            Bundle extra = new Bundle();
            extra.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
            startActivity(TopicDetailActivity.class, extra);
            return;
        }
        switch (topicType){
            case SEPARATE_IMAGE:
                //打开图文版详情页
                Bundle extra = new Bundle();
                extra.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailV2Activity.class, extra);
                break;
            case SEPARATE_VIDEO:
                //打开视频版详情页
                extra = new Bundle();
                extra.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicVideoActivity.class, extra);
                break;
            default:
                extra = new Bundle();
                extra.putString("TAG_TO_TOPIC_DETAIL_WITH_ID", topicId);
                startActivity(TopicDetailActivity.class, extra);
        }
        Analytics.onTopicDetailOpened();
    }

    /**
     * 取消订阅
     */
    public void unsubscribe(LikedTopicItemViewModel item) {
        // A logged-out user is sent to the login screen and no request is made.
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        // A row without an id is ignored. The item and its entity are dereferenced without checks,
        // so both must be non-null here.
        if (StringUtils.isEmpty(item.entity.get().id)) {
            return;
        }

        MineOperateBean request = new MineOperateBean();
        request.businessId = item.entity.get().id;
        request.operateType = OperateType.SUB.value();

        // doOnSubscribe(this) hands the subscription's Disposable to the base ViewModel, which
        // this class passes as the consumer.
        model.operateMyItem(request).compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(String data) {
                        // The row is removed only on success, and a failure keeps it silently.
                        // Removing the last row switches emptyState to false.
                        topicItems.remove(item);
                        if (CollectionUtils.isEmpty(topicItems)) {
                            uiEvents.emptyState.setValue(false);
                        }
                    }
                });
    }
    /**
     * 分享话题
     *
     * @param shareBodyBean
     * @param topicId
     */
    public void shareTopic(ShareBodyBean shareBodyBean, String topicId,LikedTopicItemViewModel item) {
        // Cache hit: the same topic was fetched last time, so the cached bean is re-pointed at the
        // current row and emitted without a request. Example: sharing topic A twice fetches once,
        // and sharing topic B next replaces the cache.
        if (shareBean != null && shareTopicId.equals(topicId)) {
            shareBean.vm = item;
            uiEvents.shareEvent.setValue(shareBean);
            return;
        }
        model.getShareInfo(shareBodyBean).compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(ShareBean response) {
                        // Stores the response and its topic id together, so the next share of this
                        // topic takes the early path above. A failed fetch leaves the previous
                        // cache untouched.
                        shareBean = response;
                        shareTopicId = topicId;
                        shareBean.vm = item;
                        uiEvents.shareEvent.setValue(response);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /**
     * 请求话题分页数据
     */
    public final void requestTopicPage() {
        // Requests page pageNum with a page size of 10. The callbacks read pageNum when they run,
        // not when the request started, so they choose between refresh and load-more from its
        // value at that time.
        model.getTopicList(pageNum,10).compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleErrors())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<TopicListItemBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<TopicListItemBean> response) {
                        handlePage(response);
                    }

                    @Override
                    public void onComplete() {
                        if(pageNum == 1){
                            uiEvents.refreshFinished.call();
                        }else{
                            uiEvents.loadMoreFinished.call();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed load-more lowers pageNum, so the next loadMore asks for the
                        // same page again. Example: if page 3 fails, pageNum returns to 2 and the
                        // next loadMore requests 3 again. A failed refresh stays on page 1.
                        if(pageNum == 1){
                            uiEvents.refreshFinished.call();
                        }else{
                            pageNum --;
                            uiEvents.loadMoreFinished.call();
                        }
                    }

                });
    }


    /**
     * A null response is ignored, leaving totalPages and the list unchanged. Page 1 replaces the
     * list and later pages append to it. Each record becomes a LikedTopicItemViewModel constructed
     * with this VM.
     */
    public final void handlePage(BasePageResponseBean<TopicListItemBean> pageResult){
        if(pageResult==null)return;
        // totalPages is updated from every page, so loadMore's last-page check follows the latest
        // count the server sent.
        totalPages = pageResult.pages;

        if(pageNum == 1){
            //第一页没数据，显示空数据占位图
            uiEvents.emptyState.setValue(CollectionUtils.isNotEmpty(pageResult.records));
            topicItems.clear();
        }
        if(CollectionUtils.isNotEmpty(pageResult.records)){
            // Page 1 has already cleared the list above, including when it brings no records.
            if(pageNum == 1){
                topicItems.clear();
            }
            for(TopicListItemBean itemBean :pageResult.records){
                LikedTopicItemViewModel itemVM = new LikedTopicItemViewModel(this,itemBean);
                topicItems.add(itemVM);
            }
        }
    }

}
