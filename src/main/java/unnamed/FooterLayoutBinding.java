package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the discussion list's toolbar include: the container whose colour follows the
 * scroll, and the title that fades in.
 */
public abstract class FooterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View container;

    @NonNull
    public final TextView titleText;

    protected FooterLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            View container,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
}
