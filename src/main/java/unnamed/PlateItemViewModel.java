package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.viewmodel.topic.NewTopicPostVM;

/**
 * One plate of the chosen circle on the new-topic screen; a tap toggles it as the topic's plate
 * (at most one is selected).
 */
public class PlateItemViewModel extends ViewModelHolder<NewTopicPostVM> {

    public ObservableField<CirclePlatesItemBean> plateData = new ObservableField<>();

    public boolean selected;

    public BindingCommand onClickCommand = new BindingCommand(() -> viewModel.toggleSelectedPlate(this));

    public PlateItemViewModel(@NonNull NewTopicPostVM viewModel, CirclePlatesItemBean plate) {
        super(viewModel);
        plateData.set(plate);
    }
}
