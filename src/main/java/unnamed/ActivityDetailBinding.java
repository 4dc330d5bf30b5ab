package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.user.DetailViewModel;

/**
 * Binding base of activity_detail, the user detail screen: it holds only the view model, bound as
 * variable 2.
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
    @Bindable
    protected DetailViewModel mViewModel;

    protected ActivityDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
