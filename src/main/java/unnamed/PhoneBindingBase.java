/*
 * Holds the views of the phone binding layout as final fields, together with the view model they
 * are bound to. A concrete subclass passes each view to the constructor, which stores it once, and
 * implements setViewModel to give the layout its model. None of the view fields can change after
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.login.PhoneBindingVM;

/**
 * Binding base of activity_phone_binding: the phone input with its clear buttons, the send code
 * button, and the agreement check box with its text.
 */
public abstract class PhoneBindingBase extends ViewDataBinding {
    @NonNull
    public final Button sendCaptchaButton;
    /**
     * A nested binding of an included layout rather than a plain view, so the toolbar's own views
     * sit inside it.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding titleBar;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView clearPhoneButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final ConstraintLayout phoneInputLayout;
    @NonNull
    public final TextView clearText;
    @NonNull
    public final AppCompatTextView agreementText;

    @Bindable
    protected PhoneBindingVM viewModel;

    protected PhoneBindingBase(Object bindingComponent, View root, int localFieldCount, Button sendCaptchaButton,
            IncludeToolbarLayoutBinding titleBar, CheckBox checkBox, ImageView clearPhoneButton, ImageView clearButton,
            EditText phoneEditText, ConstraintLayout phoneInputLayout, TextView clearText, AppCompatTextView agreementText) {
        // ViewDataBinding uses localFieldCount to size its table of observed fields, so it has to
        // match what the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.sendCaptchaButton = sendCaptchaButton;
        this.titleBar = titleBar;
        this.checkBox = checkBox;
        this.clearPhoneButton = clearPhoneButton;
        this.clearButton = clearButton;
        this.phoneEditText = phoneEditText;
        this.phoneInputLayout = phoneInputLayout;
        this.clearText = clearText;
        this.agreementText = agreementText;
    }

    /**
     * Accepts null, which leaves the layout with no model bound.
     */
    public abstract void setViewModel(@Nullable PhoneBindingVM viewModel);
}
