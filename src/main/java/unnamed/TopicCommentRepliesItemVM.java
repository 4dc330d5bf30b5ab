/*
 * A list item view model tied to a parent TopicDetailV2VM. It holds a TopicCommentRepliesBean in
 * an ObservableField, filled from the constructor, so any later set on that field notifies the
 * bound views.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.viewmodel.topic.TopicDetailV2VM;
import androidx.databinding.ObservableField;

/**
 * 回复
 */
public class TopicCommentRepliesItemVM extends TaggedViewModel<TopicDetailV2VM> {

    public ObservableField<TopicCommentRepliesBean> replies = new ObservableField<>();

    public TopicCommentRepliesItemVM(@NonNull TopicDetailV2VM viewModel, TopicCommentRepliesBean bean) {
        super(viewModel);
        replies.set(bean);
    }
}
