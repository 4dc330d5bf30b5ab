/*
 * Holds the views of the account-cancellation reason step. The constructor receives each view once
 * and stores it in final fields. setVm, which a subclass implements, takes the
 * CancelAccountStep2VM held in viewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.mine.CancelAccountStep2VM;

/**
 * Binding base of activity_cancel_account_step2: the three reason radios, the confirm button and
 * the toolbar include. CancelAccountStep2Activity names the radios and the toolbar by what they
 * mean; the binding by their place: each pair is one view.
 */
public abstract class AbstractCancelAccountStep2Binding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TitleBar toolbarBinding;

    @NonNull
    public final TitleBar titleView;

    @NonNull
    public final RadioGroup reasonGroup;

    @NonNull
    public final RadioButton checkBox1;

    @NonNull
    public final RadioButton multipleAccountsRadio;

    @NonNull
    public final RadioButton checkBox2;

    @NonNull
    public final RadioButton dontUseRadio;

    @NonNull
    public final RadioButton checkBox3;

    @NonNull
    public final RadioButton otherRadio;

    @Bindable
    protected CancelAccountStep2VM viewModel;

    /**
     * Only three radios and one toolbar are passed in. Each is stored under two names, so
     * checkBox2 and dontUseRadio, for example, are the same RadioButton, and a change made through
     * one shows through the other.
     */
    protected AbstractCancelAccountStep2Binding(Object bindingComponent, View root, int localFieldCount,
            Button confirmButton, TitleBar toolbarBinding, RadioGroup reasonGroup, RadioButton checkBox1,
            RadioButton checkBox2, RadioButton checkBox3) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.toolbarBinding = toolbarBinding;
        // titleView and toolbarBinding refer to the same TitleBar.
        this.titleView = toolbarBinding;
        this.reasonGroup = reasonGroup;
        this.checkBox1 = checkBox1;
        this.multipleAccountsRadio = checkBox1;
        this.checkBox2 = checkBox2;
        this.dontUseRadio = checkBox2;
        this.checkBox3 = checkBox3;
        this.otherRadio = checkBox3;
    }

    public abstract void setVm(@Nullable CancelAccountStep2VM viewModel);
}
