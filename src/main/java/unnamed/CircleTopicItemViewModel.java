/*
 * List item view model that keeps one top topic in an observable field and, when clicked, hands
 * itself to the owning GameCircleDetailVM's onTopicClick so the parent can read that topic.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.topic.CircleTopTopicBean;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;
import androidx.databinding.ObservableField;

public class CircleTopicItemViewModel extends ViewModelHolder<GameCircleDetailVM> {
    public ObservableField<CircleTopTopicBean> topic = new ObservableField<>();
    public BindingCommand clickCommand = new BindingCommand(this::onTopicClick);

    public CircleTopicItemViewModel(@NonNull GameCircleDetailVM viewModel, CircleTopTopicBean topTopic) {
        super(viewModel);
        topic.set(topTopic);
    }

    private void onTopicClick() {
        viewModel.onTopicClick(this);
    }
}
