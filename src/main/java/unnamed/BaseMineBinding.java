/*
 * Holds the mine tab's title bar views as final fields, one constructor argument each, plus a view
 * model slot that the concrete binding fills through setVm.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.main.MineVM;

/**
 * Binding base of include_mine_toolbar_layout: the mine tab's title bar with the drawer and share
 * icons, and the avatar and nickname that show once the header has scrolled away.
 */
public abstract class BaseMineBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView drawerIcon;
    @NonNull
    public final ShapedImageView stickyLeft;
    /**
     * Not an alias of titleBar: this is the Toolbar, while titleBar is a separate ConstraintLayout
     * argument.
     */
    @NonNull
    public final Toolbar titleBarRoot;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ConstraintLayout titleBar;
    @NonNull
    public final AppCompatTextView stickyRight;

    /**
     * Starts null; this class never assigns it, so setting it is left to the concrete binding's
     * setVm.
     */
    @Bindable
    protected MineVM mVm;

    protected BaseMineBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView drawerIcon, ShapedImageView stickyLeft, Toolbar titleBarRoot,
            ImageView shareIcon, ConstraintLayout titleBar, AppCompatTextView stickyRight) {
        super(bindingComponent, root, localFieldCount);
        this.drawerIcon = drawerIcon;
        this.stickyLeft = stickyLeft;
        this.titleBarRoot = titleBarRoot;
        this.shareIcon = shareIcon;
        this.titleBar = titleBar;
        this.stickyRight = stickyRight;
    }

    /**
     * The annotation allows null, so a screen may run with no view model bound.
     */
    public abstract void setVm(@Nullable MineVM vm);
}
