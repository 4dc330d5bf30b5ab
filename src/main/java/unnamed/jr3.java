package unnamed;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * A list row of a list that mixes row kinds: b() tags the row with its kind, a() reads the tag
 * back, so the item binding can pick the layout.
 */
public class jr3<VM extends BaseViewModel> extends TaggedViewModel<VM> {

    public jr3(@NonNull VM viewModel) {
        super(viewModel);
    }

    public Object a() {
        return getData();
    }

    public void b(@NonNull Object type) {
        setData(type);
    }
}
