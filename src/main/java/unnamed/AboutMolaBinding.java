package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.mine.AboutMolaVM;

/**
 * Binding base of activity_about_mola: the included toolbar (AboutMolaActivity reads it as
 * titleView) over the app's about page.
 */
public abstract class AboutMolaBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleView;

    @Bindable
    protected AboutMolaVM mVm;

    protected AboutMolaBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setVm(@Nullable AboutMolaVM vm);
}
