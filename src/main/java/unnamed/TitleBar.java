package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of include_toolbar_layout, the title bar that screens include: a toolbar holding a
 * centered title and a text action on the right.
 */
public abstract class TitleBar extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView rightText;

    public TitleBar(Object bindingComponent, View root, int localFieldCount,
                    Toolbar toolbar, TextView titleText, TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.rightText = rightText;
    }
}
