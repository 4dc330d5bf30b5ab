/*
 * Declares the abstract binding for the circle search screen. It holds the included search bar
 * binding and eight views, each stored once by the constructor. The implementation sets the
 * visibility of the hint area, both lists and the empty and loading views on each dirty pass. It
 * never touches the history header, history tags or hot tags, which are only exposed here.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSearchVM;

/**
 * Binding base of activity_game_circle_search: the search bar; the hint area with the search history (title
 * bar with its clear icon, tags) and the hot keyword tags; the keyword suggestions; the circle results, the empty
 * text and the loading indicator.
 */
public abstract class ActivityGameCircleSearchBinding extends ViewDataBinding {
    /**
     * A child binding rather than a View. The implementation passes it the view model and executes
     * it after its own views.
     */
    @NonNull
    public final SearchTabBarBinding searchBar;

    @NonNull
    public final NestedScrollView hintLayout;

    @NonNull
    public final SuperText historyHeader;

    @NonNull
    public final ZFlowLayout historyTags;

    @NonNull
    public final ZFlowLayout resultTags;

    @NonNull
    public final RecyclerView associateList;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * Stored by the implementation's setVm. A null value makes every visibility fall back to a
     * fixed default in executeBindings.
     */
    @Bindable
    protected GameCircleSearchVM mVm;

    protected ActivityGameCircleSearchBinding(Object bindingComponent, View root, int localFieldCount,
            SearchTabBarBinding searchBar,
            NestedScrollView hintLayout,
            SuperText historyHeader,
            ZFlowLayout historyTags,
            ZFlowLayout resultTags,
            RecyclerView associateList,
            RecyclerView resultList,
            TextView emptyView,
            ProgressBar loadingView) {
        // The implementation passes six observable slots, one for each visibility field it
        // registers.
        super(bindingComponent, root, localFieldCount);
        this.searchBar = searchBar;
        this.hintLayout = hintLayout;
        this.historyHeader = historyHeader;
        this.historyTags = historyTags;
        this.resultTags = resultTags;
        this.associateList = associateList;
        this.resultList = resultList;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    public abstract void setVm(@Nullable GameCircleSearchVM vm);
}
