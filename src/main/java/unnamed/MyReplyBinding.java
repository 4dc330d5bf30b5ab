package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.mine.MyReplyVM;

/**
 * Binding base of fragment_my_reply: the list of a user's replies, loaded further as it scrolls to its end.
 */
public abstract class MyReplyBinding extends ViewDataBinding {
    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @Bindable
    protected MyReplyVM mVm;

    protected MyReplyBinding(Object bindingComponent, View root, int localFieldCount, ScrollLoadRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable MyReplyVM vm);
}
