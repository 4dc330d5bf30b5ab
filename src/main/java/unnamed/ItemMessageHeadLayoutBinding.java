/*
 * Binds only the header's click: bind sets the notice command on the root, or null when there is
 * no model. The three message views are mapped through an id table rather than binding
 * expressions, so they are reachable as fields for code outside the binding to fill. The
 * constructor passes 0 observe slots because bind watches no fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.R;

/**
 * Top row of the messages tab (HeaderMessageItem, variable viewModel): a click opens the notices.
 * MessageVM's adapter fills the notice title, time and count by id after each bind.
 */
public class ItemMessageHeadLayoutBinding extends ItemRowBinding<HeaderMessageItem> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 hold the id-mapped views, while slot 0 is rootLayout; the mapBindings size
        // of 4 must cover the highest slot.
        sViewsWithIds.put(R.id.message_title, 1);
        sViewsWithIds.put(R.id.message_time, 2);
        sViewsWithIds.put(R.id.message_count, 3);
    }

    public final LinearLayout rootLayout;
    public final TextView messageTitle;
    public final TextView messageTime;
    public final TextView messageCount;

    public ItemMessageHeadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemMessageHeadLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, bindings, HeaderMessageItem.class, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.messageTitle = (TextView) bindings[1];
        this.messageTime = (TextView) bindings[2];
        this.messageCount = (TextView) bindings[3];
        invalidateAll();
    }

    @Override
    protected void bind(HeaderMessageItem vm) {
        // Binding a null model clears the click command from the root.
        ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.noticeCommand : null, false);
    }
}
