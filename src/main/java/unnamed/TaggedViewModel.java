package unnamed;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Wraps a view model through ViewModelHolder and carries one untyped data object alongside it;
 * that object is null until setData is called.
 */
public class TaggedViewModel<VM extends BaseViewModel> extends ViewModelHolder<VM> {

    public Object data;

    public TaggedViewModel(@NonNull final VM viewModel) {
        super(viewModel);
    }

    public Object getData() {
        return data;
    }

    public void setData(@NonNull Object data) {
        this.data = data;
    }
}
