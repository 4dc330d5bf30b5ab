package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.mine.MyReplyBean;
import com.garvivan.forum.viewmodel.mine.MyReplyVM;

/**
 * One of the user's replies in the "my replies" list; the share button shares it.
 */
public class ReplyItem extends TaggedViewModel<MyReplyVM> {

    public ObservableField<MyReplyBean> reply = new ObservableField<>();

    public BindingCommand shareCommand = new BindingCommand(() -> viewModel.onShareReply(this));

    public ReplyItem(@NonNull MyReplyVM viewModel, MyReplyBean bean) {
        super(viewModel);
        reply.set(bean);
    }
}
