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

    public lr3 likeCommand = new lr3(() -> viewModel.onLikeClick(this));

    public lr3 dislikeCommand = new lr3(() -> viewModel.onDislikeClick(this));

    public lr3 moreCommand = new lr3(() -> viewModel.onItemSelected(this));

    public GameEvaluateItem(@NonNull GameEvaluateVM viewModel, MineGameEvaluateBean bean) {
        super(viewModel);
        entity.set(bean);
    }
}
