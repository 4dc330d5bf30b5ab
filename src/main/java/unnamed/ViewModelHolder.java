/*
 * Base class that stores a view model for item classes that forward actions to it.
 */
package unnamed;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ViewModelHolder<VM extends BaseViewModel> {

    public VM viewModel;

    public ViewModelHolder(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }

}
