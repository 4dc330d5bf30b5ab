package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.mine.MineGameEvaluateBean;
import com.garvivan.forum.viewmodel.mine.GameEvaluateVM;

/**
 * One of the user's game evaluations, with like, dislike and a "more" button that selects the row
 * for the delete dialog.
 */
public class GameEvaluateItem extends ViewModelHolder<GameEvaluateVM> {

    public ObservableField<MineGameEvaluateBean> entity = new ObservableField<>();

    public BindingCommand likeCommand = new BindingCommand(() -> viewModel.onLikeClick(this));

    public BindingCommand dislikeCommand = new BindingCommand(() -> viewModel.onDislikeClick(this));

    public BindingCommand moreCommand = new BindingCommand(() -> viewModel.onItemSelected(this));

    public GameEvaluateItem(@NonNull GameEvaluateVM viewModel, MineGameEvaluateBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
