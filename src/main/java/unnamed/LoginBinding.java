/*
 * Holds the views of the sign-in screen and the LoginVM they bind to. All view fields are final
 * and set once in the constructor. How the view model gets bound is left to a concrete subclass
 * through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.login.LoginVM;

/**
 * Binding base of activity_login: the included toolbar, the phone field with its clear button,
 * the get-code button, the agreement check box and text, and the WeChat and QQ sign-in buttons.
 */
public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView getCodeButton;

    @NonNull
    public final CheckBox agreementCheck;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView weixinButton;

    @NonNull
    public final TextView qqButton;

    /**
     * Bindable, so binding expressions on the layout are updated when this view model is replaced.
     */
    @Bindable
    protected LoginVM mViewModel;

    /**
     * The views arrive in the same order as the fields. localFieldCount tells ViewDataBinding how
     * many observable fields the layout tracks.
     */
    protected LoginBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            EditText phoneEdit,
            ImageView clearButton,
            TextView getCodeButton,
            CheckBox agreementCheck,
            TextView agreementText,
            TextView weixinButton,
            TextView qqButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.phoneEdit = phoneEdit;
        this.clearButton = clearButton;
        this.getCodeButton = getCodeButton;
        this.agreementCheck = agreementCheck;
        this.agreementText = agreementText;
        this.weixinButton = weixinButton;
        this.qqButton = qqButton;
    }

    /**
     * A null view model is allowed.
     */
    public abstract void setViewModel(@Nullable LoginVM viewModel);
}
