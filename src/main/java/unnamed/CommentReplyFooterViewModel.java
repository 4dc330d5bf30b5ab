/*
 * A footer under a topic comment that holds that comment and a title; tapping it asks the host
 * view model to open replies to the comment, so the host decides which reply screen appears.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.viewmodel.topic.TopicDetailVM;
import com.garvivan.forum.viewmodel.topic.TopicVideoCommentVM;

import me.goldze.mvvmhabit.base.BaseViewModel;
import androidx.databinding.ObservableField;

public class CommentReplyFooterViewModel extends TaggedViewModel<BaseViewModel> {
    public TopicCommentVM topicComment;
    public ObservableField<String> topicTitle = new ObservableField<>();

    public CommentReplyFooterViewModel(@NonNull BaseViewModel viewModel, TopicCommentVM comment, String title) {
        super(viewModel);
        topicComment = comment;
        topicTitle.set(title);
    }

    /**
     * 跟帖回复的处理
     */
    public BindingCommand replyCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            // The action reads topicComment at tap time; only a TopicDetailVM or
            // TopicVideoCommentVM host reacts, and any other host makes the tap do nothing.
            if (viewModel instanceof TopicDetailVM) {
                ((TopicDetailVM) viewModel).openReply(topicComment);
            } else if (viewModel instanceof TopicVideoCommentVM) {
                ((TopicVideoCommentVM) viewModel).openReplyPage(topicComment);
            }
        }
    });
}
