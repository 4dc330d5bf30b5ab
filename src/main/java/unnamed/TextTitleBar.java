package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of include_text_toolbar_layout: a toolbar with a title text only.
 */
public abstract class TextTitleBar extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    public TextTitleBar(Object bindingComponent, View root, int localFieldCount,
                        Toolbar toolbar, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
