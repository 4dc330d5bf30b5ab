/*
 * Abstract base that stores the list, refresh layout and toolbar passed in by a concrete binding's
 * constructor, and declares setVm for that binding to implement. The vm field is marked @Bindable
 * and left for the subclass to assign.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.message.MessageSupportCollectionVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of activity_message_support_collection: the toolbar include and the refreshable
 * list of likes and collections.
 */
public abstract class ActivityMessageSupportCollectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * This is protected so a subclass's setVm and bind pass can read it. It stays null until setVm
     * runs.
     */
    @Bindable
    protected MessageSupportCollectionVM vm;

    protected ActivityMessageSupportCollectionBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout, TitleBar titleBar) {
        // localFieldCount tells the base class how many observable slots to reserve for
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public abstract void setVm(@Nullable MessageSupportCollectionVM vm);
}
