package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.viewmodel.game.GameWelfarePackageDetailVM;

/**
 * One line of a welfare package's receive conditions or rules; the owner's adapter writes its
 * text.
 */
public class PackageItemVM extends ViewModelHolder<GameWelfarePackageDetailVM> {

    public ObservableField<GaneWelfareBean.WelfareTipsBean> tip = new ObservableField<>();

    public PackageItemVM(@NonNull GameWelfarePackageDetailVM viewModel, GaneWelfareBean.WelfareTipsBean tip) {
        super(viewModel);
        this.tip.set(tip);
    }
}
