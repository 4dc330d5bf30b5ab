package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * Binding base of include_mine_empty_layout: the notice a list shows when it has no entries, with
 * its text and an optional action button.
 */
public abstract class MineEmptyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final LinearLayoutCompat emptyLayout;
    @NonNull
    public final ShapeTextView emptyActionText;

    protected MineEmptyLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView emptyText, LinearLayoutCompat emptyLayout, ShapeTextView emptyActionText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        this.emptyActionText = emptyActionText;
    }
}
