/*
 * Holds the edit-profile screen's views as final fields, together with the bindable view model.
 * The implementation fills these fields from the views it maps and supplies setVm.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.mine.EditPersonalInformationVM;

/**
 * Binding base of the edit-profile screen: the included toolbar, the background and avatar
 * images, and one row each for nickname, id, sex, birthday, area and introduction; tapping a row
 * runs the matching edit command of EditPersonalInformationVM.
 */
public abstract class EditPersonalInformationBinding extends ViewDataBinding {
    /**
     * The included toolbar's own binding, which the implementation registers as a contained
     * binding; it is not a plain view.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Each row view below is the tap target for one command, and the image or text that follows it
     * shows the row's value.
     */
    @NonNull
    public final View backgroundRow;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final View avatarRow;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View nicknameRow;

    @NonNull
    public final TextView nicknameText;

    /**
     * Unlike the other value fields, this one comes with no row view, so no edit command is bound
     * to it.
     */
    @NonNull
    public final TextView molaIdText;

    @NonNull
    public final View sexRow;

    @NonNull
    public final TextView sexText;

    @NonNull
    public final View birthdayRow;

    @NonNull
    public final TextView birthdayText;

    @NonNull
    public final View areaRow;

    @NonNull
    public final TextView areaText;

    @NonNull
    public final View introductionRow;

    @NonNull
    public final TextView introductionEdit;

    @Bindable
    protected EditPersonalInformationVM mVm;

    /**
     * The order of these parameters must match the implementation's casts of bindings[1] through
     * bindings[16]; changing the order on one side only would put views in the wrong fields or
     * fail the casts.
     */
    protected EditPersonalInformationBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            View backgroundRow,
            ImageView backgroundImage,
            View avatarRow,
            ImageView avatarImage,
            View nicknameRow,
            TextView nicknameText,
            TextView molaIdText,
            View sexRow,
            TextView sexText,
            View birthdayRow,
            TextView birthdayText,
            View areaRow,
            TextView areaText,
            View introductionRow,
            TextView introductionEdit) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.backgroundRow = backgroundRow;
        this.backgroundImage = backgroundImage;
        this.avatarRow = avatarRow;
        this.avatarImage = avatarImage;
        this.nicknameRow = nicknameRow;
        this.nicknameText = nicknameText;
        this.molaIdText = molaIdText;
        this.sexRow = sexRow;
        this.sexText = sexText;
        this.birthdayRow = birthdayRow;
        this.birthdayText = birthdayText;
        this.areaRow = areaRow;
        this.areaText = areaText;
        this.introductionRow = introductionRow;
        this.introductionEdit = introductionEdit;
    }

    public abstract void setVm(@Nullable EditPersonalInformationVM vm);
}
