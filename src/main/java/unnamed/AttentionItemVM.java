package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.mine.MyFansBean;
import com.garvivan.forum.viewmodel.mine.MyAttentionsVM;

/**
 * A followed user in "my attentions". The follow button asks before unfollowing (the list shows a
 * dialog) and follows again at once; a click on the avatar opens the user's page.
 */
public class AttentionItemVM extends ViewModelHolder<MyAttentionsVM> {

    public ObservableField<MyFansBean> entity = new ObservableField<>();

    public BindingCommand followCommand = new BindingCommand(() -> {
        if (entity.get() != null && entity.get().followingFlag) {
            viewModel.onItemClick(this);
        } else {
            viewModel.toggleFollow(this);
        }
    });

    public BindingCommand userCommand = new BindingCommand(() -> {
        if (entity.get() != null && entity.get().user != null) {
            viewModel.openPersonalPage(entity.get().user.id);
        }
    });

    public AttentionItemVM(@NonNull MyAttentionsVM viewModel, MyFansBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
