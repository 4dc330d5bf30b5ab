/*
 * Holds the home screen's header, tab bar and pager, passed to a public constructor and kept in
 * final fields. viewModel is a plain public field, with no setter declared here.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.main.HomeVM;

/**
 * Binding base of fragment_home_layout: the header with the search and refresh icons, the
 * recommend / attention tabs and their pager.
 */
public abstract class AbstractHomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final AppCompatImageView gameSearchView;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * The refresh icon, a ShapedImageView in the header beside the search icon.
     */
    @NonNull
    public final ShapedImageView refreshView;

    @NonNull
    public final ViewPager viewPager;

    public HomeVM viewModel;

    /**
     * rootLayout and headerLayout are both ConstraintLayout, so passing them in the wrong order
     * still compiles but swaps the two fields.
     */
    public AbstractHomeFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, CommonTabLayout tabLayout, AppCompatImageView gameSearchView,
            ConstraintLayout headerLayout, ShapedImageView refreshView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.gameSearchView = gameSearchView;
        this.headerLayout = headerLayout;
        this.refreshView = refreshView;
        this.viewPager = viewPager;
    }
}
