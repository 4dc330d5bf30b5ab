/*
 * Pages through the current user's liked comments and replies, ten per request, into items, and
 * lets the user remove a like, which drops that row. The page and totalPages fields track the
 * position in the result set: loadNextPage advances page before fetching, a failed later page
 * steps it back, and applyPage stores the server's page count. The custom adapter adds to the data
 * binding of each row: it sets the like icon, shows the image list only when there are images, and
 * builds the source text differently for comments and for replies. openReplyTarget routes a tap to
 * a toast or to the right detail screen, depending on deletion flags and topic type.
 */
package com.garvivan.forum.viewmodel.item.mine;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.mine.MyReplyBean;
import com.garvivan.forum.entity.topic.ReplySrcObjectType;
import com.garvivan.forum.entity.topic.TopicTypeEnum;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.BindingCommand;
import unnamed.BlockFormatter;
import unnamed.ComplaintType;
import unnamed.ContentParser;
import unnamed.ForumRepository;
import unnamed.MyReplyItemViewModel;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import unnamed.OperateType;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.TextSpanHelper;
import unnamed.MainThreadToast;

public class MineCommentSupportVM extends BaseViewModel<ForumRepository> {
    public int page = 1;
    /**
     * The page count reported by the last applied response. It starts at 0, so a load-more before
     * any page has arrived stops at once.
     */
    public int totalPages;
    public ObservableList<MyReplyItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<MyReplyItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.item_mine_comment_support_layout);
    /**
     * Adds work that layout binding alone does not do. Each bind replaces the like icon, the
     * visibility of the image list, and, for known dataFrom values, the source text.
     */
    public final BindingRecyclerViewAdapter<MyReplyItemViewModel> adapter =
            new BindingRecyclerViewAdapter<MyReplyItemViewModel>(){
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, MyReplyItemViewModel item) {
                    super.onBindBinding(binding, variableId, layoutRes, position, item);
                    MyReplyBean comment = item.reply.get();
                    if (comment == null) return;
                    TextView likeTxt = binding.getRoot().findViewById(R.id.txt_like);
                    Drawable likeIcon = NullSafeUtils.isTrue(comment.likedFlag) ?
                            getApplication().getDrawable(R.drawable.ic_comment_support_on)
                            :
                            getApplication().getDrawable(R.drawable.ic_comment_support_off);
                    // setCompoundDrawables draws a drawable only within its bounds, so the bounds
                    // are set to the drawable's minimum size first.
                    likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(), likeIcon.getMinimumHeight());
                    likeTxt.setCompoundDrawables(likeIcon, null, null, null);
                    RecyclerView imageRecv = binding.getRoot().findViewById(R.id.recv_images);
                    imageRecv.setVisibility(CollectionUtils.isNotEmpty(comment.images) ? View.VISIBLE : View.GONE);
                    AppCompatTextView sourceTxt = binding.getRoot().findViewById(R.id.txt_content);
                    // A COMMENT source shows the parsed source text, with a plate-title icon in
                    // front when a title exists. A REPLY source shows "name：text" with the name in
                    // its own color. For any other dataFrom value, the text view is left
                    // unchanged.
                    if (!StringUtils.isEmpty(comment.dataFrom)) {
                        if (comment.dataFrom.equals(ComplaintType.COMMENT.getValue())) {
                            sourceTxt.setTextColor(ColorUtils.getColor(R.color.color_222222));
                            if (StringUtils.isEmpty(comment.plateTitle)) {
                                sourceTxt.setText(ContentParser.parse(comment.srcText));
                            } else {
                                // Two spaces are prepended to the source text before prependIcon
                                // adds the formatted plate title.
                                CharSequence rootSpan = TextSpanHelper.prependIcon(
                                        "  " + comment.srcText,
                                        BlockFormatter.formatTitle(comment.plateTitle)
                                );
                                sourceTxt.setText(rootSpan);
                            }
                        } else if (comment.dataFrom.equals(ComplaintType.REPLY.getValue())) {
                            TextSpanHelper.setClickableLinksWithIcons(
                                    sourceTxt,
                                    (StringUtils.isEmpty(comment.reUserName) ? "" : comment.reUserName + "：")
                                            +
                                            (StringUtils.isEmpty(comment.srcText) ? "" : comment.srcText),
                                    null,
                                    StringUtils.isEmpty(comment.reUserName) ? "" : comment.reUserName,
                                    comment.srcText,
                                    0, Utils.getApp().getColor(R.color.color_226400),
                                    Utils.getApp().getColor(R.color.color_222222),
                                    false, false, null, null
                            );
                        }
                    }
                }
            };
    public UiEvents uiEvents = new UiEvents();
    /**
     * Both commands end up in loadPage; a refresh first sets page back to 1, and load more first
     * moves it forward.
     */
    public BindingCommand refreshCommand = new BindingCommand(this::resetAndLoad);
    public BindingCommand loadMoreCommand = new BindingCommand(this::loadNextPage);

    public class UiEvents {
        public SingleLiveEvent finishLoadMore = new SingleLiveEvent();
        public SingleLiveEvent finishRefresh = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> showEmpty = new SingleLiveEvent<>();
    }

    public MineCommentSupportVM(@NonNull Application application, ForumRepository repository) {
        super(application, repository);
    }

    /**
     * Stops at the last page without a request: with totalPages 3 and page 3, only the footer is
     * closed. Otherwise page is incremented before the fetch, and loadPage's onFailure undoes that
     * increment.
     */
    private void loadNextPage() {
        if (page >= totalPages) {
            uiEvents.finishLoadMore.call();
            return;
        }
        page++;
        loadPage();
    }

    private void resetAndLoad() {
        page = 1;
        loadPage();
    }

    /**
     * Decides where a tap on a liked item leads. deletedFlag1 being true always ends in a
     * "deleted" toast. When deletedFlag is true, a TOPIC source also shows the toast, while
     * COMMENT falls through the empty case into REPLY and opens the standard detail screen with
     * the liked id. A null topic type with a non-empty id also opens the standard screen.
     * Analytics is recorded only on the type-based routes at the end.
     */
    public void openReplyTarget(String topicId, String replyId, TopicTypeEnum topicTypeEnum, Boolean deletedFlag, ReplySrcObjectType replySrcObjectType, Boolean deletedFlag1) {
        if (topicId == null) return;
        if (NullSafeUtils.isTrue(deletedFlag1)) {
            MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.object_deleted), 5);
            return;
        }
        if (NullSafeUtils.isTrue(deletedFlag)) {
            switch (replySrcObjectType) {
                case TOPIC: {
                    MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.object_deleted), 5);
                    return;
                }

                // This case has no break, so COMMENT runs the REPLY block below.
                case COMMENT: {}
                case REPLY: {
                    Bundle bundle = new Bundle();
                    bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID",topicId);
                    bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID",replyId);
                    startActivity(TopicDetailActivity.class,bundle);
                    return;
                }
            }
        }
        if (topicTypeEnum == null && !TextUtils.isEmpty(topicId)) {
            Bundle bundle = new Bundle();
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID",topicId);
            bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID",replyId);
            startActivity(TopicDetailActivity.class,bundle);
            return;
        }
        switch (topicTypeEnum) {
            case SEPARATE_VIDEO: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID",topicId);
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID",replyId);
                startActivity(TopicVideoActivity.class,bundle);
                break;
            }
            case SEPARATE_IMAGE: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID",topicId);
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID",replyId);
                startActivity(TopicDetailV2Activity.class,bundle);
                break;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_ID",topicId);
                bundle.putString("TAG_TO_TOPIC_DETAIL_WITH_LIKE_ID",replyId);
                startActivity(TopicDetailActivity.class,bundle);
                break;
            }
        }
        Analytics.onReplySupportTopicOpened();
    }

    /**
     * Removes the current user's like from a comment with a SUB operation. The row leaves the list
     * only after the server succeeds, and a failure changes nothing. When the list becomes empty,
     * showEmpty receives false, the same value applyPage posts for an empty first page.
     */
    public void cancelSupport(MyReplyItemViewModel item) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (StringUtils.isEmpty(item.reply.get().id)) return;
        EvaluateLikeBean bean = new EvaluateLikeBean();
        bean.businessId = item.reply.get().id;
        bean.operateType = OperateType.SUB.getValue();
        model
                .likeComment(bean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(MineCommentSupportVM.this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String bean) {
                        items.remove(item);
                        if (CollectionUtils.isEmpty(items)) {
                            uiEvents.showEmpty.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Same flow as cancelSupport, but through likeCommentReply for likes placed on replies rather
     * than on comments.
     */
    public void removeSupport(MyReplyItemViewModel item) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (StringUtils.isEmpty(item.reply.get().id)) return;
        EvaluateLikeBean bean = new EvaluateLikeBean();
        bean.businessId = item.reply.get().id;
        bean.operateType = OperateType.SUB.getValue();
        model
                .likeCommentReply(bean)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(MineCommentSupportVM.this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onResult(String bean) {
                        items.remove(item);
                        if (CollectionUtils.isEmpty(items)) {
                            uiEvents.showEmpty.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Fetches the page held in the page field, ten records at a time. onComplete closes the
     * refresh indicator when page is 1 and the load-more footer otherwise.
     */
    public final void loadPage() {
        model
                .getRepliesPage(page, 10)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(MineCommentSupportVM.this)
                .subscribe(new ResponseObserver<BasePageResponseBean<MyReplyBean>>() {

                    @Override
                    public void onComplete() {
                        if (page == 1) {
                            uiEvents.finishRefresh.call();
                        } else {
                            uiEvents.finishLoadMore.call();
                        }
                    }

                    @Override
                    public void onResult(BasePageResponseBean<MyReplyBean> bean) {
                        applyPage(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed later page steps page back, so the next load-more asks for the
                        // same page again; for example, a failure on page 3 returns page to 2. A
                        // failure on page 1 posts nothing from here.
                        if (page > 1) {
                            uiEvents.finishLoadMore.call();
                            page--;
                        }
                    }
                });
    }

    /**
     * Stores the page count and adds the records as rows in server order. For page 1, showEmpty
     * receives whether any records arrived, and the old rows are cleared before adding. Later
     * pages append, so a second page of 10 takes items from 10 to 20.
     */
    public final void applyPage(BasePageResponseBean<MyReplyBean> bean) {
        if (bean == null) return;
        totalPages = bean.pages;
        if (page == 1) {
            uiEvents.showEmpty.setValue(CollectionUtils.isNotEmpty(bean.records));
            items.clear();
        }
        if (CollectionUtils.isNotEmpty(bean.records)) {
            if (page == 1) {
                // The old rows are cleared whenever a first page arrives. The new
                // records are then appended in server order.
                items.clear();
            }
            for (MyReplyBean mine : bean.records) {
                MyReplyItemViewModel itemViewModel = new MyReplyItemViewModel(this, mine);
                items.add(itemViewModel);
            }
        }
    }
}
