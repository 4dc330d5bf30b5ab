package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the discussion list's header include: the background, the discussion's title
 * and its read count.
 */
public abstract class StateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View background;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    protected StateLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            View background,
            TextView titleText,
            TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.titleText = titleText;
        this.countText = countText;
    }
}
