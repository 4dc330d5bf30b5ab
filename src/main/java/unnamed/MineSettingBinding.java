/*
 * Holds the views of the settings screen once its layout is bound, so the screen can reach the
 * toolbar and each row directly, and carries the MineSettingVM the layout binds to. Subclasses
 * find the views, pass them to the constructor and implement setVm.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.mine.MineSettingVM;

/**
 * Binding base of activity_mine_setting: the included toolbar over the setting rows (account
 * safety, privacy, notifications, general, downloads, teen mode, the personal-information and
 * third-party-sharing lists, about), each opening its screen through a command of MineSettingVM.
 */
public abstract class MineSettingBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView accountSafeRow;

    @NonNull
    public final TextView privacyRow;

    @NonNull
    public final TextView notifyRow;

    @NonNull
    public final TextView universalRow;

    @NonNull
    public final TextView downloadRow;

    @NonNull
    public final TextView teenModeRow;

    @NonNull
    public final TextView personalInfoRow;

    @NonNull
    public final TextView thirdPartyRow;

    @NonNull
    public final TextView aboutRow;

    /**
     * Bindable, so setting it lets data binding evaluate again the expressions that read vm; it is
     * null by default.
     */
    @Bindable
    protected MineSettingVM mVm;

    protected MineSettingBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            TextView accountSafeRow,
            TextView privacyRow,
            TextView notifyRow,
            TextView universalRow,
            TextView downloadRow,
            TextView teenModeRow,
            TextView personalInfoRow,
            TextView thirdPartyRow,
            TextView aboutRow) {
        // The base ViewDataBinding gets the component, the root and the count of observed fields
        // before any view field is set. Each view field is final, so the toolbar and the nine rows
        // stay the same objects for the binding's life.
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.accountSafeRow = accountSafeRow;
        this.privacyRow = privacyRow;
        this.notifyRow = notifyRow;
        this.universalRow = universalRow;
        this.downloadRow = downloadRow;
        this.teenModeRow = teenModeRow;
        this.personalInfoRow = personalInfoRow;
        this.thirdPartyRow = thirdPartyRow;
        this.aboutRow = aboutRow;
    }

    public abstract void setVm(@Nullable MineSettingVM vm);
}
