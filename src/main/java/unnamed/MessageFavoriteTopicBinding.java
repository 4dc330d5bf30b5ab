/*
 * Declares the data-binding base for the favourite-topics list: a concrete binding passes in the
 * pull-to-refresh layout and the recycler view, and the layout binds to a MessageFavoriteTopicVM.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.viewmodel.message.MessageFavoriteTopicVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_message_favorite_topic_layout: the paged list of the user's favourite topics inside a
 * pull-to-refresh layout.
 */
public abstract class MessageFavoriteTopicBinding extends ViewDataBinding {
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected MessageFavoriteTopicVM mVm;

    /**
     * Unlike the comment and follow screens, this layout has no title bar, so only two views are
     * passed in.
     */
    protected MessageFavoriteTopicBinding(Object bindingComponent, View root, int localFieldCount,
            TwinklingRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Each concrete binding implements this for the layout's vm variable.
     */
    public abstract void setVm(@Nullable MessageFavoriteTopicVM vm);
}
