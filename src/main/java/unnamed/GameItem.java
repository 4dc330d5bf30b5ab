package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.entity.game.GameBeComingSoonItemBean;
import com.garvivan.forum.viewmodel.game.GameBeComingSoonVM;

/**
 * Game row of the upcoming-games list. The row opens the game's detail; its button reserves a
 * game open for reservation (or asks to cancel a reservation made), and for any other game opens
 * the installed app or starts its download.
 */
public class GameItem extends TaggedViewModel<GameBeComingSoonVM> {

    public ObservableField<GameBeComingSoonItemBean> bean = new ObservableField<>();
    /** The same field as bean, under the name the list adapter reads. */
    public ObservableField<GameBeComingSoonItemBean> gameInfo = bean;

    public BindingCommand itemClick = new BindingCommand(() -> {
        if (bean.get() != null) {
            viewModel.ui.openDetailEvent.setValue(bean.get().gameId);
        }
    });

    public BindingCommand appointmentClick = new BindingCommand(() -> onAppointmentClick());

    public GameItem(@NonNull GameBeComingSoonVM viewModel, GameBeComingSoonItemBean data) {
        super(viewModel);
        bean.set(data);
        setData("item");
    }

    private void onAppointmentClick() {
        GameBeComingSoonItemBean data = bean.get();
        if (data == null) {
            return;
        }
        if (BooleanUtil.isTrue(data.subscribable)) {
            if (data.subscribedFlag) {
                viewModel.ui.cancelSubscribeEvent.setValue(this);
            } else {
                viewModel.subscribe(data.gameId, this);
            }
        } else if (AppUtils.isAppInstalled(data.appPackageName)) {
            AppUtils.launchApp(data.appPackageName);
        } else if (!StringUtils.isEmpty(data.downloadUrl)) {
            data.isStop = false;
            EventBus.getDefault().send(data.gameId, "DOWNLOAD_GET_GAME_INFO");
        }
    }
}
