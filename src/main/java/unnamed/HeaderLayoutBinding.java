package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding base of the discussion list's tab include: the tab strip over the pager of topics.
 */
public abstract class HeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;

    protected HeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            SlidingTabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }
}
