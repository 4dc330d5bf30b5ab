package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.mine.SelectAreaVM;

/**
 * Binding base of activity_select_area: the included toolbar and the three lists (countries,
 * provinces or states, cities) of which the view model shows one at a time.
 */
public abstract class SelectAreaBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final RecyclerView worldList;
    @NonNull
    public final RecyclerView provinceList;
    @NonNull
    public final RecyclerView childList;
    @Bindable
    protected SelectAreaVM mVm;

    protected SelectAreaBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            RecyclerView worldList,
            RecyclerView provinceList,
            RecyclerView childList) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.worldList = worldList;
        this.provinceList = provinceList;
        this.childList = childList;
    }

    public abstract void setVm(@Nullable SelectAreaVM vm);
}
