package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.viewmodel.topic.TopicSelectInsertInfoVM;
import com.garvivan.forum.entity.game.UserVo;

/**
 * One user row in the insert picker of the post editor, for an @ label. Clicking the row hands it
 * back through the screen's view model (pushUserEvent).
 */
public class FriendPickEvent extends ViewModelHolder<TopicSelectInsertInfoVM> {

    /** The row's UserVo; data is the same field under the name the screen reads. */
    public final ObservableField<UserVo> entity = new ObservableField<>();
    public final ObservableField<UserVo> data = entity;

    public BindingCommand itemClick = new BindingCommand(() -> viewModel.pushUserEvent(this));

    public FriendPickEvent(@NonNull TopicSelectInsertInfoVM viewModel, UserVo bean) {
        super(viewModel);
        entity.set(bean);
    }
}
