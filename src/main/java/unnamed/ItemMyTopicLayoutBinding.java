/*
 * Binds one of the user's own topics. bind() reads the topic observed in slot 0 and passes its
 * fields to bindTopic, attaches the vm's image items to the picture grid, and wires like and share
 * to the vm's commands. The grid gets its three-column layout manager once, in the constructor,
 * before any bind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * One of the user's own topics (MyTopicItemVM, variable viewModel) with like and share, and its
 * picture grid (rv_check_image).
 */
public class ItemMyTopicLayoutBinding extends MyTopicRowBinding<MyTopicItemVM> {
    public final RecyclerView imagesList;

    public ItemMyTopicLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, MyTopicItemVM.class, 2);
        // The layout must contain rv_check_image. Without it findViewById returns null and
        // setLayoutManager on the next line throws.
        imagesList = root.findViewById(R.id.rv_check_image);
        imagesList.setLayoutManager(new GridLayoutManager(root.getContext(), 3));
    }

    @Override
    protected void bind(MyTopicItemVM vm) {
        MyTopicListItemBean topic = vm != null ? observe(0, vm.topic).get() : null;
        bindTopic(topic != null ? topic.user : null, topic != null ? topic.createTime : null,
                topic != null ? topic.title : null, topic != null ? topic.content : null,
                topic != null ? topic.images : null, topic != null ? topic.likeCount : null,
                topic != null && NullSafeUtils.isTrue(topic.likedFlag), topic != null ? topic.commentCount : null,
                topic != null ? topic.shareCount : null);
        // The adapter is set only when the vm is non-null, so a cleared row keeps the adapter and
        // items it had before.
        if (vm != null) {
            BindingRecyclerViewAdapters.setAdapter(imagesList, vm.imageItemBinding, vm.imageItems, null, null, null, null);
        }
        ViewClickBinder.bindClickListener(likeText, vm != null ? vm.likeCommand : null, false);
        ViewClickBinder.bindClickListener(shareText, vm != null ? vm.shareCommand : null, false);
    }
}
