package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.game.SearchGameAll;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;

/**
 * A related circle in the "all" search results; a click opens the circle's detail page.
 */
public class CircleItemVM extends ViewModelHolder<GameSearchAllVM> {

    public kc<SearchGameAll.RelatedCircles.Records> circle = new kc<>();

    public lr3 clickCommand = new lr3(() -> {
        if (circle.e() != null) {
            viewModel.openCircleDetail(circle.e().id);
        }
    });

    public CircleItemVM(@NonNull GameSearchAllVM viewModel, SearchGameAll.RelatedCircles.Records record) {
        super(viewModel);
        circle.f(record);
    }
}
