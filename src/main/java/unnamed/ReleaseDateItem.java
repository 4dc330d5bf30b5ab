package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Date row of the upcoming-games list: the release day (epoch millis) of the games below it.
 */
public class ReleaseDateItem extends TaggedViewModel<BaseViewModel> {

    public ObservableField<Long> releaseTime = new ObservableField<>();

    public ReleaseDateItem(@NonNull BaseViewModel viewModel, long date) {
        super(viewModel);
        releaseTime.set(date);
        setData("date");
    }
}
