/*
 * Declares the abstract binding for the game circle intro screen. It holds final references to the
 * included toolbar binding and four views, each passed in once by the subclass constructor. It
 * also holds the bindable view model, which the implementation's setVm stores.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleIntroVM;

/**
 * Binding base of activity_game_circle_intro: the included toolbar, the content card with the
 * summary/rules tabs and the expandable intro text, and the join button.
 */
public abstract class ActivityGameCircleIntroBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final View contentLayout;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ExpandTextView introText;

    @NonNull
    public final TextView joinButton;

    @Bindable
    protected GameCircleIntroVM mVm;

    protected ActivityGameCircleIntroBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            View contentLayout,
            CommonTabLayout tabLayout,
            ExpandTextView introText,
            TextView joinButton) {
        // The parent constructor must run before any field is assigned. localFieldCount sizes the
        // observable slots, and the intro implementation passes zero.
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.introText = introText;
        this.joinButton = joinButton;
    }

    public abstract void setVm(@Nullable GameCircleIntroVM vm);
}
