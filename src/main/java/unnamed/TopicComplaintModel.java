package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.viewmodel.topic.TopicComplaintVM;

/**
 * One page of the reported content's media pager on the report screen: the address of the video
 * or image shown.
 */
public class TopicComplaintModel extends ViewModelHolder<TopicComplaintVM> {

    public ObservableField<String> url = new ObservableField<>();

    public TopicComplaintModel(@NonNull TopicComplaintVM viewModel, String url) {
        super(viewModel);
        this.url.set(url);
    }
}
