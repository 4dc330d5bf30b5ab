/*
 * Drives a comment panel shown beside a topic video. It holds the topic detail and pages of
 * comments, each wrapped as a TopicCommentVM in an observable list that the custom adapter binds
 * to a RecyclerView. It also holds the visibility flags for the empty and list states. loadTopic
 * must run first: it stores topicDetail, topicId and the sort order, then loadComments fetches
 * page currentPage and appendCommentPage merges it into the list. Layout BindingCommands check
 * login and then either call TopicApi through the RxSchedulers transformers or fire
 * SingleLiveEvents in uiEvents for the view to handle. registerEvents listens on EventBus tags, so
 * that comments, likes and replies changed elsewhere update this same list.
 */
package com.garvivan.forum.viewmodel.topic;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.activity.topic.TopicCommentPublishActivity;
import com.garvivan.forum.activity.topic.TopicComplaintActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.topic.CollectTopicBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicDetailLikeFlagBean;
import com.garvivan.forum.entity.topic.TopicDetailReplyBundleBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;

import java.util.ArrayList;
import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ResponseObserver;
import unnamed.MessageType;
import unnamed.GridSpacingDecoration;
import unnamed.ComplaintType;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.TopicCommentVM;
import unnamed.ValueCallback;
import unnamed.MainThreadToast;
import unnamed.RxSchedulers;
import unnamed.AppPreferences;
import unnamed.TopicApi;
import unnamed.ListValidator;
import unnamed.EventBus;
import unnamed.OperateType;
import unnamed.SingleLiveEvent;

/**
 * Built with the Application and a TopicApi; each network call here goes through model and passes
 * this view model to doOnSubscribe.
 */
public class TopicVideoCommentVM extends BaseViewModel<TopicApi> {

    public TopicVideoCommentVM(@NonNull Application application, TopicApi model) {
        super(application, model);
    }


    /**
     * One-based page index sent to getTopicComments. appendCommentPage treats 1 as a fresh load
     * that clears the list and recomputes visibility. No method here changes it, so a caller must
     * set it before loadComments to fetch a later page.
     */
    public int currentPage = 1;
    /**
     * Starts as empty shown and list hidden; deleteComment, prependComment and a first page flip
     * the pair together, so exactly one of the two is VISIBLE after those calls.
     */
    public ObservableInt emptyVisibility = new ObservableInt(View.VISIBLE);

    public ObservableInt progressVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt listVisibility = new ObservableInt(View.GONE);

    /**
     * Positions in this list are the adapter positions, which is why indexOf and loop indexes are
     * passed straight to notifyItemChanged.
     */
    public ObservableList<TopicCommentVM> comments = new ObservableArrayList<>();

    /**
     * Set first to the server total, then overwritten with comments.size() when a page has
     * records; after two full pages of 10 it reads 20, whatever the server total says.
     */
    public ObservableInt commentTotal = new ObservableInt();

    /**
     * Used only by onCircleClick to require a non-empty circleIds list before firing circleEvent.
     */
    public ListValidator circleIdValidator = new ListValidator();
    public UiEvents uiEvents = new UiEvents();
    /**
     * One-shot events the view observes: call() fires without a value, setValue delivers the
     * comment or share data the handler needs.
     */
    public class UiEvents {
        public SingleLiveEvent<TopicCommentVM> commentMenuEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> circleEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> replyEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> refreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> commentShareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> topicShareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> newCommentEvent = new SingleLiveEvent<>();
        public SingleLiveEvent followChangedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent topicLoadedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicCommentVM> selectCommentEvent = new SingleLiveEvent<>();
    }


