/*
 * Holds the verification screen's views as final fields set once by the constructor, including the
 * nested binding of the included toolbar. setVm is left to the concrete binding, which links a
 * NoteVerificationVM to the layout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.login.NoteVerificationVM;

/**
 * Binding base of activity_note_verification: the phone the code went to, the code input, the
 * resend countdown text and the submit button.
 */
public abstract class NoteVerificationBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final IncludeToolbarLayoutBinding titleBar;
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final ConstraintLayout codeLayout;
    @NonNull
    public final TextView codeText;

    @Bindable
    protected NoteVerificationVM mVm;

    protected NoteVerificationBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView phoneLabel, TextView phoneText, IncludeToolbarLayoutBinding titleBar, EditText codeEditText,
            ConstraintLayout codeLayout, TextView codeText) {
        // localFieldCount tells ViewDataBinding how many observable fields the layout watches, and
        // it is passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.phoneLabel = phoneLabel;
        this.phoneText = phoneText;
        this.titleBar = titleBar;
        this.codeEditText = codeEditText;
        this.codeLayout = codeLayout;
        this.codeText = codeText;
    }

    public abstract void setVm(@Nullable NoteVerificationVM vm);
}
