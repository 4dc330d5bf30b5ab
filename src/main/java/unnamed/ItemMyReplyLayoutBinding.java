package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.entity.mine.MyReplyBean;

/**
 * One of the user's replies (ReplyItem, variable viewModel): the reply, the board it was posted
 * in as title, the quoted original text, its images and likes; the share button shares it.
 */
public class ItemMyReplyLayoutBinding extends MyTopicRowBinding<ReplyItem> {
    public ItemMyReplyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, ReplyItem.class, 2);
    }

    @Override
    protected void bind(ReplyItem vm) {
        MyReplyBean reply = vm != null ? observe(0, vm.reply).get() : null;
        String content = reply == null ? null : reply.srcText == null || reply.srcText.isEmpty() ? reply.content
                : reply.content + "\n" + reply.srcText;
        bindTopic(reply != null ? reply.user : null, reply != null ? reply.createTime : null,
                reply != null ? reply.plateTitle : null, content, reply != null ? reply.images : null,
                reply != null ? reply.likeCount : null, reply != null && reply.likedFlag, null, null);
        // A reply has no share count; its share button stays.
        shareText.setVisibility(View.VISIBLE);
        ViewClickBinder.bindClickListener(shareText, vm != null ? vm.shareCommand : null, false);
    }
}
