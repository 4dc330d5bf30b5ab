/*
 * Backs the discussion screen that hosts the plate lists. loadDiscussionDetail fetches the
 * discussion by discussionId and then, on success or failure, loads its plates for forumId,
 * posting a non-empty result through platesEvent. Each plate load ends with finishEvent, whether
 * it succeeds or fails. A refresh reloads the plates and broadcasts the update tag, which each
 * DiscussionChildListVM that called registerUpdateListener answers by reloading page 1. Share data
 * for the discussion is fetched once and reused after that.
 */
package com.garvivan.forum.viewmodel.topic;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.DiscussionDetailBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import androidx.databinding.ObservableField;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;
import unnamed.Logger;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TopicApi;

public class DiscussionListVM extends BaseViewModel<TopicApi> {
    /**
     * Both ids must be set before loading; each load returns without a request when its id is
     * null.
     */
    public ObservableField<String> forumId = new ObservableField<>();
    public ObservableField<String> discussionId = new ObservableField<>();
    public ObservableField<DiscussionDetailBean> discussionDetail = new ObservableField<>();
    public ObservableField<List<CirclePlatesItemBean>> plates = new ObservableField<>();
    /**
     * Once set, it is reused by every later loadShare, whatever body is passed.
     */
    public ShareBean cachedShare = null;
    public ListUiEvents events = new ListUiEvents();
    public BindingCommand closeCommand = new BindingCommand(this::finish);
    public BindingCommand shareCommand = new BindingCommand(this::shareDiscussion);
    public BindingCommand refreshCommand = new BindingCommand(this::refreshAll);

    public DiscussionListVM(@NonNull Application application, TopicApi model) {
        super(application, model);
    }

    private void shareDiscussion() {
        if (discussionId.get() == null) {
            return;
        }
        loadShare(new ShareBodyBean(discussionId.get(), null, ShareEnum.DISCUSSION.getValue()));
    }

    /**
     * Reloads the plates here and the child lists through the bus; the discussion detail itself is
     * not fetched again.
     */
    private void refreshAll() {
        loadPlates();
        publishUpdate();
    }


    public void loadPlates() {
        if (forumId.get() == null) {
            return;
        }
        model.getDiscussionPlates(forumId.get(), true)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<List<CirclePlatesItemBean>>() {
                    @Override
                    public void onSuccessResult(List<CirclePlatesItemBean> topicPlatesBeans) {
                        Logger.log("platesList=====" + (topicPlatesBeans == null ? 0 : topicPlatesBeans.size()));
                        // A null or empty result keeps the previous plates and posts no
                        // platesEvent, but finishLoading still runs.
                        if (CollectionUtils.isNotEmpty(topicPlatesBeans)) {
                            plates.set(topicPlatesBeans);
                            events.platesEvent.setValue(plates.get());
                        }
                        finishLoading();
                    }

                    @Override
                    public void onFailureResult(Throwable t) {
                        finishLoading();
                    }
                });
    }

    /**
     * Plates load after the detail in both outcomes, so a failed detail request still loads the
     * plates.
     */
    public void loadDiscussionDetail() {
        if (discussionId.get() == null) {
            return;
        }
        model.getDiscussionDetail(discussionId.get())
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<DiscussionDetailBean>() {
                    @Override
                    public void onSuccessResult(DiscussionDetailBean bean) {
                        if (bean != null) {
                            discussionDetail.set(bean);
                            // detailEvent carries no value; observers read discussionDetail
                            // instead.
                            events.detailEvent.call();
                        }
                        loadPlates();
                    }

                    @Override
                    public void onFailureResult(Throwable throwable) {
                        loadPlates();
                    }
                });
    }

    public void loadShare(ShareBodyBean bean) {
        if (cachedShare != null) {
            events.shareEvent.setValue(cachedShare);
            return;
        }
        model.getShareInfo(bean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onSuccessResult(ShareBean result) {
                        cachedShare = result;
                        events.shareEvent.setValue(result);
                    }

                    @Override
                    public void onFailureResult(Throwable throwable) {

                    }
                });
    }

    public void finishLoading() {
        events.finishEvent.call();
    }

    /**
     * Sends the tag with no payload; each child list that called registerUpdateListener reloads
     * from page 1.
     */
    public void publishUpdate() {
        EventBus.getDefault().sendNoMsg("TAG_TO_UPDATE_DISCUSSION_INFO");
    }

    /**
     * One-shot signals for the view; detailEvent and finishEvent carry no value.
     */
    public class ListUiEvents {
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<CirclePlatesItemBean>> platesEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicListItemBean> topicEvent = new SingleLiveEvent<>();
        public SingleLiveEvent detailEvent = new SingleLiveEvent<>();
        public SingleLiveEvent finishEvent = new SingleLiveEvent<>();
    }
}
