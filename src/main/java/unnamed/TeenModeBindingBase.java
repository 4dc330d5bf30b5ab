/*
 * Holds the teen-mode screen's views and its bindable TeenModeVM for the binding subclass, which
 * implements setVm to take the view model.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.mine.TeenModeVM;

/**
 * Binding base of activity_teen_mode: the included toolbar and the list of teen-mode notes.
 * TeenModeActivity reads the toolbar as titleBar.
 */
public abstract class TeenModeBindingBase extends ViewDataBinding {
    @NonNull
    public final TitleBar includeToolbar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RecyclerView teenModeList;

    @Bindable
    protected TeenModeVM viewModel;

    protected TeenModeBindingBase(Object bindingComponent, View root, int localFieldCount,
            TitleBar includeToolbar,
            RecyclerView teenModeList) {
        super(bindingComponent, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        // titleBar and includeToolbar are the same TitleBar object, so a change made through
        // either name affects the one toolbar.
        this.titleBar = includeToolbar;
        this.teenModeList = teenModeList;
    }

    public abstract void setVm(@Nullable TeenModeVM vm);
}
