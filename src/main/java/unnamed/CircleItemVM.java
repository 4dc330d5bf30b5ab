package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.SearchGameAll;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;

/**
 * A related circle in the "all" search results; a click opens the circle's detail page.
 */
public class CircleItemVM extends ViewModelHolder<GameSearchAllVM> {

    public ObservableField<SearchGameAll.RelatedCircles.Records> circle = new ObservableField<>();

    public BindingCommand clickCommand = new BindingCommand(() -> {
        if (circle.get() != null) {
            viewModel.openCircleDetail(circle.get().id);
        }
    });

    public CircleItemVM(@NonNull GameSearchAllVM viewModel, SearchGameAll.RelatedCircles.Records record) {
        super(viewModel);
        circle.set(record);
    }
}
