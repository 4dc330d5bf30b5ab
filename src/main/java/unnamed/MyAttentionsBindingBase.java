/*
 * Holds the views of the followed-users screen once its layout is bound, together with the
 * MyAttentionsVM the layout binds to. The constructor takes nine views and fills twelve fields:
 * titleBar, attentionList and followingList are second names for the toolbar and the two refresh
 * layouts, so code using either name reaches the same view.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.viewmodel.mine.MyAttentionsVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of activity_my_attentions: the included toolbar, a search box, the followed users'
 * list and the search results' list, each in its own refresh layout, and the no-data view.
 * MyAttentionsActivity reads the followed list's refresh layout as attentionList and the search
 * results' one as followingList.
 */
public abstract class MyAttentionsBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final RecyclerView searchList;

    @NonNull
    public final RecyclerView followList;

    @NonNull
    public final TitleBar includeToolbar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TwinklingRefreshLayout followRefreshLayout;

    @NonNull
    public final TwinklingRefreshLayout attentionList;

    @NonNull
    public final TwinklingRefreshLayout searchRefreshLayout;

    @NonNull
    public final TwinklingRefreshLayout followingList;

    @NonNull
    public final ShapeConstraintLayout searchLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final LinearLayoutCompat noDataView;

    /**
     * Bindable, so setting it lets data binding evaluate again the expressions that read it; it is
     * null by default.
     */
    @Bindable
    protected MyAttentionsVM viewModel;

    protected MyAttentionsBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView searchIcon,
            RecyclerView searchList,
            RecyclerView followList,
            TitleBar includeToolbar,
            TwinklingRefreshLayout followRefreshLayout,
            TwinklingRefreshLayout searchRefreshLayout,
            ShapeConstraintLayout searchLayout,
            EditText searchEdit,
            LinearLayoutCompat noDataView) {
        super(bindingComponent, root, localFieldCount);
        this.searchIcon = searchIcon;
        this.searchList = searchList;
        this.followList = followList;
        this.includeToolbar = includeToolbar;
        // The same object as includeToolbar, not a second toolbar.
        this.titleBar = includeToolbar;
        this.followRefreshLayout = followRefreshLayout;
        // attentionList and followRefreshLayout are one view, so a refresh started or finished
        // through one name shows through the other.
        this.attentionList = followRefreshLayout;
        this.searchRefreshLayout = searchRefreshLayout;
        // followingList and searchRefreshLayout are likewise one view, the refresh layout of the
        // search results.
        this.followingList = searchRefreshLayout;
        this.searchLayout = searchLayout;
        this.searchEdit = searchEdit;
        this.noDataView = noDataView;
    }

    public abstract void setVm(@Nullable MyAttentionsVM vm);
}
