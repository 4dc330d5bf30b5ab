package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.viewmodel.topic.NewTopicPostVM;

/**
 * One plate of the chosen circle on the new-topic screen; a tap toggles it as the topic's plate
 * (at most one is selected).
 */
public class PlateItemViewModel extends ViewModelHolder<NewTopicPostVM> {

    public kc<CirclePlatesItemBean> plateData = new kc<>();

    public boolean selected;

    public lr3 onClickCommand = new lr3(() -> viewModel.toggleSelectedPlate(this));

    public PlateItemViewModel(@NonNull NewTopicPostVM viewModel, CirclePlatesItemBean plate) {
        super(viewModel);
        plateData.f(plate);
    }
}
