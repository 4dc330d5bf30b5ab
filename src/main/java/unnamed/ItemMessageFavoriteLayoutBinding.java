/*
 * Fills a favourite topic row by reading the item's topic through observe slot 0. It passes the
 * topic's parts, or nulls when the topic is missing, to MyTopicRowBinding.bindTopic. The root,
 * like and share views inherited from that class get the item's commands. The variable id is
 * chosen by constructor, so one row class serves both lists.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.entity.mine.MyTopicListItemBean;

/**
 * A favourite topic row (FavoriteTopicItem) of the favourite-topic messages; the "my favourites"
 * list binds the same item under variable viewModel.
 */
public class ItemMessageFavoriteLayoutBinding extends MyTopicRowBinding<FavoriteTopicItem> {
    public ItemMessageFavoriteLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the variable this class binds by default; subclasses pass their own through the
        // protected constructor.
        this(bindingComponent, root, 4);
    }

    protected ItemMessageFavoriteLayoutBinding(DataBindingComponent bindingComponent, View root, int variableId) {
        super(bindingComponent, root, FavoriteTopicItem.class, variableId);
    }

    @Override
    protected void bind(FavoriteTopicItem vm) {
        MyTopicListItemBean topic = vm != null ? observe(0, vm.topic).get() : null;
        // The liked flag is false when there is no topic and true only when NullSafeUtils.isTrue
        // accepts likedFlag; every other part passes null in that case.
        bindTopic(topic != null ? topic.user : null, topic != null ? topic.createTime : null,
                topic != null ? topic.title : null, topic != null ? topic.content : null,
                topic != null ? topic.images : null, topic != null ? topic.likeCount : null,
                topic != null && NullSafeUtils.isTrue(topic.likedFlag), topic != null ? topic.commentCount : null,
                topic != null ? topic.shareCount : null);
        ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.itemClickCommand : null, false);
        ViewClickBinder.bindClickListener(likeText, vm != null ? vm.likeCommand : null, false);
        ViewClickBinder.bindClickListener(shareText, vm != null ? vm.shareCommand : null, false);
    }
}
