package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding base of include_message_empty_layout: the empty-list notice with its tip and an action
 * text that screens fill in and a retry button.
 */
public abstract class EmptyLayoutBinding extends PlainLayoutBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView retryView;

    protected EmptyLayoutBinding(Object bindingComponent, View root, Object[] bindings,
            LinearLayout container, TextView tipText, TextView actionText, TextView retryView) {
        super(bindingComponent, root, bindings);
        this.container = container;
        this.tipText = tipText;
        this.actionText = actionText;
        this.retryView = retryView;
    }
}
