package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.viewmodel.game.GameWelfarePackageVM;

/**
 * A welfare (gift) package row. The row opens the package's detail page; the button reserves a
 * package that is still to be reserved and claims one that can be claimed.
 */
public class WelfareItemVM extends ViewModelHolder<GameWelfarePackageVM> {

    public ObservableField<GaneWelfareBean> welfare = new ObservableField<>();

    public BindingCommand itemClickCommand = new BindingCommand(() -> {
        if (welfare.get() != null) {
            viewModel.startDetail(welfare.get());
        }
    });

    public BindingCommand buttonCommand = new BindingCommand(() -> {
        GaneWelfareBean bean = welfare.get();
        if (bean == null || bean.receiveStatus == null) {
            return;
        }
        if (bean.receiveStatus == WelfareStatus.SUBSCRIPTION) {
            viewModel.subscribeWelfare(this);
        } else if (bean.receiveStatus == WelfareStatus.RECEIVING) {
            viewModel.receiveWelfare(this);
        }
    });

    public WelfareItemVM(@NonNull GameWelfarePackageVM viewModel, GaneWelfareBean bean) {
        super(viewModel);
        welfare.set(bean);
    }
}
