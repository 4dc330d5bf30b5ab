package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.game.GameSearchVM;

/**
 * Binding base of activity_game_search: the search bar over the history tags (with their title bar and clear
 * icon) and the hot keyword tags, and the list of suggestions shown while a keyword is typed.
 */
public abstract class GameSearchBinding extends ViewDataBinding {
    @NonNull
    public final SearchTabBarBinding searchBar;

    @NonNull
    public final NestedScrollView historyPanel;

    @NonNull
    public final SuperText titleBar;

    @NonNull
    public final ZFlowLayout historyTags;

    @NonNull
    public final ZFlowLayout hotTags;

    @NonNull
    public final RecyclerView suggestionList;

    @Bindable
    protected GameSearchVM mVm;

    protected GameSearchBinding(Object bindingComponent, View root, int localFieldCount,
            SearchTabBarBinding searchBar,
            NestedScrollView historyPanel,
            SuperText titleBar,
            ZFlowLayout historyTags,
            ZFlowLayout hotTags,
            RecyclerView suggestionList) {
        super(bindingComponent, root, localFieldCount);
        this.searchBar = searchBar;
        this.historyPanel = historyPanel;
        this.titleBar = titleBar;
        this.historyTags = historyTags;
        this.hotTags = hotTags;
        this.suggestionList = suggestionList;
    }

    public abstract void setVm(@Nullable GameSearchVM vm);
}