    /**
     * item types
     */
    public ItemBinding<TopicCommentVM> itemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_comment_layout);

    /**
     * item binding adapter
     */
    //适配器
    public final BindingRecyclerViewAdapter<TopicCommentVM> adapter = new BindingRecyclerViewAdapter<TopicCommentVM>() {
        // Runs the default binding, then redraws the like icon and count and sizes the image grid.
        // Four images get a two-column grid as wide as two of three card columns; any other count
        // gets three columns at the layout's first width.
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TopicCommentVM item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);

            // Rows without a bean keep only the default binding and skip all the view tweaks
            // below.
            if (item.bean.get() == null) {
                return;
            }
            TextView textView = binding.getRoot().findViewById(R.id.tv_comment_like_count);
            Drawable drawable = NullSafeUtils.isTrue(item.bean.get().likedFlag) ? getApplication().getDrawable(R.drawable.ic_like_selected) : getApplication().getDrawable(R.drawable.ic_like_normal);
            // 定义图标大小
            int drawableWidth = drawable.getMinimumWidth();
            int drawableHeight = drawable.getMinimumHeight();
            // setCompoundDrawables draws the drawable at its current bounds, so the bounds are set
            // to the minimum size first or the icon would not appear.
            drawable.setBounds(0, 0, drawableWidth, drawableHeight);
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setText(String.valueOf(item.bean.get().likeCount));

            RecyclerView comment_img = binding.getRoot().findViewById(R.id.rv_comment_img);
            // The first bind of each row view stores its layout width as a tag, keyed by the
            // view's own id. A recycled row that was widened for four images can then be restored
            // to that width at the else branch.
            if (comment_img.getTag(R.id.rv_comment_img) == null) {
                comment_img.setTag(R.id.rv_comment_img, comment_img.getLayoutParams().width);
            }
            if(item.imageItems.size() == 4) {
                TextView card = binding.getRoot().findViewById(R.id.card);
                ViewGroup.LayoutParams params = comment_img.getLayoutParams();
                int paddingPixels = 4;
                //设置宽度
                params.width = ((card.getWidth() - paddingPixels * 2) / 3) * 2 + paddingPixels;
                comment_img.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = comment_img.getLayoutParams();
                params.width = (int) comment_img.getTag(R.id.rv_comment_img);
                comment_img.setLayoutParams(params);
            }
            // 清除旧的ItemDecoration
            int itemDecorationCount = comment_img.getItemDecorationCount();
            // Existing decorations are removed before one is added, so re-binding a recycled row
            // does not stack spacing from earlier binds.
            for (int i = 0; i < itemDecorationCount; i++) {
                comment_img.removeItemDecorationAt(i);
            }
            // 添加新的ItemDecoration
            GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(Utils.getApp().getApplicationContext(), item.imageItems.size() == 4 ? 2 : 3, SizeUtils.dp2px(5f), ColorUtils.getColor(R.color.gray_f3));
            comment_img.addItemDecoration(spacingDecoration);
            comment_img.setLayoutManager(new GridLayoutManager(comment_img.getContext(), item.imageItems.size() == 4 ? 2 : 3));
        }
    };
    /**
     * Cached topic share data; after the first fetch, shareTopic reuses it without a network call.
     */
    public ShareBean shareBean = null;
    /**
     * Cached comment share data, valid only for the comment id in commentShareId; a request for
     * another id fetches again and replaces both.
     */
    public ShareBean commentShareBean = null;
    public String commentShareId = "";
    /**
     * Passed unchanged to getTopicComments; set only by loadTopic.
     */
    public String commentSort;


    /**
     * Actions mutate the held bean in place and then republish it. ObservableField.set with the
     * same instance does not notify, so the paths that need bindings updated also call
     * notifyChange or fire refreshEvent.
     */
    public ObservableField<TopicDetailBean> topicDetail = new ObservableField<>();
    public ObservableField<String> topicId = new ObservableField<>();
    /**
     * Reached when TAG_GET_TOPIC_DETAIL_SUCCESS arrives on EventBus (see registerEvents); it only
     * forwards the signal to the view.
     */
    private void onTopicDetailLoaded() {
        uiEvents.topicLoadedEvent.call();
    }

    /**
     * Does nothing until the detail and its author are present; otherwise it opens the author's
     * personal page.
     */
    private void onAuthorClick() {
        if (topicDetail.get() == null || topicDetail.get().user == null) {
            return;
        }

        openPersonalPage(topicDetail.get().user.id);
    }

    public BindingCommand avatarClick = new BindingCommand<>(() -> onAuthorClick());
    /**
     * Broadcasts value 0 under the pager-toggle tag; the command itself changes no state here.
     */
    public BindingCommand<String> pagerToggleClick = new BindingCommand<>(() -> EventBus.getDefault().send(0, "TAG_TOPIC_VIDEO_TOPIC_PAGER_TOGGLE"));

    /**
     * Checks run in order: login, detail present, not the user's own topic (toast shown), then
     * followAuthor.
     */
    private void onFollowClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        if (topicDetail.get() == null) {
            return;
        }

        if (topicDetail.get().user != null && topicDetail.get().user.id.equals(AppPreferences.getUserId())) {
            MainThreadToast.show(Utils.getApp(), Utils.getApp().getString(R.string.circle_myself_login), 5);
            return;
        }

        followAuthor();
    }

    /**
     * Needs login, a loaded detail and at least one circle id; the view reacts to circleEvent.
     */
    private void onCircleClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        if (topicDetail.get() == null) {
            return;
        }

        if (!circleIdValidator.isNotEmpty(topicDetail.get().circleIds)) {
            MainThreadToast.show(Utils.getApp().getApplicationContext(), StringUtils.getString(R.string.unselected_circle), 5);
            return;
        }

        uiEvents.circleEvent.call();
    }

    /**
     * Like the collect, like and share handlers below, it sends a logged-out user to LoginActivity
     * and stops there.
     */
    private void onReplyClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        uiEvents.replyEvent.call();
    }

    private void onCollectClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        collectTopic();
    }

    private void onLikeClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        likeTopic();
    }

    private void onShareClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        prepareTopicShare();
    }

    /**
     * Layout-bound entry points; each one delegates to the private handler of the same purpose
     * above.
     */
    public BindingCommand followClick = new BindingCommand<>(() -> onFollowClick());
    public BindingCommand circleClick = new BindingCommand<>(() -> onCircleClick());
    public BindingCommand replyClick = new BindingCommand<>(() -> onReplyClick());
    public BindingCommand collectClick = new BindingCommand<>(() -> onCollectClick());
    public BindingCommand likeClick = new BindingCommand<>(() -> onLikeClick());
    public BindingCommand shareClick = new BindingCommand<>(() -> onShareClick());

    /**
     * The comment leaves the local list only after the server confirms the delete; errors leave
     * the list unchanged.
     */
    public void deleteComment(String id, TopicCommentVM comment) {
        model.deleteTopicComment(id).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                //remove local
                comments.remove(comment);

                emptyVisibility.set(CollectionUtils.isNotEmpty(comments) ? View.GONE : View.VISIBLE);
                listVisibility.set(CollectionUtils.isNotEmpty(comments) ? View.VISIBLE : View.GONE);

                //通知我的页面删除回复
                EventBus.getDefault().sendNoMsg("TAG_TO_UPDATE_MINE_REPLY_INFO");

                // The total drops by the comment plus its replies and is clamped at 0. Example: 12
                // with a comment holding 3 replies gives 12 - 1 - 3 = 8.
                if (topicDetail.get() != null && topicDetail.get().allCommentCount > 0) {
                    topicDetail.get().allCommentCount = topicDetail.get().allCommentCount - 1;

                    topicDetail.get().allCommentCount = topicDetail.get().allCommentCount - comment.bean.get().replyCount;
                    if (topicDetail.get().allCommentCount < 0) {
                        topicDetail.get().allCommentCount = 0;
                    }

                    // Needed because the bean was changed in place; this is what pushes the new
                    // count to bindings.
                    topicDetail.notifyChange();
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * The request's operateType comes from collectedFlag before the call: SUB when already
     * collected, ADD otherwise. The flag and count are flipped locally only once the server
     * succeeds.
     */
    public void collectTopic() {
        if (topicDetail.get() == null) {
            return;
        }

        CollectTopicBean req = new CollectTopicBean();
        req.operateType = topicDetail.get().collectedFlag ? "SUB" : "ADD";
        req.topicId = topicDetail.get().id;

        model.collectTopic(req).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // The flag is still the pre-request value here, so false means this call was an
                // add and earns the success toast.
                if (!topicDetail.get().collectedFlag) {
                    ToastUtils.showShort(StringUtils.getString(R.string.collected_success));
                }

                //直接更新界面数据
                if (topicDetail.get().collectedFlag) {
                    // Removing a collect never takes the count below 0.
                    if (topicDetail.get().collectCount > 0) {
                        topicDetail.get().collectCount -= 1;
                    }
                } else {
                    topicDetail.get().collectCount += 1;
                }
                topicDetail.get().collectedFlag = !topicDetail.get().collectedFlag;
                topicDetail.set(topicDetail.get());

                uiEvents.refreshEvent.call();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * On success the returned comment is put at the top of the list, and the topic's total grows
     * by one and is broadcast with TAG_REFRESH_TOPIC_COMMENT_NUM.
     */
    public void publishComment(CommentPublishBean req) {
        if (req == null) {
            return;
        }

        model.publishComment(req).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<TopicCommentItemBean>() {
            @Override
            public void onSuccess(TopicCommentItemBean data) {
                MainThreadToast.show(Utils.getApp(), Utils.getApp().getString(R.string.success_publish), 5);

                //局部刷新
                prependComment(data);
                //更新留言总数
                topicDetail.get().allCommentCount = topicDetail.get().allCommentCount + 1;
                topicDetail.set(topicDetail.get());
                uiEvents.refreshEvent.call();
                EventBus.getDefault().send(topicDetail.get().allCommentCount, "TAG_REFRESH_TOPIC_COMMENT_NUM");

                // Forces a notification, since the set two lines up passed the same instance.
                topicDetail.notifyChange();
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    /**
     * Builds a request with only topicId and content, without the publishType that
     * openCommentPublish sets.
     */
    public void postComment(String content) {
        CommentPublishBean req = new CommentPublishBean();
        req.topicId = topicId.get();
        req.content = content;
        publishComment(req);
    }

    /**
     * The row's like state is toggled before the request is sent, and the response is not used, so
     * the local state stands whatever the server answers.
     */
    public void likeEvaluate(EvaluateLikeBean req, TopicCommentVM comment) {
        toggleCommentLike(comment);

        model.likeComment(req).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Optimistic like: operateType is taken from the current flag, the flag and count are changed
     * locally, the view is told to refresh, and only then is operateLike sent. Example: liked with
     * 5 gives SUB, 4, unliked.
     */
    public void likeTopic() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }

        if (topicDetail.get() == null){
            return;
        }

        MineOperateBean req = new MineOperateBean();
        req.businessId = topicDetail.get().id;
        if (topicDetail.get().likedFlag) {
            req.operateType = OperateType.SUB.getValue();
        } else {
            req.operateType = OperateType.ADD.getValue();
        }

        boolean previousLikedFlag = topicDetail.get().likedFlag;

        //直接更新界面数据
        if (topicDetail.get().likedFlag) {
            if (topicDetail.get().likeCount > 0) {
                topicDetail.get().likeCount -= 1;
            }
        } else {
            topicDetail.get().likeCount += 1;
        }

        topicDetail.get().likedFlag = !topicDetail.get().likedFlag;
        topicDetail.set(topicDetail.get());

        uiEvents.refreshEvent.call();

        model.operateLike(req).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    /**
     * A cached shareBean is delivered at once; only the first call goes to getShareInfo, and its
     * result is cached for later calls.
     */
    public void shareTopic(ShareBodyBean req) {
        if (shareBean != null) {
            uiEvents.topicShareEvent.setValue(shareBean);
            return;
        }

        model.getShareInfo(req).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribe(new ResponseObserver<ShareBean>() {
            @Override
            public void onSuccess(ShareBean data) {
                shareBean = data;

                uiEvents.topicShareEvent.setValue(shareBean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Empty ids are ignored. When the cache holds this id, the cached bean is pointed at the
     * current comment view model and content before it is emitted again.
     */
    public void shareComment(ShareBodyBean req, String commentId, TopicCommentVM comment) {
        if (TextUtils.isEmpty(commentId)) {
            return;
        }

        if (commentShareBean != null && commentShareId.equals(commentId)) {
            commentShareBean.vm = comment;
            commentShareBean.commentContent = comment.bean.get().content;
            uiEvents.commentShareEvent.setValue(commentShareBean);
            return;
        }

        model.getShareInfo(req).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribe(new ResponseObserver<ShareBean>() {
            @Override
            public void onSuccess(ShareBean data) {
                commentShareBean = data;
                commentShareBean.vm = comment;
                commentShareBean.commentContent = comment.bean.get().content;
                // The id is recorded only after a successful fetch, so a failed fetch never pairs
                // the old bean with a new id.
                commentShareId = commentId;

                uiEvents.commentShareEvent.setValue(commentShareBean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void loadComments() {
        // Requests page currentPage with a page size of 10 for topicId and commentSort; a null
        // page in the response is ignored.
        model.getTopicComments(topicId.get(), false, currentPage, 10, 1, commentSort).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BasePageResponseBean<TopicCommentItemBean>>() {
            @Override
            public void onSuccess(BasePageResponseBean<TopicCommentItemBean> data) {
                if (data != null) {
                    appendCommentPage(data);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Subscribes this view model under four EventBus tags. Comments published elsewhere are
     * prepended, like changes re-bind a row, the detail-loaded signal is forwarded, and new child
     * replies are attached to their parent comment.
     */
    public void registerEvents() {
        EventBus.getDefault().register(this, "TAG_PUBLISH_SUCCESS_BACK_TO_TOPIC_DETAIL", TopicCommentItemBean.class, data -> {
            prependComment(data);
        });

        // 点赞数据更新
        EventBus.getDefault().register(this, "TAG_TOPIC_REPLY_CHANGE_LIKE_DATA", TopicDetailLikeFlagBean.class, data -> {
            updateCommentLike(data);
        });

        EventBus.getDefault().register(this, "TAG_GET_TOPIC_DETAIL_SUCCESS", () -> {
            onTopicDetailLoaded();
        });

        EventBus.getDefault().register(this, "TAG_REFRESH_TOPIC_CHILD_COMMENT", TopicCommentRepliesBean.class, new ValueCallback<TopicCommentRepliesBean>() {
            @Override
            public void call(TopicCommentRepliesBean data) {
                updateCommentReplies(data);
            }
        });
    }

    /**
     * Only hands the comment to the view through selectCommentEvent.
     */
    public void selectComment(TopicCommentVM comment) {
        uiEvents.selectCommentEvent.setValue(comment);
    }

    public void notifyFollowChanged() {
        uiEvents.followChangedEvent.call();
    }

    /**
     * Finds the first comment whose id matches and re-binds that row. The bean's flag and count
     * are not changed here, so the row shows whatever the bean already holds.
     */
    public final void updateCommentLike(TopicDetailLikeFlagBean data) {
        if (data == null) {
            return;
        }
        if (StringUtils.isEmpty(data.commentId)) {
            return;
        }

        int index = -1;
        for (TopicCommentVM item : comments) {
            if (item.bean.get() != null && item.bean.get().id.equals(data.commentId)) {
                index = comments.indexOf(item);
                adapter.notifyItemChanged(index);
                break;
            }
        }
    }

    //处理点赞的数据
    public final void toggleCommentLike(TopicCommentVM item) {
        //取消点赞
        if (item.bean.get().likedFlag) {
            // Unliking clamps the count: 5 becomes 4, while 1 or 0 becomes 0.
            item.bean.get().likedFlag = !item.bean.get().likedFlag;
            if (item.bean.get().likeCount > 1) {
                item.bean.get().likeCount = item.bean.get().likeCount - 1;
            } else {
                item.bean.get().likeCount = 0;
            }
            // Republishes the same bean and re-binds the row, so onBindBinding redraws the like
            // icon and count.
            item.bean.set(item.bean.get());
            adapter.notifyItemChanged(comments.indexOf(item));
        } else {
            //点赞
            item.bean.get().likedFlag = !item.bean.get().likedFlag;
            // Liking adds one unless the count is negative, in which case it stays unchanged while
            // the flag still flips.
            if (item.bean.get().likeCount >= 0) {
                item.bean.get().likeCount = item.bean.get().likeCount + 1;
            }
            item.bean.set(item.bean.get());
            adapter.notifyItemChanged(comments.indexOf(item));
        }
    }

    /**
     * New comments always go to position 0 and make the list visible; newCommentEvent lets the
     * view react to the insert.
     */
    public final void prependComment(TopicCommentItemBean data) {
        TopicCommentVM commentVm = new TopicCommentVM(this, data);
        comments.add(0, commentVm);
        emptyVisibility.set(CollectionUtils.isNotEmpty(comments) ? View.GONE : View.VISIBLE);
        listVisibility.set(CollectionUtils.isNotEmpty(comments) ? View.VISIBLE : View.GONE);
        uiEvents.newCommentEvent.call();
    }
    /**
     * The list is cleared only when page 1 brings records, so an empty first page switches to the
     * empty state but keeps the items already held in comments. Later pages are appended in server
     * order.
     */
    public final void appendCommentPage(BasePageResponseBean<TopicCommentItemBean> pageBean) {
        if (pageBean != null) {
            int totalPage = pageBean.pages;
            commentTotal.set(pageBean.total);
            if (currentPage == 1) {
                emptyVisibility.set(CollectionUtils.isNotEmpty(pageBean.records) ? View.GONE : View.VISIBLE);
                listVisibility.set(CollectionUtils.isNotEmpty(pageBean.records) ? View.VISIBLE : View.GONE);
            }

            //add items
            if (CollectionUtils.isNotEmpty(pageBean.records)) {
                if (currentPage == 1) {
                    comments.clear();
                }

                for (int i = 0; i < pageBean.records.size(); i++) {
                    TopicCommentVM comment = new TopicCommentVM(this, pageBean.records.get(i));
                    comments.add(comment);
                }

                commentTotal.set(comments.size());
            }
        }
    }
    /**
     * bean must be non-null because its id is read. topicId and commentSort are stored before
     * loadComments, which reads both for its request.
     */
    public void loadTopic(TopicDetailBean bean, String s) {
        topicDetail.set(bean);
        topicId.set(bean.id);
        commentSort = s;
        loadComments();
    }
    /**
     * The author id goes to PersonalActivity in the bundle under
     * TAG_TO_PERSONAL_PAGE_WITH_USER_ID.
     */
    public void openPersonalPage(String authorId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", authorId);
        startActivity(PersonalActivity.class, bundle);
    }

    /**
     * The reply view is not started here; the comment, topic id and sharedType "2" are broadcast
     * on EventBus for a listener to open it.
     */
    public void openReplyPage(TopicCommentVM comment) {
        TopicDetailReplyBundleBean requestBean = new TopicDetailReplyBundleBean();
        requestBean.topicCommentItemBean = comment.bean.get();
        requestBean.sharedType = "2";
        requestBean.topicId = topicId.get();

        EventBus.getDefault().send(requestBean, "TAG_TOPIC_VIDEO_DETAIL_TOGGLE_REPLY_WITH_INFO");
    }

    /**
     * expandText pre-fills the comment text, and toOpenDialog is passed as the choose-picture
     * flag, both through the bundle to TopicCommentPublishActivity.
     */
    public void openCommentPublish(String expandText,boolean toOpenDialog) {
        Bundle bundle = new Bundle();

        CommentPublishBean req = new CommentPublishBean();
        req.content = expandText;
        req.publishType = (MessageType.TOPIC_COMMENT);
        req.topicId = (topicId.get());

        bundle.putSerializable("TAG_COMMENT_REPLY_REQUEST_BEAN", req);
        bundle.putBoolean("TAG_TO_CHOOSE_PICTURE",toOpenDialog);

        startActivity(TopicCommentPublishActivity.class, bundle);
    }

    public void showCommentMenu(TopicCommentVM comment) {
        uiEvents.commentMenuEvent.setValue(comment);
    }
    /**
     * Does nothing without a topicId; topic shares send empty params, which is what separates them
     * from comment shares.
     */
    public void prepareTopicShare() {
        if (topicId.get() == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        ShareBodyBean req = new ShareBodyBean(topicId.get(), params, ShareEnum.TOPIC_DETAIL_SEPARATE_VIDEO.getValue());
        shareTopic(req);
    }
    /**
     * Adds shareCommentId to params and uses the comment id as the cache key in shareComment.
     */
    public void prepareCommentShare(TopicCommentVM comment) {
        if (comment == null || comment.bean.get() == null || topicId.get() == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("shareCommentId", comment.bean.get().id);
        ShareBodyBean req = new ShareBodyBean(topicId.get(), params, ShareEnum.TOPIC_DETAIL_SEPARATE_VIDEO.getValue());
        shareComment(req, comment.bean.get().id, comment);
    }

    /**
     * Copies the topic's id, title and images into the complaint data. Only the first video's
     * thumbnail is sent as videoSrc.
     */
    public void reportTopic() {
        if (topicDetail.get() == null) {
            return;
        }

        TopicComplaintUserInfo user = new TopicComplaintUserInfo();
        user.id = topicDetail.get().id;
        user.title = topicDetail.get().title;
        user.complaintType = ComplaintType.TOPIC;
        if (CollectionUtils.isNotEmpty(topicDetail.get().images)) {
            user.images = new ArrayList<>();
            for (ImageVo image : topicDetail.get().images) {
                user.images.add(image);
            }
        }

        if (CollectionUtils.isNotEmpty(topicDetail.get().video)) {
            user.videoSrc = topicDetail.get().video.get(0).thumbnail;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", user);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * A comment has no title, so its content fills both content and title in the complaint data.
     */
    public void reportComment(TopicCommentVM comment) {
        TopicCommentItemBean data = comment.bean.get();
        if (data == null) {
            return;
        }

        TopicComplaintUserInfo user = new TopicComplaintUserInfo();
        user.content = data.content;
        user.id = data.id;
        user.title = data.content;
        user.complaintType = ComplaintType.COMMENT;
        if (CollectionUtils.isNotEmpty(data.images)) {
            user.images = new ArrayList<>();
            for (ImageVo image : data.images) {
                user.images.add(image);
            }
        }


        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", user);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * Matches the reply's commentMyId against each comment id, attaches the reply to the first
     * match and re-binds that row; null list entries are skipped.
     */
    public final void updateCommentReplies(TopicCommentRepliesBean child) {
        if (!CollectionUtils.isNotEmpty(comments) || child == null) {
            return;
        }
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i) != null) {
                if (comments.get(i).bean.get().id.equals(child.commentMyId)) {
                    comments.get(i).addReply(child);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
    public void followAuthor() {
        // The same followUser call is sent whatever the current state. On success followedFlag is
        // flipped locally and followChangedEvent fires, so topicDetail and its user must be
        // non-null when this is called.
        model.followUser(topicDetail.get().user.id).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                topicDetail.get().followedFlag = !topicDetail.get().followedFlag;
                topicDetail.set(topicDetail.get());
                notifyFollowChanged();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


}
