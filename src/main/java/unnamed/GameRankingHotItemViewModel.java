package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.game.GameRankingHotBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * One row of the hot game ranking list: the same row as the new-games list.
 */
public class GameRankingHotItemViewModel extends GameRankingItemViewModel {

    public GameRankingHotItemViewModel(@NonNull BaseViewModel viewModel, GameRankingHotBean bean) {
        super(viewModel, bean);
    }
}
