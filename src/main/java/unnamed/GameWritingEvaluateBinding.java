/*
 * Holds the four views of the evaluation screen and its view model for a subclass that does the
 * binding. The constructor only stores the views it is handed, and setting and binding the model
 * is left to that subclass's setVm.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.view.RatingBar;
import com.garvivan.forum.viewmodel.game.GameWritingEvaluateVM;

/**
 * Binding base of activity_game_writing_evaluate: the title bar (its right text publishes), and below it the
 * header with the star rating, then the evaluation text input.
 */
public abstract class GameWritingEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LinearLayout headerView;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final EditText contentEdit;

    /**
     * Marked Bindable so data binding can report changes to it; nothing in this class assigns it.
     */
    @Bindable
    protected GameWritingEvaluateVM mVm;

    protected GameWritingEvaluateBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            LinearLayout headerView,
            RatingBar ratingBar,
            EditText contentEdit) {
        // localFieldCount goes to ViewDataBinding, which uses it to size the slots for the
        // observable fields the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.headerView = headerView;
        this.ratingBar = ratingBar;
        this.contentEdit = contentEdit;
    }

    public abstract void setVm(@Nullable GameWritingEvaluateVM vm);
}
