package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GameEvaluateBean;
import com.garvivan.forum.viewmodel.game.GameEvaluateVM;

/**
 * One evaluation row of a game's evaluation list: like and dislike toggle on the server through
 * the list's view model; more selects the row for the share / complaint menu.
 */
public class ShareEvent extends ViewModelHolder<GameEvaluateVM> {

    public final ObservableField<GameEvaluateBean> entity = new ObservableField<>();

    public BindingCommand likeClick = new BindingCommand(() -> viewModel.toggleLike(this));
    public BindingCommand dislikeClick = new BindingCommand(() -> viewModel.toggleDislike(this));
    public BindingCommand moreClick = new BindingCommand(() -> viewModel.selectEvaluate(this));

    public ShareEvent(@NonNull GameEvaluateVM viewModel, GameEvaluateBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
