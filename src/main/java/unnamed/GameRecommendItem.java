package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.entity.game.GameRecommendItemBean;
import com.garvivan.forum.viewmodel.game.GameRecommendListVM;

/**
 * Row model of the recommended game list: the game bean, its cover address and the commands that
 * open the game detail page or start (or open) the game.
 */
public class GameRecommendItem extends ViewModelHolder<GameRecommendListVM> {

    public ObservableField<GameRecommendItemBean> beanLiveData = new ObservableField<>();

    public ObservableField<String> imageUrl = new ObservableField<>();

    public GameRecommendItem(@NonNull GameRecommendListVM viewModel, GameRecommendItemBean bean) {
        super(viewModel);
        beanLiveData.set(bean);
        if (bean != null && bean.landscapeImage != null) {
            imageUrl.set(bean.landscapeImage.src);
        }
    }

    public BindingCommand openCommand = new BindingCommand<>(() -> openGame());
    public BindingCommand downloadCommand = new BindingCommand<>(() -> downloadOrOpen());

    private void openGame() {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", beanLiveData.get().id);
        viewModel.startActivity(GameDetailActivity.class, bundle);
    }

    /**
     * An installed game is launched; otherwise, when it has a download address, the download
     * starts through the same "DOWNLOAD_GET_GAME_INFO" message the list's resume button posts.
     */
    private void downloadOrOpen() {
        GameRecommendItemBean bean = beanLiveData.get();
        if (!TextUtils.isEmpty(bean.appPackageName) && AppUtils.isAppInstalled(bean.appPackageName)) {
            AppUtils.launchApp(bean.appPackageName);
        } else if (!TextUtils.isEmpty(bean.downloadUrl)) {
            bean.isStop = false;
            EventBus.getDefault().send(bean.id, "DOWNLOAD_GET_GAME_INFO");
        }
    }
}
