/*
 * Holds every view of the "all" search results page, so the fragment can reach each section
 * (precise circle, precise game, related circles, games and topics, the tabs and the empty view)
 * through one final field. All fields are set once in the constructor from its arguments.
 * includeGameItem and preciseGameLayout point to the same object, so changing views through either
 * name changes the same card. The view model is stored in a public field and handed over through
 * the abstract setVm.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_game_search_page_all: the precise circle and game results (included),
 * the related circles, games and topics with their section headers and tabs, all inside a pull-to-
 * refresh layout, and the empty view.
 */
public abstract class GameSearchAllFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView relatedCircleRecycler;

    @NonNull
    public final IncludeGameCircleItemBinding includeCircleItem;

    @NonNull
    public final RecyclerView relatedGameRecycler;

    @NonNull
    public final ShapeRelativeLayout relatedCircleSection;

    /**
     * Assigned from the same constructor argument as preciseGameLayout.
     */
    @NonNull
    public final BaseGameSearchAllBinding includeGameItem;

    /** The precise game card under the name the fragment reads it by (same binding as includeGameItem). */
    @NonNull
    public final BaseGameSearchAllBinding preciseGameLayout;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView relatedCircleTitle;

    @NonNull
    public final AppCompatTextView tabOne;

    @NonNull
    public final AppCompatTextView relatedGameSection;

    @NonNull
    public final AppCompatTextView tabTwo;

    @NonNull
    public final ShapeRelativeLayout relatedGameMore;

    @NonNull
    public final AppCompatTextView relatedTopicSection;

    @NonNull
    public final ShapeRelativeLayout relatedTopicTitle;

    @NonNull
    public final View emptyView;

    @NonNull
    public final RecyclerView relatedTopicRecycler;

    public GameSearchAllVM viewModel;

    /**
     * The arguments follow the layout's order, not the order of the fields. Since several
     * arguments share a type (RecyclerView, AppCompatTextView, ShapeRelativeLayout), putting two
     * of the same type in the wrong places still compiles and binds the wrong view.
     */
    protected GameSearchAllFragmentBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView relatedCircleRecycler, IncludeGameCircleItemBinding includeCircleItem,
            RecyclerView relatedGameRecycler, ShapeRelativeLayout relatedCircleSection,
            BaseGameSearchAllBinding includeGameItem, TwinklingRefreshLayout refreshLayout,
            AppCompatTextView relatedCircleTitle, AppCompatTextView tabOne,
            AppCompatTextView relatedGameSection, AppCompatTextView tabTwo,
            ShapeRelativeLayout relatedGameMore, AppCompatTextView relatedTopicSection,
            ShapeRelativeLayout relatedTopicTitle, View emptyView, RecyclerView relatedTopicRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.relatedCircleRecycler = relatedCircleRecycler;
        this.includeCircleItem = includeCircleItem;
        this.relatedGameRecycler = relatedGameRecycler;
        this.relatedCircleSection = relatedCircleSection;
        this.includeGameItem = includeGameItem;
        // There is no separate view for this name; it reuses the includeGameItem argument.
        this.preciseGameLayout = includeGameItem;
        this.refreshLayout = refreshLayout;
        this.relatedCircleTitle = relatedCircleTitle;
        this.tabOne = tabOne;
        this.relatedGameSection = relatedGameSection;
        this.tabTwo = tabTwo;
        this.relatedGameMore = relatedGameMore;
        this.relatedTopicSection = relatedTopicSection;
        this.relatedTopicTitle = relatedTopicTitle;
        this.emptyView = emptyView;
        this.relatedTopicRecycler = relatedTopicRecycler;
    }

    /**
     * Implemented by the subclass that binds the layout. It accepts the GameSearchAllVM that the
     * bound views read from.
     */
    public abstract void setVm(GameSearchAllVM viewModel);
}
