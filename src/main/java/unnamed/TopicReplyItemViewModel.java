/*
 * Backs one reply row in a topic reply list or conversation list. It holds the reply and the
 * visibility of one row element. Each click command forwards to a private handler that checks the
 * concrete type of the owning viewModel, inherited from ViewModelHolder, and calls that owner's
 * matching method. Most handlers pass this item; onMoreClick on a conversation owner passes only
 * the reply bean. An owner type that a handler does not name makes that click do nothing.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.StringUtils;

import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.viewmodel.mine.MyReplyVM;
import com.garvivan.forum.viewmodel.topic.TopicConversationVM;
import com.garvivan.forum.viewmodel.topic.TopicReplyVM;
import com.garvivan.forum.viewmodel.topic.TopicVideoDetailConversationVM;
import com.garvivan.forum.viewmodel.topic.TopicVideoDetailReplyVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class TopicReplyItemViewModel extends ViewModelHolder<BaseViewModel> {

    /**
     * The reply is set once in the constructor. The like handler reads it without a null check, so
     * it must be non-null by the time a like is tapped.
     */
    public ObservableField<TopicCommentRepliesBean> replyComment = new ObservableField<>();
    /**
     * Starts as GONE. Only the two reply-list owners can switch it to VISIBLE, so a
     * TopicVideoDetailConversationVM owner keeps the default.
     */
    public ObservableInt visibility = new ObservableInt(View.GONE);

    public TopicReplyItemViewModel(@NonNull BaseViewModel viewModel, TopicCommentRepliesBean reply) {
        super(viewModel);
        replyComment.set(reply);

        if (viewModel instanceof TopicReplyVM) {
            // A non-empty sessionId shows the element and an empty one hides it. For example,
            // sessionId "" gives GONE and "a1" gives VISIBLE. The reply must be non-null here
            // because it is read.
            visibility.set(StringUtils.isEmpty(reply.sessionId) ? View.GONE : View.VISIBLE);
        } else if (viewModel instanceof TopicConversationVM) {
            visibility.set(View.GONE);
        } else if (viewModel instanceof TopicVideoDetailReplyVM) {
            visibility.set(StringUtils.isEmpty(reply.sessionId) ? View.GONE : View.VISIBLE);
        }
    }


    public BindingCommand replyCommand = new BindingCommand<>(() -> {
        onReplyClick();
    });
    public BindingCommand profileCommand = new BindingCommand<>(() -> {
        onProfileClick();
    });

    public BindingCommand likeCommand = new BindingCommand<>(() -> {
        onLikeClick();
    });

    public BindingCommand moreCommand = new BindingCommand(() -> {
        onMoreClick();
    });

    /**
     * Only the two reply-list owners open a conversation; a tap inside a conversation view is
     * ignored.
     */
    private void onReplyClick() {
        if (viewModel instanceof TopicReplyVM) {
            TopicReplyVM topicReplyVM = (TopicReplyVM) viewModel;
            topicReplyVM.openConversation(this);
        } else if (viewModel instanceof TopicVideoDetailReplyVM) {
            TopicVideoDetailReplyVM topicReplyVM = (TopicVideoDetailReplyVM) viewModel;
            topicReplyVM.openConversation(this);
        }
    }

    private void onProfileClick() {
        // Needs both the reply and its user to be present, then passes the user's id to the owner.
        // A TopicVideoDetailConversationVM owner is not handled here.
        if (replyComment.get() != null && replyComment.get().user != null) {
            if (viewModel instanceof TopicReplyVM) {
                TopicReplyVM topicReplyVM = (TopicReplyVM) viewModel;
                topicReplyVM.openPersonalPage(replyComment.get().user.id);
            } else if (viewModel instanceof TopicConversationVM) {
                TopicConversationVM topicReplyVM = (TopicConversationVM) viewModel;
                topicReplyVM.openPersonalPage(replyComment.get().user.id);
            } else if (viewModel instanceof TopicVideoDetailReplyVM) {
                TopicVideoDetailReplyVM topicReplyVM = (TopicVideoDetailReplyVM) viewModel;
                topicReplyVM.openPersonalPage(replyComment.get().user.id);
            }
        }
    }

    /**
     * Builds a like request for the reply's id. The operation is chosen from the current
     * likedFlag: true gives operateSubTag to remove the like, and false gives operateAddTag to add
     * one. The owner also receives this item. TopicVideoDetailConversationVM is handled only in
     * this handler.
     */
    private void onLikeClick() {
        if (viewModel instanceof TopicReplyVM || viewModel instanceof TopicVideoDetailReplyVM) {
            EvaluateLikeBean likeBean = new EvaluateLikeBean();
            likeBean.businessId = replyComment.get().id;
            likeBean.operateType = replyComment.get().likedFlag ? MyReplyVM.operateSubTag : MyReplyVM.operateAddTag;
            if (viewModel instanceof TopicReplyVM) {
                TopicReplyVM topicReplyVM = (TopicReplyVM) viewModel;
                topicReplyVM.toggleReplyLike(likeBean, this);
            } else if (viewModel instanceof TopicVideoDetailReplyVM) {
                TopicVideoDetailReplyVM topicReplyVM = (TopicVideoDetailReplyVM) viewModel;
                topicReplyVM.toggleReplyLike(likeBean, this);
            }
        } else if (viewModel instanceof TopicConversationVM) {
            EvaluateLikeBean likeBean = new EvaluateLikeBean();
            likeBean.businessId = replyComment.get().id;
            likeBean.operateType = replyComment.get().likedFlag ? MyReplyVM.operateSubTag : MyReplyVM.operateAddTag;
            TopicConversationVM topicReplyVM = (TopicConversationVM) viewModel;
            topicReplyVM.like(likeBean, this);
        } else if (viewModel instanceof TopicVideoDetailConversationVM) {
            EvaluateLikeBean likeBean = new EvaluateLikeBean();
            likeBean.businessId = replyComment.get().id;
            likeBean.operateType = replyComment.get().likedFlag ? MyReplyVM.operateSubTag : MyReplyVM.operateAddTag;
            TopicVideoDetailConversationVM topicReplyVM = (TopicVideoDetailConversationVM) viewModel;
            topicReplyVM.toggleLike(likeBean, this);
        }
    }

    /**
     * Each owner has its own method name here. The conversation owner receives the reply bean and
     * not this item.
     */
    private void onMoreClick() {
        if (viewModel instanceof TopicReplyVM) {
            TopicReplyVM topicReplyVM = (TopicReplyVM) viewModel;
            topicReplyVM.requestReply(this);
        } else if (viewModel instanceof TopicConversationVM) {
            TopicConversationVM topicReplyVM = (TopicConversationVM) viewModel;
            topicReplyVM.selectReply(replyComment.get());
        } else if (viewModel instanceof TopicVideoDetailReplyVM) {
            TopicVideoDetailReplyVM topicReplyVM = (TopicVideoDetailReplyVM) viewModel;
            topicReplyVM.emitReplyClick(this);
        }
    }
}
