package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.viewmodel.game.GameCollectionVM;
import com.garvivan.forum.viewmodel.game.GameDownloadTaskVM;
import com.garvivan.forum.viewmodel.game.GameReservationVM;
import com.garvivan.forum.viewmodel.game.MyGameVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * One game row of the player's game lists (my games, collection, reservations, download tasks),
 * all drawn with item_my_game_layout. The owner's adapter sets the download and install buttons
 * from the game's state; the row itself opens the game, and the "more" button asks the owner to
 * remove the game from its list.
 */
public class GameItemViewModel extends TaggedViewModel<BaseViewModel> {

    public ObservableField<MyGameItemBean> gameItem = new ObservableField<>();

    /** The same field, under the name the my-games and collection lists read. */
    public final ObservableField<MyGameItemBean> entity = gameItem;

    public ObservableField<Drawable> stateIcon = new ObservableField<>();
    public ObservableField<String> stateText = new ObservableField<>();
    public ObservableInt stateVisibility = new ObservableInt();
    public ObservableInt buttonLayoutVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> firstButtonText = new ObservableField<>();
    public ObservableInt firstButtonVisibility = new ObservableInt();
    public ObservableField<String> secondButtonText = new ObservableField<>();
    public ObservableInt secondButtonVisibility = new ObservableInt();
    public ObservableField<String> thirdButtonText = new ObservableField<>();
    public ObservableInt thirdButtonVisibility = new ObservableInt();

    /*
     * The state, label and three action buttons get their click handlers from the owner's
     * adapter, which knows the download state; the binding leaves them without a command.
     */
    public BindingCommand stateCommand;
    public BindingCommand labelCommand;
    public BindingCommand firstButtonCommand;
    public BindingCommand secondButtonCommand;
    public BindingCommand thirdButtonCommand;

    public BindingCommand itemClickCommand = new BindingCommand(() -> {
        MyGameItemBean bean = gameItem.get();
        if (bean == null) {
            return;
        }
        if (viewModel instanceof GameDownloadTaskVM) {
            ((GameDownloadTaskVM) viewModel).setTitle(bean.id);
        } else if (viewModel instanceof MyGameVM) {
            ((MyGameVM) viewModel).toGameDetail(bean.id);
        } else if (viewModel instanceof GameCollectionVM) {
            ((GameCollectionVM) viewModel).toGameDetail(bean.id);
        } else if (viewModel instanceof GameReservationVM) {
            ((GameReservationVM) viewModel).openGameDetail(bean.id);
        }
    });

    public BindingCommand moreCommand = new BindingCommand(() -> {
        if (gameItem.get() == null) {
            return;
        }
        if (viewModel instanceof GameDownloadTaskVM) {
            ((GameDownloadTaskVM) viewModel).postItemUpdate(this);
        } else if (viewModel instanceof GameCollectionVM) {
            ((GameCollectionVM) viewModel).uiEvents.itemClick.setValue(this);
        } else if (viewModel instanceof GameReservationVM) {
            ((GameReservationVM) viewModel).uiEvents.deleteReservation.setValue(this);
        }
    });

    public GameItemViewModel(@NonNull BaseViewModel viewModel, MyGameItemBean bean) {
        super(viewModel);
        gameItem.set(bean);
    }
}
