package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.MyReplyBean;
import com.garvivan.forum.viewmodel.item.mine.MineCommentSupportVM;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * One comment or reply the user liked: its images (tap to enlarge), a tap on the row opens what
 * it was written under, and the like button takes the like back.
 */
public class MyReplyItemViewModel extends ViewModelHolder<MineCommentSupportVM> {

    public ObservableField<MyReplyBean> reply = new ObservableField<>();

    public ObservableList<ImagePreviewViewModel> images = new ObservableArrayList<>();
    public ItemBinding<ImagePreviewViewModel> imageBinding = ItemBinding.of(BR.vm, R.layout.item_mine_comment_support_multi_image_layout);

    public BindingCommand itemClickCommand = new BindingCommand(this::openTarget);

    public BindingCommand likeCommand = new BindingCommand(this::cancelLike);

    public MyReplyItemViewModel(@NonNull MineCommentSupportVM viewModel, MyReplyBean bean) {
        super(viewModel);
        reply.set(bean);
        if (bean.images != null) {
            for (int i = 0; i < bean.images.size(); i++) {
                images.add(new ImagePreviewViewModel(viewModel, bean.images.get(i).small_src, bean.images, i));
            }
        }
    }

    private void openTarget() {
        MyReplyBean bean = reply.get();
        viewModel.openReplyTarget(bean.topicId, bean.id, bean.topicType, bean.srcDeletedFlag, bean.srcType, bean.topicDeletedFlag);
    }

    /** A liked reply is taken back through removeSupport, anything else as a comment. */
    private void cancelLike() {
        if (ComplaintType.REPLY.getValue().equals(reply.get().dataFrom)) {
            viewModel.removeSupport(this);
        } else {
            viewModel.cancelSupport(this);
        }
    }
}
