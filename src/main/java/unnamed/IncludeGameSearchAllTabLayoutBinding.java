/*
 * Holds the sliding tab strip of an included layout and binds no variables or observed fields. The
 * static id table maps the tab_layout view to slot 1 of the two slots given to mapBindings. The
 * private constructor then reads the view from that slot.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding of include_game_search_all_tab_layout: the tab strip over the search result pages, which
 * GameSearchPageActivity joins to its pager.
 */
public class IncludeGameSearchAllTabLayoutBinding extends PlainLayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.tab_layout, 1);
    }

    @NonNull
    public final SlidingTabLayout tabLayout;

    public IncludeGameSearchAllTabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private IncludeGameSearchAllTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Slot 1 is the index put into sViewsWithIds for tab_layout.
        this.tabLayout = (SlidingTabLayout) bindings[1];
    }
}
