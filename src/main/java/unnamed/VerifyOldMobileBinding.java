package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.mine.VerifyOldMobileVM;

/**
 * Binding base of activity_change_old_mobile: the included toolbar, the phone number with its
 * clear button, the code field with the send-code button, the hint line (its colour and text
 * follow the view model), the progress and the submit button.
 */
public abstract class VerifyOldMobileBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final ImageView clearPhoneButton;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final TextView sendCodeButton;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView submitButton;

    @Bindable
    protected VerifyOldMobileVM mVm;

    protected VerifyOldMobileBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            EditText phoneEdit,
            ImageView clearPhoneButton,
            EditText codeEdit,
            TextView sendCodeButton,
            TextView errorText,
            ProgressBar progressBar,
            TextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.phoneEdit = phoneEdit;
        this.clearPhoneButton = clearPhoneButton;
        this.codeEdit = codeEdit;
        this.sendCodeButton = sendCodeButton;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }

    public abstract void setVm(@Nullable VerifyOldMobileVM vm);
}
