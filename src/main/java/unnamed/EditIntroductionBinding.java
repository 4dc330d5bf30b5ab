/*
 * Data-binding base for the introduction editing layout, holding the input field, count text and
 * the save and cancel views, plus a field for the bound EditIntroductionVM.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.viewmodel.mine.EditIntroductionVM;

public abstract class EditIntroductionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText etIntroduction;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvSave;

    @NonNull
    public final AppCompatTextView tvCancel;

    public EditIntroductionVM viewModel;

    public EditIntroductionBinding( Object _bindingComponent,  View _root, int _localFieldCount,  LinearLayout llTitle,  AppCompatEditText etIntroduction,  ShapeRelativeLayout rlEditIntroductionRoot, AppCompatTextView tvCount, AppCompatTextView tvSave, AppCompatTextView tvCancel) {
        // Passes the binding component, root view and number of observed local fields to
        // ViewDataBinding; etIntroduction, tvCount, tvSave and tvCancel are kept in final fields
        // for direct access.
        super(_bindingComponent, _root, _localFieldCount);
        this.etIntroduction = etIntroduction;
        this.tvCount = tvCount;
        this.tvSave = tvSave;
        this.tvCancel = tvCancel;
    }


}
