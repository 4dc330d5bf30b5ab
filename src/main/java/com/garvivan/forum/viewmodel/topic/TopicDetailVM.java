/*
 * Backs a topic detail screen: it loads the topic and its paged comments through the `TopicApi`
 * model and keeps the results in observable fields and lists that the layout binds to. Clicks
 * arrive through `BindingCommand` fields that the constructor wires up. Most of these send
 * logged-out users to the login screen before they reach the handler, which either starts a
 * request or fires a one-shot event in `uiEvents` for the view to act on. Comments are held as
 * `TopicCommentVM` rows in `commentItems` and drawn by `commentAdapter`, with `pageNumber` and
 * `pageCount` steering paging. `topicId` must be set before `loadTopicDetail` or `loadComments`
 * runs, and `registerEventBus` must be called before comments posted, liked or replied to on other
 * screens reach this list. Share data is cached after the first request, so later share taps reuse
 * it.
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
import androidx.appcompat.widget.AppCompatTextView;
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
import com.garvivan.forum.activity.topic.TopicReplyActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.topic.CollectTopicBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicSupportChangeBean;
import com.garvivan.forum.entity.topic.TopicUserBean;
import com.garvivan.forum.entity.topic.TopicV2ContentTypeBean;
import com.garvivan.forum.entity.topic.UserFollowChangeBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BindingCommand;
import unnamed.BusinessType;
import unnamed.ComplaintType;
import unnamed.GridSpacingDecoration;
import unnamed.AuthorPageHelper;
import unnamed.ListValidator;
import unnamed.Logger;
import unnamed.MessageType;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.AppPreferences;
import unnamed.SingleLiveEvent;
import unnamed.TaggedViewModel;
import unnamed.MainThreadToast;
import unnamed.TopicApi;
import unnamed.TopicCommentVM;
import unnamed.TopicDetailMode;
import unnamed.ValueCallback;
import unnamed.EventBus;

public class TopicDetailVM extends BaseViewModel<TopicApi> {

    /**
     * One-based number of the comment page last requested; `loadNextPage` raises it before a
     * request and the error path of `loadComments` lowers it again.
     */
    public int pageNumber = 1;
    /**
     * Total page count reported by the last comment response; it stays 0 until the first page
     * arrives, so `loadNextPage` does nothing before that.
     */
    public int pageCount;
    public String topicType;

    /**
     * Starts visible and the list starts gone, so the empty view shows until page 1 reports
     * records.
     */
    public ObservableInt emptyVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt listVisibility = new ObservableInt(View.GONE);

    /**
     * Rows of the comment list; each wraps one comment bean and is rendered by `commentAdapter`
     * through `commentItemBinding`.
     */
    public ObservableList<TopicCommentVM> commentItems = new ObservableArrayList<>();
    /**
     * Shown or hidden by `loadTopicDetail` depending on whether the viewer is logged in and
     * whether they are the author.
     */
    public ObservableInt bottomBarVisibility = new ObservableInt(View.GONE);
    /**
     * Filled with the user's reward and punishment records by `loadRewardPunishment`; `openCircle`
     * asks it whether the topic's circle ids are allowed.
     */
    public ListValidator rewardPunishmentHelper = new ListValidator();

    /**
     * Each comment view model is bound to the row layout as its `vm` variable.
     */
    public ItemBinding<TopicCommentVM> commentItemBinding = ItemBinding.of(BR.vm, R.layout.item_topic_comment_layout);

    /**
     * Extends the generic binding adapter so each bound comment row also gets its like icon,
     * content visibility and image grid set up.
     */
    public final BindingRecyclerViewAdapter<TopicCommentVM> commentAdapter = new BindingRecyclerViewAdapter<TopicCommentVM>() {
        // After the normal data binding, sets up the row's views by hand: the like icon and count,
        // the width and column count of the image grid, and whether the text or a deleted marker
        // is shown. Rows whose bean is null get only the normal binding.
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(final @NonNull ViewDataBinding binding, final int variableId, final int layoutRes, final int position, final TopicCommentVM item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            if (null == item.bean.get()) {
                return;
            }
            TopicCommentItemBean bean = item.bean.get();
            //点赞
            TextView tvSupport = binding.getRoot().findViewById(R.id.tv_support);
            AppCompatTextView tvContent = binding.getRoot().findViewById(R.id.tv_content);
            ShapeTextView tvReplayDeleted = binding.getRoot().findViewById(R.id.tv_replay_deleted);
            // The drawable needs explicit bounds before `setCompoundDrawables`, otherwise it is
            // drawn with zero size.
            Drawable drawable = NullSafeUtils.isTrue(bean.likedFlag) ? getApplication().getDrawable(R.drawable.icon_support_topic_lable_selected) : getApplication().getDrawable(R.drawable.icon_support_topic_lable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSupport.setCompoundDrawables(drawable, null, null, null);
            tvSupport.setText(String.valueOf(bean.likeCount));

            //item图片
            RecyclerView gridRulesList = binding.getRoot().findViewById(R.id.rv_rules_list);
            // Four images are laid out as a 2×2 grid that is narrower than the text: two of three
            // column widths plus one gap. For a text width of 308 px this gives (308 − 8) / 3 × 2
            // + 4 = 204 px.
            if (item.imageItems.size() == 4) {
                //只有4张图片时需要重新计算宽度
                ViewGroup.LayoutParams layoutParams = gridRulesList.getLayoutParams();
                // Before layout the text width is 0, and integer division gives (0 − 8) / 3 × 2 +
                // 4 = 0, so the grid is zero wide until the posted block below runs.
                layoutParams.width = (tvContent.getWidth() - 8) / 3 * 2 + 4;
                gridRulesList.setLayoutParams(layoutParams);
                if (tvContent.getWidth() == 0) {
                    // Not laid out yet: the width is taken again after layout, if the row still
                    // holds four images (two columns).
                    tvContent.post(() -> {
                        // By the time this runs the row may have been rebound to another comment;
                        // the span count, replaced at the end of every bind, shows whether the row
                        // still holds four images.
                        if (((GridLayoutManager) gridRulesList.getLayoutManager()).getSpanCount() == 2) {
                            layoutParams.width = (tvContent.getWidth() - 8) / 3 * 2 + 4;
                            gridRulesList.setLayoutParams(layoutParams);
                        }
                    });
                }
            } else {
                // Any count other than four fills the row width.
                ViewGroup.LayoutParams layoutParams = gridRulesList.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                gridRulesList.setLayoutParams(layoutParams);
            }
            // A deleted comment always shows the deleted marker in place of its text; otherwise
            // the text is hidden only when it is empty.
            if (bean.deleted) {
                tvContent.setVisibility(View.GONE);
                tvReplayDeleted.setVisibility(View.VISIBLE);
            } else {
                tvContent.setVisibility(StringUtils.isEmpty(bean.content) ? View.GONE : View.VISIBLE);
                tvReplayDeleted.setVisibility(View.GONE);
            }

            //清除旧的分割线
            int decorationCount = gridRulesList.getItemDecorationCount();
            for (int iCount = 0; iCount < decorationCount; iCount++) {
                gridRulesList.removeItemDecorationAt(iCount);
            }
            // The spacing decoration and the layout manager below use the same column count: 2 for
            // exactly four images, 3 otherwise.
            gridRulesList.addItemDecoration(new GridSpacingDecoration(Utils.getApp().getApplicationContext(),
                    item.imageItems.size() == 4 ? 2 : 3, SizeUtils.dp2px(5), ColorUtils.getColor(R.color.white)));

            gridRulesList.setLayoutManager(
                    new GridLayoutManager(gridRulesList.getContext(),
                            item.imageItems.size() == 4 ? 2 : 3));
        }
    };

    /**
     * Holds the loaded topic; most handlers below read it and change it in place.
     */
    public ObservableField<TopicDetailBean> topicDetail = new ObservableField<>();
    public ObservableField<String> topicId = new ObservableField<>();
    public ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    /**
     * 评论排序类型
     */
    public ObservableField<Integer> sortType = new ObservableField<>(1);
    /**
     * 是否是只看楼主
     */
    public ObservableField<Boolean> authorOnly = new ObservableField<>(false);
    /**
     * 搜索关键字：回复关键词
     */
    public String searchKeyword = "";
    /**
     * The comment text the screen was opened from, kept as the screen passed it.
     */
    public String topicTitle = "";

    /**
     * 图文分享数据
     */
    public ShareBean topicShareBean = null;
    /**
     * 图文分享数据（评论）
     */
    public ShareBean commentShareBean = null;
    /**
     * 评论Id
     */
    public String shareCommentId = "";

    public TopicDetailVM(@NonNull Application application, TopicApi repository) {
        super(application, repository);
        // Assigns every command field; field initializers run before this body, so the commands
        // can reference `uiEvents` and the other fields.
        initBindingCommandGroup();

    }

    /**
     * 获取评论分页信息
     */
    public void loadComments() {
        // Requests 10 comments for the current page, passing the author-only flag, sort type and
        // search keyword as they stand; the response goes to `applyCommentPage`.
        model.getTopicComments(topicId.get(), authorOnly.get(),
                pageNumber, 10, sortType.get(), searchKeyword)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<TopicCommentItemBean>>() {
            @Override
            public void onSuccess(BasePageResponseBean<TopicCommentItemBean> stringBasePageResponseBean) {
                if (stringBasePageResponseBean != null) {
                    applyCommentPage(stringBasePageResponseBean);
                }
            }

            // On failure the refresh flag is reset and a later page number is rolled back so the
            // page can be requested again. The list keeps its current contents.
            @Override
            public void onError(Throwable e) {
                isRefreshing.set(false);
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }
        });
    }


    /**
     * Loads the next page only while pages remain. With `pageCount` 3 and `pageNumber` 2, this
     * requests page 3; a further call does nothing.
     */
    public void loadNextPage() {
        if (pageNumber < pageCount) {
            pageNumber++;
            loadComments();
        }
    }

    /**
     * Each command forwards to a private handler. Those that need a login check it themselves.
     */
    private void initBindingCommandGroup() {
        //关闭
        onBackCommand = new BindingCommand<>(() -> {
            finish();
        });
        onAuthorCommand = new BindingCommand<>(() -> {
            openAuthorPage();
        });
        onFollowCommand = new BindingCommand<>(() -> {
            onFollowClick();
        });
        onRefreshCommand = new BindingCommand<>(() -> {
            refreshComments();
        });
        onCircleCommand = new BindingCommand<>(() -> {
            openCircle();
        });
        onEditCommand = new BindingCommand<>(() -> {
            openEditTopic();
        });
        onCollectCommand = new BindingCommand<>(() -> {
            onCollectClick();
        });
        onLikeCommand = new BindingCommand<>(() -> {
            onLikeClick();
        });
        onShareCommand = new BindingCommand<>(() -> {
            shareTopicGuarded();
        });
    }

    public AuthorPageHelper authorPageHelper = new AuthorPageHelper();

    public BindingCommand onBackCommand;

    /**
     * Opens the author's personal page; does nothing while the topic or its author is not loaded.
     */
    private void openAuthorPage() {
        if (topicDetail.get() == null || topicDetail.get().user == null) {
            return;
        }
        openPersonalPage(topicDetail.get().user.id);
    }

    public BindingCommand onAuthorCommand;

    public ObservableList<TaggedViewModel> replyItems = new ObservableArrayList<>();
    /**
     * Chooses the row layout from the string tag stored in each item: text and image content parts
     * each have their own layout.
     */
    public ItemBinding<TaggedViewModel> replyItemBinding = ItemBinding.of((itemBinding, position, item) -> {
        String viewType = (String) item.getData();
        if ("CONTENT_TEXT".equals(viewType)) {
            itemBinding.set(BR.vm, R.layout.item_topic_native_text_layout);
        } else if ("CONTENT_IMG".equals(viewType)) {
            itemBinding.set(BR.vm, R.layout.item_topic_native_img_layout);
        }
    });

    /**
     * Sends logged-out users to login; otherwise requests or reuses the topic share card.
     */
    private void shareTopicGuarded() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        shareTopicDetail();
    }

    /**
     * After the login check, refuses with a toast when the viewer is the topic's author, so the
     * follow request is only sent for other users.
     */
    private void onFollowClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (topicDetail.get().user != null &&
                topicDetail.get().user.id.equals(AppPreferences.getUserId())) {
            MainThreadToast.show(Utils.getApp(), Utils.getApp().getString(R.string.follow_yourself), 5);
            return;
        }
        toggleFollow();
    }

    /**
     * Turns off the author-only filter and reloads from page 1; `applyCommentPage` replaces the
     * list once records arrive.
     */
    private void refreshComments() {
        authorOnly.set(false);
        pageNumber = 1;
        loadComments();
    }

    /**
     * Needs a loaded topic, a login and approval of the topic's circle ids from
     * `rewardPunishmentHelper`; only then does it ask the view through `circleEvent`.
     */
    private void openCircle() {
        if (topicDetail.get() == null) {
            return;
        }
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (!rewardPunishmentHelper.isValid(topicDetail.get().circleIds)) {
            MainThreadToast.show(Utils.getApp().getApplicationContext(), StringUtils.getString(R.string.addCircleError), 5);
            return;
        }
        uiEvents.circleEvent.call();
    }

    /**
     * After the login check, leaves editing to the view through `editTopicEvent`.
     */
    private void openEditTopic() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        uiEvents.editTopicEvent.call();
    }


    public BindingCommand onFollowCommand;
    public BindingCommand onShareCommand;
    public BindingCommand onCircleCommand;
    public BindingCommand onRefreshCommand;

    private void onCollectClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        toggleCollect();
    }

    private void onLikeClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        toggleTopicLike();
    }

    public BindingCommand onCollectCommand;
    public BindingCommand onEditCommand;
    public BindingCommand onLikeCommand;

    /**
     * Stores the page count, and on page 1 decides between the empty view and the list. Page 1
     * replaces the rows and ends a pending refresh; later pages append. When page 1 has no
     * records, only the visibility changes and the existing rows and refresh flag stay as they
     * are.
     */
    public final void applyCommentPage(BasePageResponseBean<TopicCommentItemBean> bean) {
        if (bean == null) {
            return;
        }
        pageCount = bean.pages;
        if (pageNumber == 1) {
            emptyVisibility.set(CollectionUtils.isNotEmpty(bean.records) ? View.GONE : View.VISIBLE);
            listVisibility.set(CollectionUtils.isNotEmpty(bean.records) ? View.VISIBLE : View.GONE);
        }
        if (CollectionUtils.isNotEmpty(bean.records)) {
            if (pageNumber == 1) {
                commentItems.clear();
                if (isRefreshing.get()) {
                    uiEvents.refreshListEvent.call();
                    isRefreshing.set(false);
                }
            }
            // Every record becomes a new row view model that keeps this view model as its owner.
            for (int iCount = 0; iCount < bean.records.size(); iCount++) {
                TopicCommentVM vm = new TopicCommentVM(this, bean.records.get(iCount));
                commentItems.add(vm);
            }
        }
    }

    /**
     * Puts a new comment at the top of the list. Because the list then has at least one row, the
     * list becomes visible and the empty view is hidden. Then it fires `commentShareEvent`.
     */
    public final void addCommentFromEvent(TopicCommentItemBean bean) {
        TopicCommentVM viewModel = new TopicCommentVM(this, bean);
        commentItems.add(0, viewModel);
        emptyVisibility.set(CollectionUtils.isNotEmpty(commentItems) ? View.GONE : View.VISIBLE);
        listVisibility.set(CollectionUtils.isNotEmpty(commentItems) ? View.VISIBLE : View.GONE);
        uiEvents.commentShareEvent.call();
    }

    /**
     * Finds the first row whose comment id equals the incoming bean's id, swaps in the new bean
     * and redraws only that row. When no id matches, nothing changes.
     */
    public final void updateCommentFromEvent(TopicCommentItemBean bean) {
        if (CollectionUtils.isNotEmpty(commentItems) && bean != null) {
            for (int iCount = 0; iCount < commentItems.size(); iCount++) {
                if (commentItems.get(iCount) != null && commentItems.get(iCount).bean.get().id.equals(bean.id)) {
                    commentItems.get(iCount).bean.set(bean);
                    commentAdapter.notifyItemChanged(iCount);
                    break;
                }
            }
        }
    }

    /**
     * Matches the reply's `commentMyId` against comment ids, adds the reply to the first matching
     * row and redraws that row.
     */
    public final void updateCommentReplies(TopicCommentRepliesBean bean) {
        if (CollectionUtils.isNotEmpty(commentItems) && bean != null) {
            for (int iCount = 0; iCount < commentItems.size(); iCount++) {
                if (commentItems.get(iCount) != null && commentItems.get(iCount).bean.get().id.equals(bean.commentMyId)) {
                    commentItems.get(iCount).addReply(bean);
                    commentAdapter.notifyItemChanged(iCount);
                    break;
                }
            }
        }
    }

    /**
     * Opens the personal page for the given user id under the key that page reads.
     */
    public void openPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    public void showLoading() {
        uiEvents.showLoadingEvent.call();
    }

    public void hideLoading() {
        uiEvents.hideLoadingEvent.call();
    }

    /**
     * Opens the reply screen without pointing at a particular reply.
     */
    public void openReply(TopicCommentVM vm) {
        openReplyAt(vm, -1);
    }

    /**
     * Passes the comment, the topic id and the mixed-detail mode to the reply screen. The reply
     * index is added only when it is not the −1 marker.
     */
    public void openReplyAt(TopicCommentVM vm, int replyIndex) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMMENT_AND_REPLY_WITH_COMMENT_INFO", vm.bean.get());
        bundle.putString("TAG_TO_REPLY_CONVERSATION_WITH_TOPIC_ID", topicId.get());
        bundle.putString("TAG_TO_REPLY_CONVERSATION_WITH_TOPIC_TYPE", TopicDetailMode.TOPIC_DETAIL_MIX.getKey());
        if (replyIndex != -1) {
            bundle.putInt("TAG_TOPIC_COMMENT_TO_REPLY_WITH_REPLY_INDEX", replyIndex);
        }

        startActivity(TopicReplyActivity.class, bundle);
    }

    /**
     * Prepares a topic-comment publish request with the given text. The boolean tells the publish
     * screen whether to open picture selection.
     */
    public void openPublishComment(String str, boolean isCameraGharry) {
        Bundle bundle = new Bundle();
        CommentPublishBean commentPublishBean = new CommentPublishBean();
        commentPublishBean.content = str;
        commentPublishBean.publishType = MessageType.TOPIC_COMMENT;
        commentPublishBean.topicId = topicId.get();
        bundle.putSerializable("TAG_COMMENT_REPLY_REQUEST_BEAN", commentPublishBean);
        bundle.putBoolean("TAG_TO_CHOOSE_PICTURE", isCameraGharry);
        startActivity(TopicCommentPublishActivity.class, bundle);
    }

    /**
     * Hands the chosen comment to the view so it can show that comment's menu.
     */
    public void showCommentOptions(TopicCommentVM vm) {
        uiEvents.commentMenuEvent.setValue(vm);
    }

    /**
     * 分享帖子
     */
    public void shareTopicDetail() {
        // A topic share request carries no extra parameters, unlike a comment share.
        ShareBodyBean bodyBean = new ShareBodyBean(topicId.get(), null, ShareEnum.TOPIC_DETAIL_MIX.getValue());
        shareTopic(bodyBean);

    }

    /**
     * 分享评论
     *
     * @param item 评论bean
     */
    public void shareCommentDetail(TopicCommentVM item) {
        // Returns without sharing when the row, its bean or the topic id is missing.
        if (null == item ||
                item.bean.get() == null ||
                null == topicId.get()) {
            return;
        }

        // The comment id goes in the extra parameters under `shareCommentId`, and the same id is
        // passed separately so `shareComment` can use it for caching.
        HashMap<String, String> map = new HashMap<>();
        map.put("shareCommentId", item.bean.get().id);
        ShareBodyBean bodyBean = new ShareBodyBean(topicId.get(), map, ShareEnum.TOPIC_DETAIL_MIX.getValue());
        shareComment(bodyBean, item.bean.get().id, item);
    }

    /**
     * 举报帖子
     */
    public void reportTopic() {
        // Builds the complaint info from the loaded topic. It copies every image and uses only the
        // first video's thumbnail.
        if (topicDetail.get() == null) {
            return;
        }
        TopicComplaintUserInfo userInfo = new TopicComplaintUserInfo();
        userInfo.id = topicDetail.get().id;
        userInfo.title = topicDetail.get().title;
        userInfo.complaintType = ComplaintType.TOPIC;
        if (CollectionUtils.isNotEmpty(topicDetail.get().images)) {
            userInfo.images = new ArrayList<>();
            for (ImageVo vo : topicDetail.get().images) {
                userInfo.images.add(vo);
            }
        }
        if (CollectionUtils.isNotEmpty(topicDetail.get().video)) {
            userInfo.videoSrc = topicDetail.get().video.get(0).thumbnail;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", userInfo);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * 举报评论
     *
     * @param item 评论item
     */
    public void reportComment(TopicCommentVM item) {
        // For a comment complaint, both title and content are the comment text.
        TopicCommentItemBean commentItemBean = item.bean.get();
        if (commentItemBean == null) {
            return;
        }
        TopicComplaintUserInfo userInfo = new TopicComplaintUserInfo();
        userInfo.id = commentItemBean.id;
        userInfo.title = userInfo.content = commentItemBean.content;
        userInfo.complaintType = ComplaintType.COMMENT;
        // Images are copied into a new list only when the comment has any, so `images` is not set
        // for a comment without images.
        if (CollectionUtils.isNotEmpty(commentItemBean.images)) {
            userInfo.images = new ArrayList<>();
            for (ImageVo vo : commentItemBean.images) {
                userInfo.images.add(vo);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", userInfo);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * Sends the follow request and only afterwards flips the local follow flag. The new state is
     * broadcast so topic lists can update, and `refreshFollowState` fires the collapse event.
     */
    public void toggleFollow() {
        model.followUser(topicDetail.get().user.id)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        topicDetail.get().followedFlag = !NullSafeUtils.isTrue(topicDetail.get().followedFlag);
                        topicDetail.set(topicDetail.get());
                        //作者关注状态发生变化，通知其他列表去刷新
                        EventBus.getDefault().send(new UserFollowChangeBean(topicDetail.get().user.id, topicDetail.get().followedFlag), "TAG_REFRESH_TOPIC_LIST_FOLLOW_STATE_CHANGE");
                        refreshFollowState();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * On success closes the screen and broadcasts the deleted topic's id so topic lists can drop
     * it.
     */
    public void deleteTopic(String topicId) {
        model.deleteTopic(topicId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.log("deleteTopic onSuccessResult=" + result);
                        finish();
                        EventBus.getDefault().send(topicId, "TAG_TOPIC_DELETE_REFRESH_TOPIC_LIST");
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * On success removes the row and updates the empty/list visibility, then lowers the topic's
     * comment total by the comment and its replies.
     */
    public void deleteComment(String commentId, TopicCommentVM item) {
        model.deleteComment(commentId)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.log("deleteTopicReply onSuccessResult=" + result);
                        commentItems.remove(commentItems.indexOf(item));
                        emptyVisibility.set(CollectionUtils.isNotEmpty(commentItems) ? View.GONE : View.VISIBLE);
                        listVisibility.set(CollectionUtils.isNotEmpty(commentItems) ? View.VISIBLE : View.GONE);

                        if (topicDetail.get() == null) {
                            return;
                        }

                        // The total includes replies, so both are subtracted and the result is
                        // clamped at zero. With a total of 10 and 3 replies the result is 10 − 1 −
                        // 3 = 6. With a total of 2 and 5 replies it is −4, which becomes 0.
                        if (topicDetail.get().allCommentCount > 0) {
                            topicDetail.get().allCommentCount--;
                            topicDetail.get().allCommentCount = topicDetail.get().allCommentCount - item.bean.get().replyCount;

                            if (topicDetail.get().allCommentCount < 0) {
                                topicDetail.get().allCommentCount = 0;
                            }
                            topicDetail.notifyChange();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * The request type comes from the current flag: "SUB" when already collected, "ADD" otherwise.
     */
    public void toggleCollect() {
        if (topicDetail.get() == null) {
            return;
        }
        CollectTopicBean collectTopicBean = new CollectTopicBean();
        collectTopicBean.operateType = NullSafeUtils.isTrue(topicDetail.get().collectedFlag) ?
                "SUB" : "ADD";
        collectTopicBean.topicId = topicDetail.get().id;
        model.collectTopic(collectTopicBean)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The flag is still unflipped here, so "not collected" means this request
                        // added the topic. Only an add shows the toast and raises the count.
                        if (!NullSafeUtils.isTrue(topicDetail.get().collectedFlag)) {
                            //收藏成功提示
                            MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.collect_topic),
                                    5);
                        }
                        if (NullSafeUtils.isTrue(topicDetail.get().collectedFlag)) {
                            // Removing a collection lowers the count but never below zero.
                            if (topicDetail.get().collectCount > 0) {
                                topicDetail.get().collectCount--;
                            }
                        } else {
                            topicDetail.get().collectCount++;
                        }
                        // The flag is flipped only after the count is adjusted, because the steps
                        // above read the old value.
                        topicDetail.get().collectedFlag = !NullSafeUtils.isTrue(topicDetail.get().collectedFlag);
                        topicDetail.set(topicDetail.get());
                        uiEvents.topicRefreshEvent.call();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * 图文分享(主帖)
     * @param bodyBean 分享请求参数
     */
    public void shareTopic(ShareBodyBean bodyBean) {
        //不必每次点击都去重新加载接口
        if (null != topicShareBean) {
            // Reuses the cached topic share data. `shareTopicCard` fills and reads the same cache,
            // so the first successful request serves both.
            uiEvents.topicShareCardEvent.setValue(topicShareBean);
            return;
        }
        // Fetches share data once, caches it in `topicShareBean` and emits it through
        // `topicShareCardEvent`. On failure nothing is emitted and the cache stays empty.
        model.getShareInfo(bodyBean)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer())
                .subscribe(new ResponseObserver<ShareBean>() {
                    @Override
                    public void onSuccess(ShareBean bean) {
                        topicShareBean = bean;
                        uiEvents.topicShareCardEvent.setValue(topicShareBean);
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
     * 图文分享(评论)
     * @param bodyBean 分享请求参数
     * @param id 评论id
     * @param item 评论Item
     */
    public void shareComment(ShareBodyBean bodyBean, String id, TopicCommentVM item) {
        //评论id为空
        if (TextUtils.isEmpty(id)) {
            // Only the most recent comment share is cached, keyed by `shareCommentId`.
            return;
        }
        //同一条评论直接复用分享数据
        if (null != commentShareBean && shareCommentId.equals(id)) {
            // The cached bean is pointed at the current row and its latest text, because the row
            // object or its text can differ from when the bean was fetched.
            commentShareBean.vm = item;
            commentShareBean.commentContent = item.bean.get().content;
            uiEvents.topicShareEvent.setValue(commentShareBean);
            return;
        }
        // A comment different from the cached one triggers a new request, and its result replaces
        // the single cached entry and its id.
        model.getShareInfo(bodyBean)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribe(new ResponseObserver<ShareBean>() {
            @Override
            public void onSuccess(ShareBean bean) {
                commentShareBean = bean;
                bean.vm = item;
                bean.commentContent = item.bean.get().content;
                shareCommentId = id;
                uiEvents.topicShareEvent.setValue(commentShareBean);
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
     * On success shows a toast, puts the new comment at the top through `addCommentFromEvent`, and
     * raises the topic's comment total by one.
     */
    public void sendComment(CommentPublishBean bean) {
        if (bean == null) {
            return;
        }
        model.publishComment(bean)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<TopicCommentItemBean>() {
                    @Override
                    public void onSuccess(TopicCommentItemBean result) {
                        ToastUtils.showShort("发表评论成功");
                        addCommentFromEvent(result);
                        topicDetail.get().allCommentCount++;
                        topicDetail.set(topicDetail.get());
                        uiEvents.topicRefreshEvent.call();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Sends a comment directly from the input text, using a bean that holds only the topic id and
     * the content.
     */
    public void publishCommentText(String etText) {
        CommentPublishBean commentPublishBean = new CommentPublishBean();
        commentPublishBean.topicId = topicId.get();
        commentPublishBean.content = etText;
        sendComment(commentPublishBean);
    }

    /**
     * 获取当前用户奖惩信息
     */
    public void loadRewardPunishment() {
        // Logged-out users have no records, so no request is made.
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        RewardPunishmentBody rewardPunishmentBody = new RewardPunishmentBody();
        rewardPunishmentBody.userId = AppPreferences.getUserId();
        rewardPunishmentBody.business = BusinessType.USER;
        model.getRewardPunishment(rewardPunishmentBody)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<ArrayList<RewardPunishmentBean>>() {
                    @Override
                    public void onSuccess(ArrayList<RewardPunishmentBean> beans) {
                        // The records are kept in preferences and also in
                        // `rewardPunishmentHelper`, where `openCircle` checks them.
                        AppPreferences.setUserRewardPunishment(beans);
                        rewardPunishmentHelper.put(BusinessType.USER, beans);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Shares the `topicShareBean` cache with `shareTopic` but emits through
     * `commentShareCardEvent`, so each view reacts to its own event.
     */
    public void shareTopicCard(ShareBodyBean bodyBean) {
        //不必每次点击都去重新加载接口
        if (null != topicShareBean) {
            uiEvents.commentShareCardEvent.setValue(topicShareBean);
            return;
        }
        model.getShareInfo(bodyBean)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribe(new ResponseObserver<ShareBean>() {
            @Override
            public void onSuccess(ShareBean bean) {
                topicShareBean = bean;
                uiEvents.commentShareCardEvent.setValue(bean);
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
     * One-shot events the view observes. Handlers fire them for navigation, dialogs, share cards,
     * loading and list refresh, each delivered once.
     */
    public class TopicDetailUiEvents {
        public SingleLiveEvent<TopicCommentVM> commentMenuEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> circleEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> editTopicEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> topicRefreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> topicShareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> topicShareCardEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> commentShareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent collapseEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> commentShareCardEvent = new SingleLiveEvent<>();
        public SingleLiveEvent showLoadingEvent = new SingleLiveEvent<>();
        public SingleLiveEvent hideLoadingEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<TopicV2ContentTypeBean>> topicContentEvent = new SingleLiveEvent<>();
        public SingleLiveEvent scrollToTopEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicCommentVM> commentActionEvent = new SingleLiveEvent<>();
        public SingleLiveEvent refreshListEvent = new SingleLiveEvent<>();
    }

    /**
     * Created with the view model and read by both the handlers and the adapter callbacks.
     */
    public TopicDetailUiEvents uiEvents = new TopicDetailUiEvents();

    /**
     * Called after a follow change succeeds and only fires `collapseEvent`.
     */
    public void refreshFollowState() {
        uiEvents.collapseEvent.call();
    }

    /**
     * Hands the comment to the view so it can show that comment's actions.
     */
    public void showCommentActions(TopicCommentVM vm) {
        uiEvents.commentActionEvent.setValue(vm);
    }

    /**
     * Shows loading, then on success stores the topic, refreshes and scrolls the view, sends the
     * content parts to the view, and tells circle history to refresh.
     */
    public void loadTopicDetail() {
        showLoading();
        model.getTopicDetail(topicId.get())
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<TopicDetailBean>() {
                    @Override
                    public void onSuccess(TopicDetailBean result) {
                        if (result != null) {
                            topicDetail.set(result);
                            uiEvents.topicRefreshEvent.call();
                            uiEvents.scrollToTopEvent.call();
                            uiEvents.topicContentEvent.setValue(result.contentSeparate);
                            //通知圈子浏览记录刷新
                            EventBus.getDefault().sendNoMsg("TAG_REFRESH_CIRCLE_VIEW_HISTORY");

                            // The bottom bar is shown to a viewer with no stored user id, hidden
                            // when the author is unknown or is the viewer, and shown otherwise.
                            if (TextUtils.isEmpty(AppPreferences.getUserId())) {
                                bottomBarVisibility.set(View.VISIBLE);
                            } else {
                                TopicUserBean user = result.user;
                                if (user == null || TextUtils.isEmpty(user.id) || result.user.id.equals(AppPreferences.getUserId())) {
                                    bottomBarVisibility.set(View.GONE);
                                } else {
                                    bottomBarVisibility.set(View.VISIBLE);
                                }
                            }
                        }
                        // `hideLoading` runs on the success, error and completion paths, so
                        // loading is dismissed however the request ends.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Subscribes this view model to three tagged events: a published comment is added at the top,
     * a changed comment replaces its row, and a new reply is added to its parent row.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this, "TAG_PUBLISH_SUCCESS_BACK_TO_TOPIC_DETAIL", TopicCommentItemBean.class,
                new ValueCallback<TopicCommentItemBean>() {
                    @Override
                    public void call(TopicCommentItemBean topicCommentBean) {
                        Logger.log("call============" + topicCommentBean.content);
                        addCommentFromEvent(topicCommentBean);
                    }
                });

        EventBus.getDefault().register(this, "TAG_SUPPORT_SUCCESS_TO_TOPIC_DETAIL", TopicCommentItemBean.class, new ValueCallback<TopicCommentItemBean>() {
            @Override
            public void call(TopicCommentItemBean topicCommentBean) {
                updateCommentFromEvent(topicCommentBean);
            }
        });

        EventBus.getDefault().register(this, "TAG_REFRESH_TOPIC_CHILD_COMMENT", TopicCommentRepliesBean.class, new ValueCallback<TopicCommentRepliesBean>() {
            @Override
            public void call(TopicCommentRepliesBean topicCommentBean) {
                updateCommentReplies(topicCommentBean);
            }
        });
    }

    /**
     * Changes the topic like state on screen and broadcasts it before the request is sent. The
     * server result is not used afterwards.
     */
    public void toggleTopicLike() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (topicDetail.get() == null) {
            return;
        }
        MineOperateBean bean = new MineOperateBean();
        bean.businessId = topicDetail.get().id;
        // The request type is read from the flag before it is flipped below: `SUB` when already
        // liked, `ADD` otherwise.
        bean.operateType = NullSafeUtils.isTrue(topicDetail.get().likedFlag) ?
                OperateType.SUB.getValue() : OperateType.ADD.getValue();
        NullSafeUtils.isTrue(topicDetail.get().likedFlag);
        // Unliking lowers the count but not below zero; liking raises it by one.
        if (NullSafeUtils.isTrue(topicDetail.get().likedFlag)) {
            if (topicDetail.get().likeCount > 0) {
                topicDetail.get().likeCount--;
            }
        } else {
            topicDetail.get().likeCount++;
        }
        topicDetail.get().likedFlag = !NullSafeUtils.isTrue(topicDetail.get().likedFlag);
        topicDetail.set(topicDetail.get());
        uiEvents.topicRefreshEvent.call();
        //通知帖子列表点赞状态改变
        EventBus.getDefault().send(
                new TopicSupportChangeBean(topicDetail.get().id, topicDetail.get().likedFlag), "TAG_REFRESH_TOPIC_LIST_SUPPORT_STATE_CHANGE");

        model.likeTopic(bean).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * Updates the comment's like state and count on screen first, then sends the request the
     * caller built. The server result is not used.
     */
    public void toggleCommentLike(final EvaluateLikeBean bean, TopicCommentVM vm) {
        if (vm.bean.get().likedFlag) {
            vm.bean.get().likedFlag = !vm.bean.get().likedFlag;
            // Unliking a comment with a count of 1 or less sets it to 0, so a count of 1 becomes 0
            // and never goes negative.
            if (vm.bean.get().likeCount > 1) {
                vm.bean.get().likeCount--;
            } else {
                vm.bean.get().likeCount = 0;
            }
            vm.bean.set(vm.bean.get());
            commentAdapter.notifyItemChanged(commentItems.indexOf(vm));
        } else {
            vm.bean.get().likedFlag = !vm.bean.get().likedFlag;
            // Liking raises the count only when it is not negative, so a negative stored count is
            // left as it is.
            if (vm.bean.get().likeCount >= 0) {
                vm.bean.get().likeCount++;
            }
            vm.bean.set(vm.bean.get());
            commentAdapter.notifyItemChanged(commentItems.indexOf(vm));
        }

        model.likeComment(bean)
                .compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
