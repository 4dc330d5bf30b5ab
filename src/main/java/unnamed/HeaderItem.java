package unnamed;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Group header row of a game list (waiting to install, download tasks): the count of rows under
 * it and the title that shows that count.
 */
public class HeaderItem extends jr3<BaseViewModel> {
    public int count;

    public kc<String> title = new kc<>();

    public HeaderItem(@NonNull BaseViewModel viewModel, int count, String title) {
        super(viewModel);
        this.count = count;
        this.title.f(title);
    }
}
