package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Group header row of a game list (waiting to install, download tasks): the count of rows under
 * it and the title that shows that count.
 */
public class HeaderItem extends TaggedViewModel<BaseViewModel> {
    public int count;

    public ObservableField<String> title = new ObservableField<>();

    public HeaderItem(@NonNull BaseViewModel viewModel, int count, String title) {
        super(viewModel);
        this.count = count;
        this.title.set(title);
    }
}
