/*
 * Declares the views of the game introduction screen's binding (the text, the title bar and the
 * root layout), which the constructor sets once, and leaves setVm to subclasses.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.game.GameIntroVM;

/**
 * Binding base of activity_game_intro: the title bar and the game's introduction text.
 */
public abstract class ActivityGameIntroBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView introText;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    protected ActivityGameIntroBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView introText, TitleBar titleBar, LinearLayoutCompat rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.introText = introText;
        this.titleBar = titleBar;
        this.rootLayout = rootLayout;
    }

    /**
     * No model field exists here, so each subclass decides where it keeps the model and how it
     * updates the views.
     */
    public abstract void setVm(GameIntroVM vm);
}
