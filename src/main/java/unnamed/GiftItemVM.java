package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.viewmodel.game.GameWelfarePackageDetailVM;

/**
 * One award tier of a welfare package on its detail screen; the owner's adapter colours the tier
 * by how many subscriptions the package has reached.
 */
public class GiftItemVM extends ViewModelHolder<GameWelfarePackageDetailVM> {

    public ObservableField<GaneWelfareBean.AwardsBean> award = new ObservableField<>();

    public GiftItemVM(@NonNull GameWelfarePackageDetailVM viewModel, GaneWelfareBean.AwardsBean award) {
        super(viewModel);
        this.award.set(award);
    }
}
