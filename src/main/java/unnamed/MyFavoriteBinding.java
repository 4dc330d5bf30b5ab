package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.mine.MyFavoriteVM;

/**
 * Binding base of fragment_my_favorite: the list of a user's favourite topics, loaded further as it scrolls to its end.
 */
public abstract class MyFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final ScrollLoadRecyclerView recyclerView;

    @Bindable
    protected MyFavoriteVM mVm;

    protected MyFavoriteBinding(Object bindingComponent, View root, int localFieldCount, ScrollLoadRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable MyFavoriteVM vm);
}
