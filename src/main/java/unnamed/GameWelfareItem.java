/*
 * Wraps one award detail from a game's welfare data in an ObservableField, so a data-binding
 * layout can observe it, and keeps the GameDetailVM through ViewModelHolder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.viewmodel.game.GameDetailVM;
import androidx.databinding.ObservableField;

public class GameWelfareItem extends ViewModelHolder<GameDetailVM> {
    public ObservableField<GaneWelfareBean.AwardDetailListBean> awardDetail = new ObservableField<>();

    public GameWelfareItem(@NonNull GameDetailVM viewModel, GaneWelfareBean.AwardDetailListBean bean) {
        super(viewModel);
        awardDetail.set(bean);

    }
}
