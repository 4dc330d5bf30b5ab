package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.topic.TopicDraftsItemBean;
import com.garvivan.forum.viewmodel.topic.TopicDraftsVM;

/**
 * One saved draft in the draft box. Tapping the row opens the draft for posting; the slide-out
 * button asks to delete it. Both go to the owner by the draft's index in the list.
 */
public class TopicDraftItemViewModel extends ViewModelHolder<TopicDraftsVM> {

    public ObservableField<TopicDraftsItemBean> draftData = new ObservableField<>();

    /** Opens the saved draft. */
    public BindingCommand saveCommand = new BindingCommand(() -> viewModel.emitIndexOf(this));

    /** Asks to delete the draft. */
    public BindingCommand deleteCommand = new BindingCommand(() -> viewModel.scrollTo(viewModel.indexOfDraft(this)));

    public TopicDraftItemViewModel(@NonNull TopicDraftsVM viewModel, TopicDraftsItemBean bean) {
        super(viewModel);
        draftData.set(bean);
    }
}
