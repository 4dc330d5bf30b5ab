package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.message.MessageNewFollowBean;
import com.garvivan.forum.viewmodel.message.MessageFollowVM;

/**
 * A "new follower" message. Following back goes straight to the server; unfollowing first asks
 * (the list shows a dialog for the selected item). The avatar opens the user's page.
 */
public class FollowItem extends TaggedViewModel<MessageFollowVM> {

    public ObservableField<MessageNewFollowBean> bean = new ObservableField<>();

    public BindingCommand followCommand = new BindingCommand(() -> {
        MessageNewFollowBean data = bean.get();
        if (data != null && NullSafeUtils.isTrue(data.followerFlag)) {
            viewModel.setSelectedItem(this);
        } else {
            viewModel.toggleFollow(this);
        }
    });

    public BindingCommand onUserHeadClick = new BindingCommand(() -> {
        if (bean.get() != null && bean.get().userInfo != null) {
            viewModel.toPersonalPage(bean.get().userInfo.id);
        }
    });

    public FollowItem(@NonNull MessageFollowVM viewModel, MessageNewFollowBean data) {
        super(viewModel);
        bean.set(data);
    }
}
