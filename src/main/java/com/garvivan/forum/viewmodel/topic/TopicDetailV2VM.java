/*
 * Backs the topic detail screen. It loads one topic and pages through its comments using the
 * TopicApi model, keeps them in observable fields and in a list of comment row view models for
 * data binding, and sends one-shot UiEvents for the view to act on. Each network call runs through
 * the ioToMain and handleResult transformers and reports to a ResponseObserver, whose callbacks
 * update topicDetail or commentItems on the main thread. Topic and comment likes change local
 * state before the request and undo it on error, while collect, follow, publish and delete change
 * state only after success. Bus listeners registered in subscribeEvents keep the list in step with
 * other screens, and topicId should be set before loadTopicDetail or loadComments, since both send
 * its current value.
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

import unnamed.BusinessType;
import unnamed.ComplaintType;
import unnamed.GridSpacingDecoration;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.ListValidator;
import unnamed.Logger;
import unnamed.MessageType;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.OperateType;
import unnamed.RxSchedulers;
import unnamed.AppPreferences;
import unnamed.ResponseObserver;
import unnamed.SingleLiveEvent;
import unnamed.TopicApi;
import unnamed.TopicCommentItemViewModel;
import unnamed.TopicDetailMode;
import unnamed.MainThreadToast;
import unnamed.ValueCallback;

/**
 * Extends BaseViewModel with TopicApi, so the inherited model field is what every request below is
 * sent through.
 */
public class TopicDetailV2VM extends BaseViewModel<TopicApi> {
    /**
     * Holds the one-shot events the view observes; it is created in the constructor, so it is
     * non-null from then on.
     */
    public UiEvents events;
    /**
     * The 1-based comment page to fetch next. onRefresh resets it to 1 and loadNextPage advances
     * it, and applyCommentPage treats page 1 as a fresh list.
     */
    public int pageIndex = 1;
    /**
     * Page count from the last comment response. It starts at 0, so before any page arrives
     * loadNextPage does nothing.
     */
    public int totalPages;
    /**
     * The last image list passed to setImages, which loadTopicDetail fills from the detail
     * response.
     */
    public List<ImageVo> images;
    /**
     * The loaded topic, null until loadTopicDetail succeeds, so most handlers check it first.
     * Handlers change the held bean in place rather than replacing it.
     */
    public ObservableField<TopicDetailBean> topicDetail = new ObservableField<>();
    /**
     * Starts VISIBLE so the empty state shows until a first page with records arrives; it is
     * always set to the opposite of commentsVisible.
     */
    public ObservableInt emptyCommentsVisible = new ObservableInt(View.VISIBLE);
    /*评论列表*/
    public ObservableInt commentsVisible = new ObservableInt(View.GONE);
    /**
     * Row view models bound through itemBinding and adapter. Page 1 replaces them, later pages
     * append, and newly published comments are inserted at index 0.
     */
    public ObservableList<TopicCommentItemViewModel> commentItems = new ObservableArrayList<>();
    /**
     * VISIBLE for a guest or for a viewer who is not the topic's author; set in loadTopicDetail.
     */
    public ObservableInt ownerActionVisible = new ObservableInt(View.GONE);
    /**
     * Id of the topic shown, sent with the detail, comment-list, share, reply and publish
     * requests.
     */
    public ObservableField<String> topicId = new ObservableField<>();
    public String sortKeyword = "";
    /**
     * Sort order passed to getComments, starting at 1.
     */
    public ObservableField<Integer> sortType = new ObservableField<>(1);

    /**
     * When true, getComments is asked for the author's comments only; onRefresh sets it back to
     * false.
     */
    public ObservableField<Boolean> authorOnly = new ObservableField<>(false);
    /**
     * True while a pull-to-refresh is pending. It is cleared in loadComments' callbacks and, for a
     * non-empty first page, in applyCommentPage, where it also decides whether
     * commentsClearedEvent fires.
     */
    public ObservableField<Boolean> refreshing = new ObservableField<>(false);
    /**
     * VISIBLE only when the topic has more than one image.
     */
    public ObservableInt imageIndicatorVisible = new ObservableInt(View.GONE);

    /**
     * Holds the user's reward and punishment records loaded by loadRewardRecords; onCircleClick
     * asks it whether the topic's circleIds pass.
     */
    public ListValidator rewardHelper = new ListValidator();
    /**
     * Share data for the topic, cached after the first successful getShare. loadShareSheet and
     * loadTopicShare both reuse it, and no code here sets it back to null.
     */
    public ShareBean shareBean = null;
    public ObservableInt countVisible = new ObservableInt();
    /**
     * Search text passed to getComments.
     */
    public String searchKeyword = "";
    /**
     * Share data for the last shared comment, paired with commentShareTopicId, which holds that
     * comment's id; shareComment reuses it only for the same comment.
     */
    public ShareBean commentShareBean = null;
    public String commentShareTopicId = "";

