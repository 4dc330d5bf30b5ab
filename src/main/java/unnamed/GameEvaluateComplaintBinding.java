/*
 * Abstract data-binding holder for the evaluation-complaint screen that keeps final references to
 * each view a subclass hands in, plus a bindable view model slot. The views are fixed at
 * construction, while the view model is attached later through setVm. Code that reads mVm before
 * that call sees null.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameEvaluateComplaintVM;

/**
 * Binding base of activity_evaluate_complaint: the title bar; the reported evaluation (author's avatar and
 * name, text); the reason tags; the description input and the submit button.
 */
public abstract class GameEvaluateComplaintBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapedImageView avatarImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ZFlowLayout tagLayout;

    @NonNull
    public final EditText descriptionEdit;

    @NonNull
    public final ShapeTextView submitButton;

    @Bindable
    protected GameEvaluateComplaintVM mVm;

    /**
     * nicknameText and contentText are both TextView, so swapping those two arguments would still
     * compile and bind the wrong views; a caller must keep this order.
     */
    protected GameEvaluateComplaintBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            ShapedImageView avatarImage,
            TextView nicknameText,
            TextView contentText,
            ZFlowLayout tagLayout,
            EditText descriptionEdit,
            ShapeTextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.contentText = contentText;
        this.tagLayout = tagLayout;
        this.descriptionEdit = descriptionEdit;
        this.submitButton = submitButton;
    }

    public abstract void setVm(@Nullable GameEvaluateComplaintVM vm);
}
