package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.viewmodel.game.GameRelatedRecommendVM;

/**
 * One related game on the related-recommend list; the owner's adapter draws its download state,
 * and a tap on the row opens the game.
 */
public class RelatedItemViewModel extends ViewModelHolder<GameRelatedRecommendVM> {

    /** The row's game, read and replaced as a whole by the owner. */
    public static class Entry extends ObservableField<GameDetailBean.RelatedRecommendListBean> {
        public GameDetailBean.RelatedRecommendListBean getBean() {
            return get();
        }

        public void setBean(GameDetailBean.RelatedRecommendListBean bean) {
            set(bean);
        }
    }

    public final Entry model = new Entry();

    public BindingCommand itemClickCommand = new BindingCommand(() -> {
        if (model.getBean() != null) {
            viewModel.openGameDetail(model.getBean().id);
        }
    });

    public RelatedItemViewModel(@NonNull GameRelatedRecommendVM viewModel, GameDetailBean.RelatedRecommendListBean bean) {
        super(viewModel);
        model.setBean(bean);
    }
}