    /**
     * Binds each row view model to the layout's vm variable.
     */
    public ItemBinding<TopicCommentItemViewModel> itemBinding =
            ItemBinding.of(BR.vm, R.layout.item_topic_comment_v2_layout);
    /**
     * Extends the binding adapter to set row state the layout does not bind itself: the like icon
     * and count, the image grid's width and column count, and whether the text or the deleted
     * placeholder shows.
     */
    public final BindingRecyclerViewAdapter<TopicCommentItemViewModel> adapter = new BindingRecyclerViewAdapter<TopicCommentItemViewModel>() {
        // The image grid width from the layout, used to undo the two-column narrowing.
        private Integer originalGridWidth;

        // Runs after the normal binding for each row, so the views it changes already hold the new
        // item's bound values. A row whose comment is null is left as the binding made it.
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TopicCommentItemViewModel itemViewModel) {
            super.onBindBinding(binding, variableId, layoutRes, position, itemViewModel);
            if (itemViewModel.comment.get() != null) {
                TopicCommentItemBean bean = itemViewModel.comment.get();
                TextView supportCountTextView = binding.getRoot().findViewById(R.id.txt_supportCount);
                AppCompatTextView imagesRecyclerView = binding.getRoot().findViewById(R.id.txt_topicImages);
                ShapeTextView deletedPlaceHolder = binding.getRoot().findViewById(R.id.deleted_placeholder);
                // The highlighted icon shows when likedFlag is true. setCompoundDrawables uses the
                // bounds set below rather than measuring the drawable itself.
                Drawable drawable = NullSafeUtils.isTrue(bean.likedFlag) ?
                        getApplication().getDrawable(R.drawable.icon_support_highlight) : getApplication().getDrawable(R.drawable.icon_support);
                // 强制使用drawable的原始大小
                int width = drawable.getMinimumWidth();
                int height = drawable.getMinimumHeight();
                drawable.setBounds(0, 0, width, height);
                supportCountTextView.setCompoundDrawables(drawable, null, null, null);
                // toggleCommentLike and refreshLikedComment change likeCount and then notify the
                // row, and this line shows the new count.
                supportCountTextView.setText(String.valueOf(bean.likeCount));
                RecyclerView imagesGrid = binding.getRoot().findViewById(R.id.recyclerViewTopicImg);
                // Captured on the first bind, before this adapter has narrowed any grid, so rows
                // with other image counts can be restored to it.
                if (originalGridWidth == null) {
                    originalGridWidth = imagesGrid.getLayoutParams().width;
                }
                // Four images use a 2-by-2 grid whose cells are sized as if three columns with 4px
                // gaps filled the text view's width. For a 308px text view: (308 - 8) / 3 = 100
                // per cell, so the grid is 100 * 2 + 4 = 204px wide.
                if (itemViewModel.imageItems.size() == 4 && imagesRecyclerView.getWidth() > 0) {
                    ViewGroup.LayoutParams layoutParams = imagesGrid.getLayoutParams();
                    int fixedWidth = (imagesRecyclerView.getWidth() - 8) / 3;
                    layoutParams.width = fixedWidth * 2 + 4;
                    imagesGrid.setLayoutParams(layoutParams);
                } else if (itemViewModel.imageItems.size() == 4) {
                    // The text view is not laid out yet, so the width is applied after layout.
                    imagesRecyclerView.post(() -> {
                        // By the time this runs the row may have been rebound to another comment,
                        // so it checks the span count set by the latest bind and only narrows a
                        // grid that still has 2 columns.
                        if (imagesRecyclerView.getWidth() > 0
                                && imagesGrid.getLayoutManager() instanceof GridLayoutManager
                                && ((GridLayoutManager) imagesGrid.getLayoutManager()).getSpanCount() == 2) {
                            ViewGroup.LayoutParams params = imagesGrid.getLayoutParams();
                            params.width = (imagesRecyclerView.getWidth() - 8) / 3 * 2 + 4;
                            imagesGrid.setLayoutParams(params);
                        }
                    });
                } else if (imagesGrid.getLayoutParams().width != originalGridWidth) {
                    ViewGroup.LayoutParams layoutParams = imagesGrid.getLayoutParams();
                    layoutParams.width = originalGridWidth;
                    imagesGrid.setLayoutParams(layoutParams);
                }
                // A deleted comment hides its text view and shows the placeholder instead;
                // otherwise the text view shows only when the content is non-empty.
                if (bean.deleted) {
                    imagesRecyclerView.setVisibility(View.GONE);
                    deletedPlaceHolder.setVisibility(View.VISIBLE);
                } else {
                    imagesRecyclerView.setVisibility(StringUtils.isEmpty(bean.content) ? View.GONE : View.VISIBLE);
                    deletedPlaceHolder.setVisibility(View.GONE);
                }
                // Decorations left by this row's previous bind are removed first, so spacing does
                // not pile up on recycled rows.
                for (int i = 0, size = imagesGrid.getItemDecorationCount(); i < size; i++) {
                    imagesGrid.removeItemDecorationAt(i);
                }
                // Exactly four images get 2 columns and every other count gets 3. The spacing is
                // 5dp, and the decoration's column count matches the layout manager set just
                // below.
                imagesGrid.addItemDecoration(
                        new GridSpacingDecoration(Utils.getApp().getApplicationContext(),
                                itemViewModel.imageItems.size() == 4 ? 2 : 3, SizeUtils.dp2px(5f), ColorUtils.getColor(R.color.common_191c3c)));
                // A new layout manager on each bind keeps the span count tied to the current item,
                // which the posted width check above relies on.
                imagesGrid.setLayoutManager(new GridLayoutManager(imagesGrid.getContext(),
                        itemViewModel.imageItems.size() == 4 ? 2 : 3));
            }
        }
    };
    /**
     * Runs finish, which closes the screen.
     */
    public BindingCommand refreshCommand = new BindingCommand<>(
            this::finish);
    public BindingCommand authorClickCommand = new BindingCommand<>(this::openAuthorProfile);
    public BindingCommand followCommand = new BindingCommand<>(
            this::onFollowClick);
    /**
     * Reloads comments from page 1 with the author-only filter cleared.
     */
    public BindingCommand reloadCommentsCommand = new BindingCommand<>(
            this::onRefresh);
    public BindingCommand collectCommand = new BindingCommand<>(
            this::onCollectClick);
    public BindingCommand likeCommand = new BindingCommand<>(
            this::onLikeClick);
    public BindingCommand shareCommand = new BindingCommand<>(
            this::onShareClick);
    public BindingCommand circleCommand = new BindingCommand<>(
            this::onCircleClick);
    /**
     * The more button leads to the report flow: a guest goes to login, and anyone else gets
     * reportEvent.
     */
    public BindingCommand moreCommand = new BindingCommand<>(
            this::onReportClick);

    public TopicDetailV2VM(@NonNull Application application, TopicApi model) {
        super(application, model);
        events = new UiEvents();
    }

    /**
     * Does nothing until both the detail and its user are loaded.
     */
    private void openAuthorProfile() {
        if (topicDetail.get() != null && topicDetail.get().user != null) {
            openPersonalPage(topicDetail.get().user.id);
        }
    }

    private void onFollowClick() {
        followAuthor();
    }

    /**
     * Clearing authorOnly and resetting pageIndex before loadComments makes applyCommentPage
     * replace the list instead of appending to it.
     */
    private void onRefresh() {
        authorOnly.set(false);
        pageIndex = 1;
        loadComments();
    }

    /**
     * A guest is sent to login; collectTopic itself does no login check.
     */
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

    /**
     * Both a guest and a missing topicId lead to the login screen. Otherwise a topic share body
     * with no extra parameters goes to loadTopicShare, which may answer from the cache.
     */
    private void onShareClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (topicId.get() == null) {
            startActivity(LoginActivity.class);
            return;
        }
        ShareBodyBean bean = new ShareBodyBean(topicId.get(), null, ShareEnum.TOPIC_DETAIL_SEPARATE.getValue());
        loadTopicShare(bean);
    }

    /**
     * The checks run in order: no detail does nothing, a guest goes to login, and circleIds
     * failing rewardHelper's check shows a toast. Only when all of them pass does circleEvent
     * fire.
     */
    private void onCircleClick() {
        if (topicDetail.get() == null) {
            return;
        }
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (!rewardHelper.isValid(topicDetail.get().circleIds)) {
            MainThreadToast.show(Utils.getApp().getApplicationContext(), StringUtils.getString(R.string.str_reward_punishment_invalid), 5);
            return;
        }
        events.circleEvent.call();
    }

    private void onReportClick() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        events.reportEvent.call();
    }

    /**
     * Sends SUB when the topic is already collected and ADD otherwise. The local flag and count
     * change only after the server accepts, so a failed request leaves the view as it was.
     */
    public void collectTopic() {
        if (topicDetail.get() == null) {
            return;
        }
        //收藏
        CollectTopicBean bean = new CollectTopicBean();
        bean.operateType = topicDetail.get().collectedFlag ? "SUB" : "ADD";
        bean.topicId = topicDetail.get().id;
        //请求网络
        model.collectTopic(bean).compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult())
                .doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The flag still holds the state from before this request, so the toast
                        // shows only when the topic was just added.
                        if (!topicDetail.get().collectedFlag) {
                            MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.str_collect_success), 5);
                        }
                        // Removing never takes collectCount below 0: 0 stays 0, and 3 becomes 2.
                        if (topicDetail.get().collectedFlag) {
                            if (topicDetail.get().collectCount > 0) {
                                topicDetail.get().collectCount--;
                            }
                        } else {
                            topicDetail.get().collectCount++;
                        }
                        topicDetail.get().collectedFlag = !topicDetail.get().collectedFlag;
                        // ObservableField.set with the same object raises no change, so
                        // refreshEvent is what tells the view to redraw.
                        topicDetail.set(topicDetail.get());
                        events.refreshEvent.call();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * A null bean sends nothing. After success the new comment goes to the top of the list and
     * allCommentCount rises by one.
     */
    public void publishComment(CommentPublishBean bean) {
        if (bean == null) {
            return;
        }
        model.publishComment(bean).compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult())
                .doOnSubscribe(this).subscribe(new ResponseObserver<TopicCommentItemBean>() {
                    @Override
                    public void onSuccess(TopicCommentItemBean result) {
                        ToastUtils.showShort("发表评论成功");
                        addCommentFromPublish(result);
                        topicDetail.get().allCommentCount++;
                        topicDetail.set(topicDetail.get());
                        // notifyChange makes bound views update, since set with the same bean
                        // raises no change.
                        topicDetail.notifyChange();
                        events.refreshEvent.call();
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Publishes a comment bean with only topicId and content filled in.
     */
    public void publishTextComment(String commentText) {
        CommentPublishBean bean = new CommentPublishBean();
        bean.topicId = topicId.get();
        bean.content = commentText;
        publishComment(bean);
    }

    /**
     * With totalPages 3, calls made at pageIndex 1 and 2 fetch pages 2 and 3; once pageIndex is 3,
     * further calls do nothing.
     */
    public void loadNextPage() {
        if (pageIndex >= totalPages) {
            return;
        }
        pageIndex++;
        loadComments();
    }

    public void toggleCommentLike(EvaluateLikeBean bean, TopicCommentItemViewModel vm) {
        // Optimistic toggle: the row is changed and redrawn before the request is sent, and a
        // failed request toggles it back. Unliking sets the count to 1 less, but never
        // below 0, so 1 and 0 both become 0.
        if (vm.comment.get().likedFlag) {
            vm.comment.get().likedFlag = !vm.comment.get().likedFlag;
            if (vm.comment.get().likeCount > 1) {
                vm.comment.get().likeCount--;
            } else {
                vm.comment.get().likeCount = 0;
            }
            vm.comment.set(vm.comment.get());
            // set with the same bean raises no change, so the row is redrawn through
            // notifyItemChanged, which rebinds it via onBindBinding above.
            adapter.notifyItemChanged(commentItems.indexOf(vm));
        } else {
            vm.comment.get().likedFlag = !vm.comment.get().likedFlag;
            if (vm.comment.get().likeCount >= 0) {
                vm.comment.get().likeCount++;
            }

            vm.comment.set(vm.comment.get());
            adapter.notifyItemChanged(commentItems.indexOf(vm));
        }
        // On success the local state stays as it was already changed.
        model.toggleCommentLike(bean).compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult())
                .doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Undoes the optimistic change from the current flag: a like that took the
                        // count from 3 to 4 returns to unliked with 3. The row is redrawn only if
                        // it is still in the list.
                        TopicCommentItemBean item = vm.comment.get();
                        if (item == null) {
                            return;
                        }
                        item.likedFlag = !item.likedFlag;
                        if (item.likedFlag) {
                            item.likeCount++;
                        } else if (item.likeCount > 0) {
                            item.likeCount--;
                        }
                        vm.comment.set(item);
                        int index = commentItems.indexOf(vm);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                    }
                });
    }

    /**
     * Checks login and a loaded detail itself. The flag and count change first, and the new state
     * is sent on the bus so topic lists update before the server replies; a failure reverses both
     * and sends the restored state on the bus again.
     */
    public void likeTopic() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (topicDetail.get() == null) {
            return;
        }
        MineOperateBean bean = new MineOperateBean();
        bean.businessId = topicDetail.get().id;
        if (topicDetail.get().likedFlag) {
            bean.operateType = OperateType.SUB.getValue();
        } else {
            bean.operateType = OperateType.ADD.getValue();
        }
        // The count and flag change locally before the request, and the count never goes below 0.
        // A failed request undoes them.
        if (topicDetail.get().likedFlag) {
            if (topicDetail.get().likeCount > 0) {
                topicDetail.get().likeCount--;
            }
        } else {
            topicDetail.get().likeCount++;
        }
        topicDetail.get().likedFlag = !topicDetail.get().likedFlag;
        topicDetail.set(topicDetail.get());
        events.refreshEvent.call();
        EventBus.getDefault().send(new TopicSupportChangeBean(topicDetail.get().id, topicDetail.get().likedFlag), "TAG_REFRESH_TOPIC_LIST_SUPPORT_STATE_CHANGE");
        model.likeTopic(bean).compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult())
                .doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reverses from the current flag: after a like that took 7 to 8 the flag
                        // is true, so the count drops back to 7 and the flag becomes false.
                        TopicDetailBean detail = topicDetail.get();
                        if (detail == null) {
                            return;
                        }
                        if (detail.likedFlag) {
                            if (detail.likeCount > 0) {
                                detail.likeCount--;
                            }
                        } else {
                            detail.likeCount++;
                        }
                        detail.likedFlag = !detail.likedFlag;
                        topicDetail.set(detail);
                        events.refreshEvent.call();
                        EventBus.getDefault().send(new TopicSupportChangeBean(detail.id, detail.likedFlag), "TAG_REFRESH_TOPIC_LIST_SUPPORT_STATE_CHANGE");
                    }
                });
    }

    /**
     * An empty comment id does nothing. The cached comment share is reused only when
     * commentShareTopicId equals this id, with its row and content refreshed; otherwise share data
     * is fetched and cached under this id, and a failed fetch shows nothing.
     */
    public void shareComment(ShareBodyBean bean, String commentId, TopicCommentItemViewModel itemViewModel) {
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        if (commentShareBean != null && commentShareTopicId.equals(commentId)) {
            commentShareBean.vm = itemViewModel;
            commentShareBean.commentContent = itemViewModel.comment.get().content;
            events.commentShareEvent.setValue(commentShareBean);
            return;
        }
        model.getShare(bean).compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult()).subscribe(new ResponseObserver<ShareBean>() {
            @Override
            public void onSuccess(ShareBean result) {
                commentShareBean = result;
                result.vm = itemViewModel;
                result.commentContent = itemViewModel.comment.get().content;
                commentShareTopicId = commentId;
                events.commentShareEvent.setValue(commentShareBean);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Only for a logged-in user: fetches that user's reward and punishment records, stores them in
     * AppPreferences and loads them into rewardHelper for onCircleClick's check.
     */
    public void loadRewardRecords() {
        if (!AppPreferences.isLoggedIn()) {
            return;
        }
        RewardPunishmentBody bean = new RewardPunishmentBody();
        bean.userId = AppPreferences.getUserId();
        bean.business = BusinessType.USER;
        model.getRewardRecords(bean).compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult()).doOnSubscribe(this).subscribe(new ResponseObserver<ArrayList<RewardPunishmentBean>>() {
            @Override
            public void onSuccess(ArrayList<RewardPunishmentBean> result) {
                AppPreferences.setUserRewardPunishment(result);
                rewardHelper.setRewardPunishments(BusinessType.USER, result);
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * Shares the shareBean cache with loadTopicShare, so once either has fetched, both answer from
     * the cache and the body passed in is not sent.
     */
    public void loadShareSheet(ShareBodyBean bean) {
        if (shareBean != null) {
            events.shareSheetEvent.setValue(shareBean);
            return;
        }
        model.getShare(bean).compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult()).subscribe(new ResponseObserver<ShareBean>() {
            @Override
            public void onSuccess(ShareBean result) {
                shareBean = result;
                events.shareSheetEvent.setValue(shareBean);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Answers through shareEvent where loadShareSheet answers through shareSheetEvent; the cache
     * and the fetch are the same.
     */
    public void loadTopicShare(ShareBodyBean bean) {
        if (shareBean != null) {
            events.shareEvent.setValue(shareBean);
            return;
        }
        model.getShare(bean).compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult()).subscribe(new ResponseObserver<ShareBean>() {
            @Override
            public void onSuccess(ShareBean result) {
                shareBean = result;
                events.shareEvent.setValue(shareBean);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Requests 10 comments at pageIndex with the current author filter, sort type and search text.
     * refreshing is cleared whether or not the request succeeds, and a null result changes nothing
     * else.
     */
    public void loadComments() {
        model.getComments(topicId.get(), authorOnly.get(), pageIndex, 10, sortType.get(), searchKeyword)
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult()).doOnSubscribe(this).subscribe(new ResponseObserver<BasePageResponseBean<TopicCommentItemBean>>() {
                    @Override
                    public void onSuccess(BasePageResponseBean<TopicCommentItemBean> result) {
                        if (result != null) {
                            applyCommentPage(result);
                        }
                        refreshing.set(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        refreshing.set(false);
                    }
                });
    }

    /**
     * totalPages is taken from every response. Only page 1 sets the visibility fields and clears
     * the old rows, and it clears them only when the page has records, so an empty first page
     * hides the list but keeps its rows. Later pages append one row per record.
     */
    public final void applyCommentPage(BasePageResponseBean<TopicCommentItemBean> bean) {
        if (bean != null) {
            totalPages = bean.pages;
            if (pageIndex == 1) {
                emptyCommentsVisible.set(CollectionUtils.isNotEmpty(bean.records) ? View.GONE : View.VISIBLE);
                commentsVisible.set(CollectionUtils.isNotEmpty(bean.records) ? View.VISIBLE : View.GONE);
            }
            if (CollectionUtils.isNotEmpty(bean.records)) {
                if (pageIndex == 1) {
                    commentItems.clear();
                    // commentsClearedEvent fires only for a pull-to-refresh, and refreshing is
                    // reset here or in loadComments' callbacks.
                    if (refreshing.get()) {
                        events.commentsClearedEvent.call();
                        refreshing.set(false);
                    }
                }
                // Each record is wrapped in a new row view model that is given this view model.
                for (int i = 0; i < bean.records.size(); i++) {
                    TopicCommentItemViewModel vm = new TopicCommentItemViewModel(this, bean.records.get(i));
                    commentItems.add(vm);
                }
            }
        }
    }

    /**
     * Shows loading, then on a non-null result sets topicDetail and images, fires
     * detailLoadedEvent and refreshEvent, sends the circle view history tag on the bus and decides
     * ownerActionVisible. The hide-loading event fires on success, on error and on completion.
     */
    public void loadTopicDetail() {
        showLoading();
        model.getTopicDetail(topicId.get()).compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult())
                .doOnSubscribe(this).subscribe(new ResponseObserver<TopicDetailBean>() {
                    @Override
                    public void onSuccess(TopicDetailBean result) {
                        if (result != null) {
                            topicDetail.set(result);
                            setImages(result.images);
                            events.detailLoadedEvent.call();
                            events.refreshEvent.call();
                            // One image gives no indicator; two or more show it.
                            imageIndicatorVisible.set(CollectionUtils.isNotEmpty(result.images) && result.images.size() > 1 ? View.VISIBLE : View.GONE);
                            EventBus.getDefault().sendNoMsg("TAG_REFRESH_CIRCLE_VIEW_HISTORY");
                            // Owner actions show for a guest and for a viewer who is not the
                            // author. They are hidden for the author, or when the detail's user or
                            // user id is missing.
                            if (TextUtils.isEmpty(AppPreferences.getUserId())) {
                                ownerActionVisible.set(View.VISIBLE);
                                Logger.info("qwrewqrwr1111111111111");
                            } else {
                                TopicUserBean user = result.user;
                                if (user != null
                                        && !TextUtils.isEmpty(user.id)
                                        && !result.user.id.equals(AppPreferences.getUserId())) {
                                    ownerActionVisible.set(View.VISIBLE);
                                    Logger.info("qwrewqrwr3333333333333333");
                                } else {
                                    ownerActionVisible.set(View.GONE);
                                    Logger.info("qwrewqrwr2222222222222");
                                }
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Registers four bus listeners, each keyed by a tag and owned by this view model. A published
     * comment is inserted at the top, a liked comment replaces its row's bean, a deleted comment
     * is removed, and a reply is added to its parent row.
     */
    public void subscribeEvents() {
        EventBus.getDefault().register(this, "TAG_PUBLISH_SUCCESS_BACK_TO_TOPIC_DETAIL", TopicCommentItemBean.class, new ValueCallback<TopicCommentItemBean>() {
            @Override
            public void call(TopicCommentItemBean arg) {
                Logger.info("call============" + arg.content);
                addCommentFromPublish(arg);
            }
        });
        EventBus.getDefault().register(this, "TAG_SUPPORT_SUCCESS_TO_TOPIC_DETAIL", TopicCommentItemBean.class, new ValueCallback<TopicCommentItemBean>() {
            @Override
            public void call(TopicCommentItemBean arg) {
                refreshLikedComment(arg);
            }
        });


        EventBus.getDefault().register(this, "TAG_DELETE_COMMENT_SUCCESS_TO_TOPIC_DETAIL", TopicCommentItemBean.class, new ValueCallback<TopicCommentItemBean>() {
            @Override
            public void call(TopicCommentItemBean arg) {
                removeDeletedComment(arg);
            }
        });

        EventBus.getDefault().register(this, "TAG_REFRESH_TOPIC_CHILD_COMMENT", TopicCommentRepliesBean.class, new ValueCallback<TopicCommentRepliesBean>() {
            @Override
            public void call(TopicCommentRepliesBean arg) {
                updateReplyCount(arg);
            }
        });
    }

    /**
     * Hands the row to the view so it can show that comment's menu.
     */
    public void openCommentMenu(TopicCommentItemViewModel vm) {
        events.commentMenuEvent.setValue(vm);
    }

    public void notifyFollowStateChanged() {
        events.followChangedEvent.call();
    }

    /**
     * Replaces the bean of the first row whose comment id matches and redraws that row. Rows are
     * matched by id, so the incoming bean need not be the same object.
     */
    public final void refreshLikedComment(TopicCommentItemBean comment) {
        if (CollectionUtils.isNotEmpty(commentItems) && comment != null) {
            for (int i = 0; i < commentItems.size(); i++) {
                if (commentItems.get(i) != null) {
                    if (commentItems.get(i).comment.get().id.equals(comment.id)) {
                        commentItems.get(i).comment.set(comment);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Inserts at index 0, updates both visibility fields and fires commentAddedEvent. Called for
     * the publish response and for the published-comment bus tag.
     */
    public final void addCommentFromPublish(TopicCommentItemBean bean) {
        TopicCommentItemViewModel vm = new TopicCommentItemViewModel(this, bean);
        commentItems.add(0, vm);
        emptyCommentsVisible.set(CollectionUtils.isNotEmpty(commentItems) ? View.GONE : View.VISIBLE);
        commentsVisible.set(CollectionUtils.isNotEmpty(commentItems) ? View.VISIBLE : View.GONE);
        events.commentAddedEvent.call();
    }

    /**
     * Sends the list to the view before storing it in images.
     */
    public void setImages(List<ImageVo> imageList) {
        events.imagesEvent.setValue(imageList);
        images = imageList;
    }

    /**
     * Removes the first row whose comment id matches the given comment's id.
     */
    public final void removeDeletedComment(TopicCommentItemBean comment) {
        Logger.debug("dsadsadasads", "-----------------------");
        if (CollectionUtils.isNotEmpty(commentItems) && comment != null) {
            for (int i = 0; i < commentItems.size(); i++) {
                if (commentItems.get(i) != null) {
                    if (commentItems.get(i).comment.get().id.equals(comment.id)) {
                        commentItems.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Finds the first row whose comment id equals vo.commentMyId, adds the reply through addReply
     * and redraws that row.
     */
    public final void updateReplyCount(TopicCommentRepliesBean vo) {
        if (CollectionUtils.isNotEmpty(commentItems) && vo != null) {
            for (int i = 0; i < commentItems.size(); i++) {
                if (commentItems.get(i) != null) {
                    if (commentItems.get(i).comment.get().id.equals(vo.commentMyId)) {
                        commentItems.get(i).addReply(vo);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Opens the profile screen with the given user id in the bundle.
     */
    public void openPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    public void showLoading() {
        events.showLoadingEvent.call();
    }

    public void hideLoading() {
        events.hideLoadingEvent.call();
    }

    /**
     * Passes the whole comment bean, the topic id and the separate-detail mode key to the reply
     * screen.
     */
    public void openCommentReply(TopicCommentItemViewModel vm) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMMENT_AND_REPLY_WITH_COMMENT_INFO", vm.comment.get());
        bundle.putString("TAG_TO_REPLY_CONVERSATION_WITH_TOPIC_ID", topicId.get());
        bundle.putString("TAG_TO_REPLY_CONVERSATION_WITH_TOPIC_TYPE", TopicDetailMode.TOPIC_DETAIL_SEPARATE.getKey());
        startActivity(TopicReplyActivity.class, bundle);
    }

    /**
     * The replyObjectId argument travels in the bean's content field, and isOpenPic goes in the
     * bundle as the picture-picking flag.
     */
    public void openCommentPublish(String replyObjectId, boolean isOpenPic) {
        Bundle bundle = new Bundle();
        CommentPublishBean bean = new CommentPublishBean();
        bean.content = replyObjectId;
        bean.publishType = MessageType.TOPIC_COMMENT;
        bean.topicId = topicId.get();
        bundle.putSerializable("TAG_COMMENT_REPLY_REQUEST_BEAN", bean);
        bundle.putBoolean("TAG_TO_CHOOSE_PICTURE", isOpenPic);
        startActivity(TopicCommentPublishActivity.class, bundle);
    }

    public void selectComment(TopicCommentItemViewModel vm) {
        events.replyEvent.setValue(vm);
    }

    /**
     * Needs a row with a comment and a set topicId. The comment id goes into the share body's map
     * under shareCommentId and also decides whether shareComment can use its cache.
     */
    public void onCommentShareClick(TopicCommentItemViewModel vm) {
        if (vm == null || vm.comment.get() == null || topicId.get() == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("shareCommentId", vm.comment.get().id);
        ShareBodyBean bean = new ShareBodyBean(topicId.get(), map, ShareEnum.TOPIC_DETAIL_SEPARATE.getValue());
        shareComment(bean, vm.comment.get().id, vm);
    }

    /**
     * Builds complaint info from the loaded topic: its id and title, a copy of its image list when
     * that list is non-empty, and the first video's thumbnail when there are videos.
     */
    public void complainTopic() {
        if (topicDetail.get() == null) {
            return;
        }
        TopicComplaintUserInfo userInfo = new TopicComplaintUserInfo();
        userInfo.id = topicDetail.get().id;
        userInfo.title = topicDetail.get().title;
        userInfo.complaintType = ComplaintType.TOPIC;
        if (CollectionUtils.isNotEmpty(topicDetail.get().images)) {
            userInfo.images = new ArrayList<>();
            for (ImageVo imageVo : topicDetail.get().images) {
                userInfo.images.add(imageVo);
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
     * For a comment, both title and content are the comment text; images are copied when present,
     * and no video field is set.
     */
    public void complainComment(TopicCommentItemViewModel vm) {
        TopicCommentItemBean item = vm.comment.get();
        if (item == null) {
            return;
        }
        TopicComplaintUserInfo userInfo = new TopicComplaintUserInfo();
        userInfo.content = item.content;
        userInfo.id = item.id;
        userInfo.title = item.content;
        userInfo.complaintType = ComplaintType.COMMENT;
        if (CollectionUtils.isNotEmpty(item.images)) {
            userInfo.images = new ArrayList<>();
            for (ImageVo imageVo : item.images) {
                userInfo.images.add(imageVo);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_TO_TOPIC_COMPLAINT_WITH_TOPIC_INFO", userInfo);
        startActivity(TopicComplaintActivity.class, bundle);
    }

    /**
     * Needs a loaded detail with a user, which it reads without checks. On success followedFlag
     * flips, the new state goes on the bus for topic lists, and followChangedEvent fires; on
     * failure nothing changes.
     */
    public void followAuthor() {
        model.followUser(topicDetail.get().user.id).compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult())
                .doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        TopicDetailV2VM.this.topicDetail.get().followedFlag = !TopicDetailV2VM.this.topicDetail.get().followedFlag;
                        TopicDetailV2VM.this.topicDetail.set(TopicDetailV2VM.this.topicDetail.get());
                        EventBus.getDefault().send(new UserFollowChangeBean(TopicDetailV2VM.this.topicDetail.get().user.id, TopicDetailV2VM.this.topicDetail.get().followedFlag), "TAG_REFRESH_TOPIC_LIST_FOLLOW_STATE_CHANGE");
                        TopicDetailV2VM.this.notifyFollowStateChanged();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * On success the deleted id is sent on the bus under the topic-list delete tag, and the screen
     * closes.
     */
    public void deleteTopic(String mainTopicId) {
        model.deleteTopic(mainTopicId)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.info("deleteTopic onSuccessResult=" + result);
                        EventBus.getDefault().send(mainTopicId, "TAG_TOPIC_DELETE_REFRESH_TOPIC_LIST");
                        TopicDetailV2VM.this.finish();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * On success it removes the row, updates both visibility fields and lowers allCommentCount by
     * the comment plus its replies, floored at 0. With a count of 5 and replyCount 3 it becomes 1;
     * with 2 and replyCount 4 it becomes 0. A count already at 0 is left alone.
     */
    public void deleteComment(String commentId, TopicCommentItemViewModel vm) {
        model.deleteComment(commentId)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.info("deleteTopicReply onSuccessResult=" + result);
                        // Removes by indexOf, so vm must still be in the list when the response
                        // arrives.
                        commentItems.remove(commentItems.indexOf(vm));
                        emptyCommentsVisible.set(CollectionUtils.isNotEmpty(commentItems) ? View.GONE : View.VISIBLE);
                        commentsVisible.set(CollectionUtils.isNotEmpty(commentItems) ? View.VISIBLE : View.GONE);
                        EventBus.getDefault().sendNoMsg("TAG_TO_UPDATE_MINE_REPLY_INFO");
                        if (topicDetail.get() != null && topicDetail.get().allCommentCount > 0) {
                            topicDetail.get().allCommentCount--;
                            topicDetail.get().allCommentCount -= vm.comment.get().replyCount;
                            if (topicDetail.get().allCommentCount < 0) {
                                topicDetail.get().allCommentCount = 0;
                            }
                            topicDetail.notifyChange();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * One-shot events the view observes. The class is inner, so each instance belongs to one view
     * model; most events are fired with call() and carry no value.
     */
    public class UiEvents {
        /**
         * Carries the row chosen for a reply, sent from selectComment.
         */
        public SingleLiveEvent<TopicCommentItemViewModel> replyEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> circleEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> reportEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> refreshEvent = new SingleLiveEvent<>();
        /**
         * Carries comment share data with its row and comment content filled in.
         */
        public SingleLiveEvent<ShareBean> commentShareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> shareEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<TopicCommentItemViewModel> commentMenuEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> commentAddedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent followChangedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<ImageVo>> imagesEvent = new SingleLiveEvent<>();
        public SingleLiveEvent detailLoadedEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ShareBean> shareSheetEvent = new SingleLiveEvent<>();
        public SingleLiveEvent showLoadingEvent = new SingleLiveEvent<>();
        public SingleLiveEvent hideLoadingEvent = new SingleLiveEvent<>();
        /**
         * Fires when a pull-to-refresh has replaced the list with a non-empty first page.
         */
        public SingleLiveEvent commentsClearedEvent = new SingleLiveEvent<>();
    }
}
