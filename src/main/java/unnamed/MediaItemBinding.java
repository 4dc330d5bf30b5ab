package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Adapter of the reported content's media row on the report screen: the row is shared out among
 * the count media it shows, so one video or image takes the whole width and three take a third
 * each.
 */
public class MediaItemBinding extends BindingRecyclerViewAdapter<TopicComplaintModel> {
    public final int count;
    private RecyclerView list;

    public MediaItemBinding(int count) {
        this.count = count;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        list = recyclerView;
    }

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TopicComplaintModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        View root = binding.getRoot();
        ViewGroup.LayoutParams params = root.getLayoutParams();
        if (list != null && params != null && count > 0 && list.getWidth() > 0) {
            params.width = list.getWidth() / count;
            root.setLayoutParams(params);
        }
    }
}
