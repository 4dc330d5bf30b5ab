package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.garvivan.forum.viewmodel.mine.RecentBrowseVM;

/**
 * Binding base of activity_recent_browse: the included text toolbar (its right text switches
 * editing; RecentBrowseActivity reads it as toolbarLayout), the topics/games tab strip, the
 * pager, and the edit bar with its select-all and clear buttons, shown while editing.
 */
public abstract class ActivityRecentBrowseBinding extends ViewDataBinding {
    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final AppCompatTextView selectAllButton;

    @NonNull
    public final ConstraintLayout editLayout;

    @NonNull
    public final AppCompatTextView clearButton;

    @NonNull
    public final TextTitleBar textTitleBar;

    @NonNull
    public final TextTitleBar toolbarLayout;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected RecentBrowseVM vm;

    protected ActivityRecentBrowseBinding(Object bindingComponent, View root, int localFieldCount,
            CommonTabLayout tabLayout,
            AppCompatTextView selectAllButton,
            ConstraintLayout editLayout,
            AppCompatTextView clearButton,
            TextTitleBar textTitleBar,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.selectAllButton = selectAllButton;
        this.editLayout = editLayout;
        this.clearButton = clearButton;
        this.textTitleBar = textTitleBar;
        this.toolbarLayout = textTitleBar;
        this.viewPager = viewPager;
    }

    public abstract void setVm(@Nullable RecentBrowseVM vm);
}
