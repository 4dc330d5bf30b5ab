/*
 * Declares the data-binding base for the new-followers screen: a concrete binding passes in the
 * title bar, the pull-to-refresh layout and the recycler view, and the layout binds to a
 * MessageFollowVM.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.viewmodel.message.MessageFollowVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of activity_message_follow: the title bar over the paged list of new followers, inside a
 * pull-to-refresh layout.
 */
public abstract class MessageFollowBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected MessageFollowVM mVm;

    /**
     * The views arrive already found in the inflated root, in the same order as the fields, and
     * are assigned once.
     */
    protected MessageFollowBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            TwinklingRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Each concrete binding implements this for the layout's vm variable.
     */
    public abstract void setVm(@Nullable MessageFollowVM vm);
}
