package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding base of layout_net_error: a loading indicator and, in its place once loading fails, the
 * error notice that the user taps to retry.
 */
public abstract class NetErrorLayoutBinding extends PlainLayoutBinding {
    @NonNull
    public final View loadingView;

    @NonNull
    public final View errorView;

    protected NetErrorLayoutBinding(Object bindingComponent, View root, Object[] bindings, View loadingView, View errorView) {
        super(bindingComponent, root, bindings);
        this.loadingView = loadingView;
        this.errorView = errorView;
    }
}
