/*
 * Abstract data-binding class for a circle list item. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding, then keeps five child views as
 * final fields so callers can reach them without lookups.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

public abstract class CircleItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView tagText;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView contentText;
    /**
     * Only a plain field here; this class never reads it or pushes its data into the views.
     */
    public GameCircleItemVM mViewModel;

    public CircleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeTextView tagText, RoundedImageView avatarImage, AppCompatTextView nameText
            , AppCompatTextView timeText, AppCompatTextView contentText, View example) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
    }

}
