/*
 * Binds one liked-topic row. bind() reads the topic from the vm's entity field, registered in
 * local slot 0, and hands its fields to the shared bindTopic. It then wires six click targets to
 * the vm's commands. A null vm or a null topic passes null or false for every value, so the row
 * shows empty values and each listener is bound with a null command.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.entity.topic.TopicListItemBean;

/**
 * A topic the user liked (LikedTopicItemViewModel, variable viewModel): a tap opens it, the author
 * opens their page, comment, share and the like button (which takes the like back).
 */
public class ItemMineTopicSupportLayoutBinding extends MyTopicRowBinding<LikedTopicItemViewModel> {
    public ItemMineTopicSupportLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, LikedTopicItemViewModel.class, 2);
    }

    @Override
    protected void bind(LikedTopicItemViewModel vm) {
        // observe registers vm.entity in slot 0 before get() reads it, so a later set on that
        // field marks the row for rebinding.
        TopicListItemBean topic = vm != null ? observe(0, vm.entity).get() : null;
        // The liked argument is false whenever topic is null, and otherwise comes from
        // NullSafeUtils.isTrue, so a missing topic counts as not liked.
        bindTopic(topic != null ? topic.user : null, topic != null ? topic.createTime : null,
                topic != null ? topic.title : null, topic != null ? topic.content : null,
                topic != null ? topic.images : null, topic != null ? topic.likeCount : null,
                topic != null && NullSafeUtils.isTrue(topic.likedFlag), topic != null ? topic.commentCount : null,
                topic != null ? topic.shareCount : null);
        ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.itemClickCommand : null, false);
        // The avatar and the nickname share vm.userCommand, so a tap on either runs the same
        // command.
        ViewClickBinder.bindClickListener(avatarImage, vm != null ? vm.userCommand : null, false);
        ViewClickBinder.bindClickListener(nicknameText, vm != null ? vm.userCommand : null, false);
        ViewClickBinder.bindClickListener(likeText, vm != null ? vm.likeCommand : null, false);
        ViewClickBinder.bindClickListener(commentText, vm != null ? vm.commentCommand : null, false);
        ViewClickBinder.bindClickListener(shareText, vm != null ? vm.shareCommand : null, false);
    }
}
