/*
 * Item view model for one area in a picker; its select command drills into areas that have
 * children and reports leaf areas to the parent SelectAreaVM.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.mine.ProvinceAreaBean;
import com.garvivan.forum.viewmodel.mine.SelectAreaVM;
import androidx.databinding.ObservableField;

public class SelectAreaViewModel extends ViewModelHolder<SelectAreaVM> {

    /**
     * area信息
     */
    public ObservableField<ProvinceAreaBean> area = new ObservableField<>();

    public BindingCommand selectCommand = new BindingCommand<>(new VoidAction() {
        @Override
        public void call() {
            // A null children list marks a leaf; an empty but non-null list still takes the
            // drill-down branch.
            if (area.get().children == null) {
                viewModel.onProvinceSelected(area.get());
            } else {
                viewModel.selectedProvince.set(area.get());
                viewModel.setChildItems(area.get().children);
                viewModel.showWorldList();
            }
        }
    });

    public SelectAreaViewModel(@NonNull SelectAreaVM viewModel, ProvinceAreaBean provinceAreaBean) {
        super(viewModel);
        this.area.set(provinceAreaBean);
    }
}
