package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.home.HomeGameVo;
import com.garvivan.forum.viewmodel.home.HomeAttentionVM;

/**
 * A game card of the followed-users feed: the game, the user the feed shows it for and the time
 * of the feed entry. The card opens the game, the user's avatar and name open the user, and the
 * want-to-play button toggles the flag through the feed's model.
 */
public class GameDetailViewModel extends TaggedViewModel<HomeAttentionVM> {

    public ObservableField<HomeGameVo> data = new ObservableField<>();

    public ObservableField<UserVo> user = new ObservableField<>();

    public ObservableField<Long> time = new ObservableField<>();

    /** Visibility of the comment, like and share counts. */
    public ObservableInt countVisibility = new ObservableInt();

    public BindingCommand itemCommand = new BindingCommand(this::openGame);

    public BindingCommand iconCommand = new BindingCommand(this::openGame);

    public BindingCommand userCommand = new BindingCommand(() -> {
        if (user.get() != null) {
            viewModel.onUserClick(user.get());
        }
    });

    public BindingCommand wantPlayCommand = new BindingCommand(() -> viewModel.toggleWantPlay(this));

    public GameDetailViewModel(@NonNull HomeAttentionVM viewModel, HomeGameVo game, UserVo user, Long createTime) {
        super(viewModel);
        this.data.set(game);
        this.user.set(user);
        this.time.set(createTime);
    }

    private void openGame() {
        if (data.get() != null) {
            viewModel.toGameDetail(data.get().game);
        }
    }
}
