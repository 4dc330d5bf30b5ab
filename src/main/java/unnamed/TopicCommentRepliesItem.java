/*
 * Item model for one attached picture in a comment reply, holding the picture bean for binding and
 * two commands that forward to its view model.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.topic.TopicCommentRepliesPicBean;
import com.garvivan.forum.viewmodel.topic.TopicPublishCommentVM;

public class TopicCommentRepliesItem extends ViewModelHolder<TopicPublishCommentVM> {

    public ObservableField<TopicCommentRepliesPicBean> picLiveData = new ObservableField<>();

    /**
     * Both commands pass this item, so the view model can tell which picture was chosen or
     * removed.
     */
    public BindingCommand submitCommand = new BindingCommand(() -> onSubmitClick());

    public BindingCommand cancelCommand = new BindingCommand(() -> onCancelClick());

    public TopicCommentRepliesItem(@NonNull TopicPublishCommentVM viewModel, TopicCommentRepliesPicBean picBean) {
        super(viewModel);
        picLiveData.set(picBean);
    }

    private void onSubmitClick() {
        viewModel.selectMedia(this);
    }

    private void onCancelClick() {
        viewModel.removeMedia(this);
    }
}
