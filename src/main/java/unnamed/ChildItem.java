package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garvivan.forum.entity.mine.ProvinceAreaBean;
import com.garvivan.forum.viewmodel.mine.SelectAreaVM;

/**
 * A city of the chosen province in the area picker; a click selects it.
 */
public class ChildItem extends ViewModelHolder<SelectAreaVM> {

    public ObservableField<ProvinceAreaBean.Children> child = new ObservableField<>();

    public BindingCommand selectCommand = new BindingCommand(() -> viewModel.onChildSelected(child.get()));

    public ChildItem(@NonNull SelectAreaVM viewModel, ProvinceAreaBean.Children children) {
        super(viewModel);
        child.set(children);
    }
}
