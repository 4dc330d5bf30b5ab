package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.viewmodel.topic.TopicSelectInsertInfoVM;
import com.garvivan.forum.entity.topic.SearchTopicBean;

/**
 * One discussion (topic) row in the insert picker of the post editor. Clicking the row hands it
 * back through the screen's view model (pushTopicEvent).
 */
public class DiscussionPickEvent extends ViewModelHolder<TopicSelectInsertInfoVM> {

    /** The row's SearchTopicBean; data is the same field under the name the screen reads. */
    public final ObservableField<SearchTopicBean> entity = new ObservableField<>();
    public final ObservableField<SearchTopicBean> data = entity;

    public BindingCommand itemClick = new BindingCommand(() -> viewModel.pushTopicEvent(this));

    public DiscussionPickEvent(@NonNull TopicSelectInsertInfoVM viewModel, SearchTopicBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
