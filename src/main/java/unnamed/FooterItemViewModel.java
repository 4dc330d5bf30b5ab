package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.viewmodel.topic.TopicDetailV2VM;

/**
 * 回复列表底部（查看更多回复）: the last row under a comment's reply preview, tagged "footer". It
 * keeps the comment it closes and that comment's total reply count, as text.
 */
public class FooterItemViewModel extends TaggedViewModel<TopicDetailV2VM> {

    public final TopicCommentItemViewModel comment;
    public final String replyCount;

    public FooterItemViewModel(@NonNull TopicDetailV2VM viewModel, TopicCommentItemViewModel comment, String replyCount) {
        super(viewModel);
        this.comment = comment;
        this.replyCount = replyCount;
    }
}
