package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.game.GameVersionVM;

/**
 * Binding base of activity_game_version: the content layout (padded below the immersive status
 * bar) holding the title bar and the list of game versions (vm.items with vm.itemBinding).
 */
public abstract class GameVersionBinding extends ViewDataBinding {
    @NonNull
    public final View contentLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected GameVersionVM mViewModel;

    protected GameVersionBinding(Object bindingComponent, View root, int localFieldCount,
            View contentLayout, TitleBar titleBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable GameVersionVM viewModel);
}
