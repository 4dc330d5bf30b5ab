/*
 * Backs a topic video screen: it loads one topic's detail from TopicApi into observable fields and
 * runs the follow, collect, like, share, complaint, delete and play-video requests against it.
 * Binding commands send clicks to private handlers, most of which send a logged-out user to login
 * before calling the public request methods. Each request runs through the io and main scheduler
 * transformers, and its result changes the shared topicDetail object, then fires a ViewEvents
 * signal and, for follow, like and delete, an EventBus broadcast to topic lists. topicId must be
 * set before loadDetail, and follow and requestPlayVideo read the author from topicDetail, so they
 * need a loaded detail.
 */
package com.garvivan.forum.viewmodel.topic;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.TopicComplaintActivity;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.topic.CollectTopicBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicDetailConversationBundleBean;
import com.garvivan.forum.entity.topic.TopicDetailReplyBundleBean;
import com.garvivan.forum.entity.topic.TopicItemVideoBean;
import com.garvivan.forum.entity.topic.TopicSupportChangeBean;
import com.garvivan.forum.entity.topic.TopicUserBean;
import com.garvivan.forum.entity.topic.TopicV2ContentTypeBean;
import com.garvivan.forum.entity.topic.UserFollowChangeBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppPreferences;
import unnamed.BusinessType;
import unnamed.ComplaintType;
import unnamed.ListValidator;
import unnamed.Logger;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.TopicApi;
import unnamed.MainThreadToast;
import unnamed.VoidAction;
import androidx.databinding.ObservableField;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class TopicVideoVM extends BaseViewModel<TopicApi> {

    // 与前端交互的字段
    public String topicId;
    /**
     * Holds the loaded topic; follow, collect and like change flags and counts on this same object
     * in place instead of building a new one.
     */
    public ObservableField<TopicDetailBean> topicDetail = new ObservableField<>();
    public ObservableInt replyCount = new ObservableInt();
    public ObservableInt supportCount = new ObservableInt();
    public ListValidator rewardPunishment = new ListValidator();
    /**
     * Starts false and only loadDetail reads and clears it, so the one-time loadRefresh signal
     * fires only if a caller sets it to true before a load.
     */
    public ObservableField<Boolean> firstLoad = new ObservableField<>(false);
    /**
     * Filled by the first successful share request; after that, every share call reuses it without
     * a new request, whatever body is passed.
     */
    public ShareBean cachedShareBean = null;
    /**
     * Set by loadDetail; stays false until a detail has loaded.
     */
    public ObservableField<Boolean> followVisible = new ObservableField<>(false);
    // UI通信、通知的事件
    public ViewEvents events = new ViewEvents();
    public String topicUrl;
    public BindingCommand refreshCommand;
    public BindingCommand followCommand;
    public BindingCommand personalCommand;
    public BindingCommand collectCommand;
    public BindingCommand likeCommand;
    public BindingCommand shareCommand;
    public BindingCommand shareVideoCommand;

    /**
     * Each command wraps a lambda so the layout can trigger the private click handlers;
     * refreshCommand ends the screen instead of reloading data.
     */
    public TopicVideoVM(@NonNull Application application, TopicApi model) {
        super(application, model);
        refreshCommand = new BindingCommand<>(new VoidAction() {
            @Override
            public void call() {
                finish();
            }
        });
        followCommand = new BindingCommand<>(() -> onFollowClick());
        personalCommand = new BindingCommand<>(() -> onPersonalClick());
        collectCommand = new BindingCommand<>(() -> onCollectClick());
        likeCommand = new BindingCommand<>(() -> onLikeClick());
        shareCommand = new BindingCommand<>(() -> onShareClick());
        shareVideoCommand = new BindingCommand<>(() -> onShareVideoClick());
    }

    /**
     * Bus receivers wired in registerMessengers; each one only republishes its payload on the
     * matching ViewEvents signal, so the view observes a single source.
     */
    private void onPagerToggle(Integer position) {
        events.pagerToggle.setValue(position);
    }

    private void onReplyToggle(TopicDetailReplyBundleBean bundle) {
        events.replyToggle.setValue(bundle);
    }

    private void onConversationToggle(TopicDetailConversationBundleBean bundle) {
        events.conversationToggle.setValue(bundle);
    }

    private void notifySupportChanged() {
        events.supportRefresh.call();
    }

    /**
     * Reads the author from topicDetail, so a detail must be loaded; following your own post is
     * stopped by comparing the author id with the stored user id.
     */
    private void onFollowClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (topicDetail.get().user != null) {
            if (topicDetail.get().user.id.equals(AppPreferences.getUserId())) {
                MainThreadToast.show(Utils.getApp(), Utils.getApp().getString(R.string.can_not_attention_user), 5);
                return;
            }
        }
        follow();
    }

    private void onPersonalClick() {
        if (topicDetail.get() != null && topicDetail.get().user != null) {
            openPersonalPage(topicDetail.get().user.id);
        }
    }

    private void onCollectClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        collect();
    }

    private void onLikeClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        like();
    }

    private void onShareClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        share();
    }

    /**
     * Unlike onShareClick, this path has no login check.
     */
    private void onShareVideoClick() {
        shareVideo();
    }

    private void onCommentCountChanged(Integer count) {
        events.commentCount.setValue(count);
    }

    /**
     * Public so other code can trigger the follow refresh signal without a follow request.
     */
    public void notifyFollowChanged() {
        events.followRefresh.call();
    }

    /**
     * 与帖子相关的ViewModel，跳转到个人主页使用此方法
     */
    public void openPersonalPage(String userId) {
        // The user id travels under a fixed key in the extras of the started activity.
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    /**
     * 发送播放视频的请求
     */
    public void requestPlayVideo() {
        // Both outcomes are only logged and nothing in this view model changes; the author's id is
        // read straight from topicDetail, so both the detail and its user must be non-null.
        model.playVideo(topicDetail.get().user.id)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        Logger.log("播放视频接口调用失败！");
                    }

                    @Override
                    public void onSuccess(Object onSuccessResult) {
                        Logger.log("播放视频接口调用成功！");
                    }
                });
    }

    /**
     * 分享帖子
     */
    public void share() {
        // share and shareVideo build the same body; only the toMoments flag differs, and it picks
        // the chat or the moments event.
        shareContent(new ShareBodyBean(topicId, null, ShareEnum.TOPIC_DETAIL_SEPARATE_VIDEO.getValue()), false);
    }

    /**
     * 分享视频
     */
    public void shareVideo() {
        shareContent(new ShareBodyBean(topicId, null, ShareEnum.TOPIC_DETAIL_SEPARATE_VIDEO.getValue()), true);
    }

    /**
     * Does nothing before the detail loads; otherwise it packs the topic's id, title, images and
     * first video thumbnail for the complaint screen.
     */
    public void openComplaint() {
        if (topicDetail.get() == null) {
            return;
        }
        TopicComplaintUserInfo userInfo = new TopicComplaintUserInfo();
        userInfo.id = topicDetail.get().id;
        userInfo.title = topicDetail.get().title;
        userInfo.complaintType = ComplaintType.TOPIC;
        // The images go into a fresh list, so the complaint payload does not share the detail's
        // list.
        if (CollectionUtils.isNotEmpty(topicDetail.get().images)) {
            userInfo.images = new ArrayList<>();
            for (ImageVo image : topicDetail.get().images) {
                userInfo.images.add(image);
            }
        }
        if (CollectionUtils.isNotEmpty(topicDetail.get().video)) {
            // Only the first video counts; a topic with two videos sends the thumbnail of index 0.
            userInfo.videoSrc = topicDetail.get().video.get(0).thumbnail;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", userInfo);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * 关注
     */
    public void follow() {
        // One request both follows and unfollows; the flag flips only after the server confirms,
        // and a failure leaves the state unchanged with no message.
        model.followUser(topicDetail.get().user.id)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(String onSuccessResult) {
                        // After the flip, the new state goes to topic lists keyed by the author's
                        // id, then followRefresh fires for this screen.
                        topicDetail.get().followedFlag = !topicDetail.get().followedFlag;
                        topicDetail.set(topicDetail.get());
                        // 刷新帖子列表中的关注状态
                        EventBus.getDefault().send(new UserFollowChangeBean(topicDetail.get().user.id, topicDetail.get().followedFlag), "TAG_REFRESH_TOPIC_LIST_FOLLOW_STATE_CHANGE");
                        notifyFollowChanged();
                    }
                });
    }

    public void deleteTopic(String topicId) {
        // The parameter shadows the topicId field, so the caller chooses the id; on success that
        // id is broadcast so lists can drop it, and then the screen closes. Failures are silent.
        model.deleteTopic(topicId)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(String onSuccessResult) {
                        Logger.log("deleteTopic onSuccessResult=" + onSuccessResult);
                        EventBus.getDefault().send(topicId, "TAG_TOPIC_DELETE_REFRESH_TOPIC_LIST");
                        finish();
                    }
                });
    }

    /**
     * 收藏
     */
    public void collect() {
        if (topicDetail.get() == null) {
            return;
        }
        CollectTopicBean bean = new CollectTopicBean();
        // The operation comes from the current flag: a collected topic sends "SUB", any other
        // sends "ADD".
        bean.operateType = topicDetail.get().collectedFlag ? "SUB" : "ADD";
        bean.topicId = topicDetail.get().id;

        model.collectTopic(bean)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(String onSuccessResult) {
                        // The toast shows only when adding, checked before the flag flips.
                        if (!topicDetail.get().collectedFlag) {
                            ToastUtils.showShort(StringUtils.getString(R.string.collect_success));
                        }
                        // Count changes before the flip, with a floor of 0: collected with 3
                        // becomes 2, not collected with 3 becomes 4.
                        if (topicDetail.get().collectedFlag) {
                            if (topicDetail.get().collectCount > 0) {
                                topicDetail.get().collectCount--;
                            }
                        } else {
                            topicDetail.get().collectCount++;
                        }

                        // Unlike like, nothing changes until the server confirms, so a failed
                        // request leaves flag and count as they were.
                        topicDetail.get().collectedFlag = !topicDetail.get().collectedFlag;
                        topicDetail.set(topicDetail.get());
                        events.supportRefresh.call();
                    }
                });
    }

    /**
     * 点赞
     */
    public void like() {
        // The login check repeats the one in onLikeClick because like is public and can be called
        // directly.
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        if (topicDetail.get() == null) {
            return;
        }
        MineOperateBean bean = new MineOperateBean();
        bean.businessId = topicDetail.get().id;
        // The operation comes from the state before the local flip, so an already liked topic
        // sends SUB.
        if (topicDetail.get().likedFlag) {
            bean.operateType = OperateType.SUB.getValue();
        } else {
            bean.operateType = OperateType.ADD.getValue();
        }

        // The count and flag change before the request is sent, and a failed request restores
        // them. For example, a like count of 5 becomes 6 at once, or 4 when already liked,
        // with a floor of 0.
        final boolean previousLiked = topicDetail.get().likedFlag;
        final int previousLikeCount = topicDetail.get().likeCount;
        if (topicDetail.get().likedFlag) {
            if (topicDetail.get().likeCount > 0) {
                topicDetail.get().likeCount--;
            }
        } else {
            topicDetail.get().likeCount++;
        }
        topicDetail.get().likedFlag = !topicDetail.get().likedFlag;
        topicDetail.set(topicDetail.get());
        events.supportRefresh.call();

        // Lists are told the new liked state before the server answers; onFailure sends a second
        // message with the old state to undo it.
        EventBus.getDefault().send(new TopicSupportChangeBean(topicDetail.get().id, topicDetail.get().likedFlag), "TAG_REFRESH_TOPIC_LIST_SUPPORT_STATE_CHANGE");

        model.likeTopic(bean)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                        // Guards against the detail being cleared while the request was in flight.
                        if (topicDetail.get() == null) {
                            return;
                        }
                        // Restores the snapshot rather than flipping again, so the floor case
                        // comes back exactly: liked with 0 showed 0 unliked, and failure returns
                        // liked with 0.
                        topicDetail.get().likedFlag = previousLiked;
                        topicDetail.get().likeCount = previousLikeCount;
                        topicDetail.set(topicDetail.get());
                        events.supportRefresh.call();
                        EventBus.getDefault().send(new TopicSupportChangeBean(topicDetail.get().id, previousLiked), "TAG_REFRESH_TOPIC_LIST_SUPPORT_STATE_CHANGE");
                    }

                    @Override
                    public void onSuccess(String onSuccessResult) {
                    }
                });
    }

    /**
     * Logged-out users send no request; on success the list is stored in preferences and passed to
     * rewardPunishment under the USER business type, while failures are ignored.
     */
    public void loadRewardPunishment() {
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        RewardPunishmentBody body = new RewardPunishmentBody();
        body.userId = AppPreferences.getUserId();
        body.business = BusinessType.USER;
        model.getRewardPunishment(body)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<ArrayList<RewardPunishmentBean>>() {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(ArrayList<RewardPunishmentBean> onSuccessResult) {
                        AppPreferences.setUserRewardPunishment(onSuccessResult);
                        rewardPunishment.update(BusinessType.USER, onSuccessResult);
                    }
                });
    }

    /**
     * A cached bean short-circuits the request and goes to the chosen event at once, so body is
     * ignored after the first success; a failed request caches nothing and emits nothing.
     */
    public void shareContent(ShareBodyBean body, boolean toMoments) {
        if (cachedShareBean != null) {
            if (!toMoments) {
                events.shareToChat.setValue(cachedShareBean);
            } else {
                events.shareToMoments.setValue(cachedShareBean);
            }
            return;
        }
        model.getShareContent(body)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(ShareBean onSuccessResult) {
                        cachedShareBean = onSuccessResult;
                        if (!toMoments) {
                            events.shareToChat.setValue(onSuccessResult);
                        } else {
                            events.shareToMoments.setValue(onSuccessResult);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 加载帖子信息
     */
    public void loadDetail() {
        // A null or failed response changes nothing; topicDetail keeps its previous value.
        model.getTopicDetail(topicId)
                .compose(RxSchedulers.ioTransformer())
                .compose(RxSchedulers.mainTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<TopicDetailBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onSuccess(TopicDetailBean onSuccessResult) {
                        if (onSuccessResult != null) {
                            topicDetail.set(onSuccessResult);
                            // Content, support, content and follow signals fire in this order
                            // after topicDetail is set, so observers read the new detail.
                            events.contentSeparate.setValue(onSuccessResult.contentSeparate);
                            events.supportRefresh.call();
                            events.contentRefresh.call();
                            events.followRefresh.call();
                            // The video signal fires only when the list is non-empty and carries
                            // the first item; an empty or null list sends no video event.
                            if (CollectionUtils.isNotEmpty(onSuccessResult.video)) {
                                events.video.setValue(onSuccessResult.video.get(0));
                            }
                            // Two payload-free broadcasts: one for view history, one saying the
                            // detail has loaded.
                            EventBus.getDefault().sendNoMsg("TAG_REFRESH_CIRCLE_VIEW_HISTORY");

                            //发消息告知已经获取到帖子信息了
                            EventBus.getDefault().sendNoMsg("TAG_GET_TOPIC_DETAIL_SUCCESS");
                            // Follow button rule: shown when no user id is stored; otherwise shown
                            // only for a non-empty author id that differs from the stored one, so
                            // a user viewing their own topic with id "7" sees it hidden.
                            if (TextUtils.isEmpty(AppPreferences.getUserId())) {
                                followVisible.set(true);
                            } else {
                                TopicUserBean user = onSuccessResult.user;
                                if (user != null && !TextUtils.isEmpty(user.id) && !onSuccessResult.user.id.equals(AppPreferences.getUserId())) {
                                    followVisible.set(true);
                                } else {
                                    followVisible.set(false);
                                }
                            }
                            // Needs a caller to set firstLoad to true first, since it starts
                            // false.
                            if (firstLoad.get()) {
                                events.loadRefresh.call();
                                //只有第一次加载才刷新
                                firstLoad.set(false);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Must be called for the pager, reply, conversation, support and comment-count messages to
     * reach ViewEvents; each is registered with this view model as receiver.
     */
    public void registerMessengers() {
        EventBus.getDefault().register(this, "TAG_TOPIC_VIDEO_TOPIC_PAGER_TOGGLE", Integer.class, integer -> onPagerToggle(integer));
        EventBus.getDefault().register(this, "TAG_TOPIC_VIDEO_DETAIL_TOGGLE_REPLY_WITH_INFO", TopicDetailReplyBundleBean.class, bundle -> onReplyToggle(bundle));
        EventBus.getDefault().register(this, "TAG_TOPIC_VIDEO_REPLY_TOGGLE_CONVERSATION_WITH_INFO", TopicDetailConversationBundleBean.class, bundle -> onConversationToggle(bundle));
        EventBus.getDefault().register(this, "TAG_REFRESH_TOPIC_COLLECT_AND_LIKE_ICON", () -> notifySupportChanged());
        EventBus.getDefault().register(this, "TAG_REFRESH_TOPIC_COMMENT_NUM", Integer.class, integer -> onCommentCountChanged(integer));
    }

    /**
     * Inner, not static, so each view model owns one set of signals; the screen observes these.
     */
    public class ViewEvents {
        /**
         * supportRefresh, contentRefresh, followRefresh and loadRefresh are only fired through
         * call() and carry no payload.
         */
        public SingleLiveEvent<String> supportRefresh = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicItemVideoBean> video = new SingleLiveEvent<>();
        public SingleLiveEvent<String> contentRefresh = new SingleLiveEvent<>();
        public SingleLiveEvent<List<TopicV2ContentTypeBean>> contentSeparate = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> pagerToggle = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicDetailReplyBundleBean> replyToggle = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicDetailConversationBundleBean> conversationToggle = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> commentCount = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> shareToChat = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> shareToMoments = new SingleLiveEvent<>();
        public SingleLiveEvent followRefresh = new SingleLiveEvent<>();
        public SingleLiveEvent loadRefresh = new SingleLiveEvent<>();
    }
}
