package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GameSearchUserBean;
import com.garvivan.forum.entity.topic.UserFollowRelationEnum;
import com.garvivan.forum.viewmodel.game.GameSearchUserVM;

/**
 * One user row of the user search results. The row opens the user's page; its follow button
 * follows at once, or, for a user already followed, first asks through the view model's dialog
 * event before unfollowing.
 */
public class DialogEvent extends ViewModelHolder<GameSearchUserVM> {

    public final ObservableField<GameSearchUserBean.PreciseUser> data = new ObservableField<>();

    public BindingCommand itemClick = new BindingCommand(this::openUser);
    public BindingCommand followClick = new BindingCommand(this::onFollowClick);

    public DialogEvent(@NonNull GameSearchUserVM viewModel, GameSearchUserBean.PreciseUser record) {
        super(viewModel);
        data.set(record);
    }

    private void openUser() {
        if (data.get() != null && data.get().user != null) {
            viewModel.openPersonalPage(data.get().user.id);
        }
    }

    private void onFollowClick() {
        if (data.get() == null) {
            return;
        }
        UserFollowRelationEnum relation = data.get().relation;
        if (relation == UserFollowRelationEnum.FOLLOW || relation == UserFollowRelationEnum.FRIEND) {
            viewModel.postSelectedItem(this);
        } else {
            viewModel.toggleItemFollow(this);
        }
    }
}
