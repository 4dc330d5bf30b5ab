package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_game_becoming_soon_header, the date bar over the coming-soon list: the release
 * date text the fragment sets from the top row, and a hint beside it.
 */
public class LayoutGameBecomingSoonHeaderBinding extends PlainLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.garvivan.forum.R.id.coming_soon_date, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.coming_soon_hint, 2);
    }

    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView hintView;

    public LayoutGameBecomingSoonHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutGameBecomingSoonHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        dateText = (TextView) bindings[1];
        hintView = (TextView) bindings[2];
    }
}
