/*
 * Holds one comment-replies bean in an observable field for data binding, set once in the
 * constructor, and hands the supplied view model to TaggedViewModel.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import androidx.databinding.ObservableField;

public class CommentRepliesViewModel extends TaggedViewModel<BaseViewModel> {

    public ObservableField<TopicCommentRepliesBean> replies=new ObservableField<>();
    public CommentRepliesViewModel(@NonNull BaseViewModel supplyViewModel, TopicCommentRepliesBean bean) {
        super(supplyViewModel);
        replies.set(bean);
    }
}
