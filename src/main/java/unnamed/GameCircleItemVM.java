package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.mine.MyFansBean;
import com.garvivan.forum.entity.topic.UserFollowRelationEnum;
import com.garvivan.forum.viewmodel.mine.MyFansVM;

/**
 * A follower in "my fans". The button asks before removing the fan (the list shows a
 * dialog) and follows back at once when not yet followed; a click on the avatar opens the user's page.
 */
public class GameCircleItemVM extends ViewModelHolder<MyFansVM> {

    public ObservableField<MyFansBean> entity = new ObservableField<>();

    public BindingCommand followCommand = new BindingCommand(() -> {
        if (entity.get() != null && (entity.get().relation == UserFollowRelationEnum.FRIEND || entity.get().relation == UserFollowRelationEnum.FOLLOW)) {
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

    public GameCircleItemVM(@NonNull MyFansVM viewModel, MyFansBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
