/*
 * List item for a message entry. It keeps one MessageSupportCollectionBean in an observable field
 * and exposes five click commands for binding. Avatar and comment clicks go to MessageCommentVM or
 * MessageSupportCollectionVM, chosen by the runtime type of the parent view model. Like and more
 * clicks act only for a MessageCommentVM. Four of the five handlers return early when the bean is
 * unset.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.message.MessageSupportCollectionBean;
import com.garvivan.forum.viewmodel.message.MessageCommentVM;
import com.garvivan.forum.viewmodel.message.MessageSupportCollectionVM;

import me.goldze.mvvmhabit.base.BaseViewModel;
import androidx.databinding.ObservableField;

public class MessageSupportItem extends TaggedViewModel<BaseViewModel> {
    public ObservableField<MessageSupportCollectionBean> bean = new ObservableField<>();

    /**
     * Each lambda defers to a private handler, so the bean is read at click time rather than at
     * construction.
     */
    public BindingCommand avatarClick = new BindingCommand(() -> onAvatarClick());
    public BindingCommand itemClick = new BindingCommand(() -> onItemClick());
    public BindingCommand commentClick = new BindingCommand(() -> onCommentClick());
    public BindingCommand likeClick = new BindingCommand(() -> onLikeClick());
    public BindingCommand moreClick = new BindingCommand(() -> onMoreClick());

    public MessageSupportItem(@NonNull BaseViewModel viewModel, MessageSupportCollectionBean bean) {
        super(viewModel);
        this.bean.set(bean);
    }

    private void onAvatarClick() {
        MessageSupportCollectionBean value = bean.get();
        if (value == null) {
            return;
        }
        // Both view models open the author's page with the same user id, under different method
        // names.
        if (viewModel instanceof MessageCommentVM) {
            ((MessageCommentVM) viewModel).openPersonalPage(value.userInfo.id);
        } else if (viewModel instanceof MessageSupportCollectionVM) {
            ((MessageSupportCollectionVM) viewModel).toPersonalPage(value.userInfo.id);
        }
    }

    private void onItemClick() {
        // When commentId differs from businessId, the toggle goes through the login-checking call
        // and is skipped if the entry's deleted flag is true. When the two ids match, the toggle
        // is called directly.
        if (!bean.get().commentId.equals(bean.get().businessId)) {
            if (!NullSafeUtils.isTrue(bean.get().deleted)) {
                ((MessageCommentVM) viewModel).toggleEvaluateLikeWithLogin(this);
            }
        } else {
            ((MessageCommentVM) viewModel).toggleEvaluateLike(this);
        }
    }


    private void onCommentClick() {
        // For a MessageCommentVM the topic is opened from the bean's source id, business type,
        // business id, target class and deleted flag.
        if (viewModel instanceof MessageCommentVM) {
            if (bean.get() == null) {
                return;
            }
            ((MessageCommentVM) viewModel).openTopic(bean.get().sourceId, bean.get().businessType,
                    bean.get().businessId, bean.get().getTopicToClass(), bean.get().deleted);
        } else if (viewModel instanceof MessageSupportCollectionVM) {
            if (bean.get() == null) {
                return;
            }
            ((MessageSupportCollectionVM) viewModel).onItemClick(this);
        }
    }

    /**
     * Calls onReplyClick on a MessageCommentVM; any other view model does nothing.
     */
    private void onLikeClick() {
        if (viewModel instanceof MessageCommentVM) {
            if (bean.get() == null) {
                return;
            }
            ((MessageCommentVM) viewModel).onReplyClick(this);
        }
    }

    private void onMoreClick() {
        if (viewModel instanceof MessageCommentVM) {
            if (bean.get() == null) {
                return;
            }
            ((MessageCommentVM) viewModel).onItemClick(this);
        }
    }
}
