/*
 * Holds the birthday editor's views, passed in by a concrete binding, and the bindable view model
 * that the subclass sets through setVm. The constructor only stores the views and forwards the
 * local field count; no binding logic lives here. The row text, the picker trigger, the show
 * switch and the year, month and day wheels are all reachable as public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.garvivan.forum.view.supertext.shape.ShapeLinearLayout;
import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.viewmodel.mine.EditBirthdayVM;

/**
 * Binding base of activity_edit_birthday: the birthday row, the show-age and show-birthday
 * choices with their switch, and the year/month/day wheel picker with its buttons.
 * EditBirthdayActivity calls the birthday text tvBirthday; the binding showPickerView: one view.
 */
public abstract class ActivityEditBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancelPickerView;

    @NonNull
    public final AppCompatTextView confirmPickerView;

    @NonNull
    public final AppCompatTextView text10;

    @NonNull
    public final ShapeRelativeLayout pickerContainer;

    @NonNull
    public final AppCompatTextView tvInitOk;

    @NonNull
    public final ShapeLinearLayout pickerHeaderView;

    @NonNull
    public final AppCompatImageView ivShowAge;

    @NonNull
    public final AppCompatImageView ivShowBirthday;

    @NonNull
    public final AppCompatTextView hidePickerFullDateView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView text11;

    /**
     * The day, month and year wheels arrive as separate parameters; nothing in this class sets
     * their items or values.
     */
    @NonNull
    public final WheelView wheelViewDay;

    @NonNull
    public final WheelView wheelViewMonth;

    @NonNull
    public final WheelView wheelViewYear;

    @NonNull
    public final AppCompatTextView text13;

    @NonNull
    public final ShapeRelativeLayout layout15;

    @NonNull
    public final AppCompatTextView hidePickerView;

    @NonNull
    public final Switch switchShow;

    @NonNull
    public final AppCompatTextView showPickerView;

    @NonNull
    public final AppCompatTextView tvBirthday;

    @NonNull
    public final ShapeLinearLayout layout12;

    @NonNull
    public final View divider17;

    @Bindable
    protected EditBirthdayVM vm;

    /**
     * localFieldCount goes straight to ViewDataBinding, where it sets how many observables a
     * subclass can register with updateRegistration. The views are stored into final fields and
     * never replaced afterwards.
     */
    protected ActivityEditBirthdayBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView cancelPickerView, AppCompatTextView confirmPickerView,
            AppCompatTextView text10, ShapeRelativeLayout pickerContainer, AppCompatTextView tvInitOk,
            ShapeLinearLayout pickerHeaderView, AppCompatImageView ivShowAge,
            AppCompatImageView ivShowBirthday, AppCompatTextView hidePickerFullDateView, TitleBar titleBar,
            AppCompatTextView text11, WheelView wheelViewDay, WheelView wheelViewMonth,
            WheelView wheelViewYear, AppCompatTextView text13, ShapeRelativeLayout layout15,
            AppCompatTextView hidePickerView, Switch switchShow, AppCompatTextView showPickerView,
            ShapeLinearLayout layout12, View divider17) {
        super(bindingComponent, root, localFieldCount);
        this.cancelPickerView = cancelPickerView;
        this.confirmPickerView = confirmPickerView;
        this.text10 = text10;
        this.pickerContainer = pickerContainer;
        this.tvInitOk = tvInitOk;
        this.pickerHeaderView = pickerHeaderView;
        this.ivShowAge = ivShowAge;
        this.ivShowBirthday = ivShowBirthday;
        this.hidePickerFullDateView = hidePickerFullDateView;
        this.titleBar = titleBar;
        this.text11 = text11;
        this.wheelViewDay = wheelViewDay;
        this.wheelViewMonth = wheelViewMonth;
        this.wheelViewYear = wheelViewYear;
        this.text13 = text13;
        this.layout15 = layout15;
        this.hidePickerView = hidePickerView;
        this.switchShow = switchShow;
        this.showPickerView = showPickerView;
        this.tvBirthday = showPickerView;
        this.layout12 = layout12;
        this.divider17 = divider17;
    }

    /**
     * Left abstract, so this class provides no storage or rebind of its own for the view model.
     */
    public abstract void setVm(@Nullable EditBirthdayVM vm);
}
