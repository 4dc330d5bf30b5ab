package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of include_text_toolbar_layout: a toolbar with a title text and a right-hand text
 * button (RecentBrowseActivity's edit/cancel).
 */
public abstract class TextTitleBar extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView rightText;

    public TextTitleBar(Object bindingComponent, View root, int localFieldCount,
                        Toolbar toolbar, TextView titleText, TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.rightText = rightText;
    }
}
