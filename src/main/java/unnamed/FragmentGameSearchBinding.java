/*
 * Abstract base for the game search screen: it holds the view references a concrete binding passes
 * in, plus the bindable view model, and leaves setVm to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.game.GameSearchGameVM;

/**
 * Binding base of fragment_game_search_game: the matched game card (included), the related games
 * with their title, the empty text and the loading overlay.
 */
public abstract class FragmentGameSearchBinding extends ViewDataBinding {
    @NonNull
    public final GameSearchCardBinding gameInfo;

    @NonNull
    public final TextView relatedTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final LoadingStateView stateView;

    /**
     * Written by the subclass's setVm and read in its executeBindings.
     */
    @Bindable
    protected GameSearchGameVM mVm;

    protected FragmentGameSearchBinding(Object bindingComponent, View root, int localFieldCount,
            GameSearchCardBinding gameInfo, TextView relatedTitle, RecyclerView recyclerView,
            TextView emptyView, LoadingStateView stateView) {
        super(bindingComponent, root, localFieldCount);
        this.gameInfo = gameInfo;
        // Marks the included card as contained here right after assignment, so its rebinds are
        // routed through this binding.
        setContainedBinding(this.gameInfo);
        this.relatedTitle = relatedTitle;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.stateView = stateView;
    }

    /**
     * Implementations must store the model, mark themselves dirty and request a rebind.
     */
    public abstract void setVm(@Nullable GameSearchGameVM vm);
}
