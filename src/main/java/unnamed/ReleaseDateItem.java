package unnamed;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Date row of the upcoming-games list: the release day (epoch millis) of the games below it.
 */
public class ReleaseDateItem extends TaggedViewModel<BaseViewModel> {

    public kc<Long> releaseTime = new kc<>();

    public ReleaseDateItem(@NonNull BaseViewModel viewModel, long date) {
        super(viewModel);
        releaseTime.set(date);
        setData("date");
    }
}
