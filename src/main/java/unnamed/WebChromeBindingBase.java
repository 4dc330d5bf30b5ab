/*
 * Exposes the two views of the web chrome layout as final fields that a subclass constructor sets
 * once, and leaves binding a WebChromeVM to the subclass's setVm.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.mine.WebChromeVM;

/**
 * Binding base of activity_web_chrome: a root column holding the container that the web view is
 * attached to.
 */
public abstract class WebChromeBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout webContainer;

    @NonNull
    public final LinearLayoutCompat webRootLayout;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding before keeping the
     * views, which are marked NonNull.
     */
    protected WebChromeBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout webContainer,
            LinearLayoutCompat webRootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.webContainer = webContainer;
        this.webRootLayout = webRootLayout;
    }

    public abstract void setVm(@Nullable WebChromeVM vm);
}
