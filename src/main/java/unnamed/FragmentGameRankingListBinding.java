/*
 * Holds the two views of a ranking screen that has no binding expressions, a tab strip and a
 * pager, and passes the collected slots to the base class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding of fragment_game_ranking_list, which holds no binding expressions: it hands out the tabs
 * and the pager of the hot, new and reservation rankings.
 */
public class FragmentGameRankingListBinding extends PlainLayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only slots 1 and 2 are the tab strip and pager read by the private constructor.
        // mapBindings is asked for three slots with no includes.
        sViewsWithIds.put(com.garvivan.forum.R.id.ranking_tab_layout, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.ranking_view_pager, 2);
    }

    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public FragmentGameRankingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentGameRankingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets the whole slot array before the two fields are cast from it.
        super(bindingComponent, root, bindings);
        this.tabLayout = (SlidingTabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
    }
}
