/*
 * Wraps one entry of the game ranking reservation list for data binding. It holds the entry in an
 * observable field and exposes two click commands that act through the view model or the event
 * bus.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.garvivan.forum.entity.game.GameRankingReservationBean;
import com.garvivan.forum.viewmodel.game.GameRankingReservationVM;
import androidx.databinding.ObservableField;

public class GameRankingReservationItem extends ViewModelHolder<GameRankingReservationVM> {

    public ObservableField<GameRankingReservationBean> beanLiveData = new ObservableField<>();


    public GameRankingReservationItem(@NonNull GameRankingReservationVM viewModel, GameRankingReservationBean bean) {
        super(viewModel);
        beanLiveData.set(bean);
    }

    public BindingCommand openGameCommand = new BindingCommand<>(() -> openGame());
    public BindingCommand downloadCommand = new BindingCommand<>(() -> downloadOrSubscribe());

    private void openGame() {
        // Expects the bean and its game to be non-null.
        viewModel.openGameDetail(beanLiveData.get().game.gameId);
    }

    /**
     * A version with a download URL wins: the app is launched if its package is installed,
     * otherwise the game id is posted on "DOWNLOAD_GET_GAME_INFO". Without one, a subscribed entry
     * posts this item through loadMoreEnd and an unsubscribed one calls subscribe. With neither a
     * version nor a subscription, nothing happens.
     */
    private void downloadOrSubscribe() {
        if (beanLiveData.get().version != null && !TextUtils.isEmpty(beanLiveData.get().version.downUrl)) {
            if(AppUtils.isAppInstalled(beanLiveData.get().version.appPackageName)){
                AppUtils.launchApp(beanLiveData.get().version.appPackageName);
            }else{
                EventBus.getDefault().send(beanLiveData.get().game.gameId, "DOWNLOAD_GET_GAME_INFO");
            }

        } else if (beanLiveData.get().subscription != null) {
            if (NullSafeUtils.isTrue(beanLiveData.get().subscription.subscribedFlag)) {
                viewModel.uiEvents.loadMoreEnd.setValue(this);
            } else{
                viewModel.subscribe(beanLiveData.get().game.gameId, this);
            }
        }
    }
}
