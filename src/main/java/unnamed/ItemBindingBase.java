/*
 * Abstract data-binding base for one game version row: it holds the three text views that a
 * generated subclass hands in and leaves setting the view model to that subclass.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_game_version: one version of a game, with its name, date and description.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView dateText;

    public GameVersionItemViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields a
     * subclass can register.
     */
    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView descriptionText, AppCompatTextView nameText, AppCompatTextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.dateText = dateText;
    }

    public abstract void setViewModel(GameVersionItemViewModel viewModel);
}
