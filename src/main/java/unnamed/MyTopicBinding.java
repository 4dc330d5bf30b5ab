package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.mine.MyTopicVM;

/**
 * Binding base of fragment_my_topic: the list of a user's topics (drafts header first), loaded further as it scrolls to its end.
 */
public abstract class MyTopicBinding extends ViewDataBinding {
    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @Bindable
    protected MyTopicVM mVm;

    protected MyTopicBinding(Object bindingComponent, View root, int localFieldCount, ScrollLoadRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable MyTopicVM vm);
}
