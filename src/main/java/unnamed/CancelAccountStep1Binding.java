/*
 * Holds the toolbar and agreement views, which are handed in once through the constructor, and the
 * view model slot mVm, which is filled later through setVm by the concrete subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.mine.CancelAccountStep1VM;

/**
 * Binding base of activity_cancel_account_step1: the included toolbar (read as titleView) and the
 * cancellation notice with its agreement text.
 */
public abstract class CancelAccountStep1Binding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleView;

    @NonNull
    public final TextView agreementText;

    @Bindable
    protected CancelAccountStep1VM mVm;

    protected CancelAccountStep1Binding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleView,
            TextView agreementText) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.agreementText = agreementText;
    }

    public abstract void setVm(@Nullable CancelAccountStep1VM vm);
}
