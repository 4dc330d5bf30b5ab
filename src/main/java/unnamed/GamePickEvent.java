package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.viewmodel.topic.TopicSelectInsertInfoVM;
import com.garvivan.forum.entity.topic.TopicSearchGameBean;

/**
 * One game row in the insert picker of the post editor. Clicking the row hands it
 * back through the screen's view model (pushGameEvent).
 */
public class GamePickEvent extends ViewModelHolder<TopicSelectInsertInfoVM> {

    /** The row's TopicSearchGameBean; data is the same field under the name the screen reads. */
    public final ObservableField<TopicSearchGameBean> entity = new ObservableField<>();
    public final ObservableField<TopicSearchGameBean> data = entity;

    public BindingCommand itemClick = new BindingCommand(() -> viewModel.pushGameEvent(this));

    public GamePickEvent(@NonNull TopicSelectInsertInfoVM viewModel, TopicSearchGameBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
