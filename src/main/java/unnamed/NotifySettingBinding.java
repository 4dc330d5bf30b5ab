/*
 * Gives the notification settings screen's code typed, final access to its toolbar, the permission
 * banner with its open-settings text, and four switch rows, all set once by the constructor. setVm
 * is left to the concrete binding that links a NotifySettingVM to the layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.SettingSwitchView;
import com.garvivan.forum.viewmodel.mine.NotifySettingVM;

/**
 * Binding base of activity_notify_setting: the included toolbar, a banner asking to allow
 * notifications with its open-settings link, and the switch rows for receiving messages, likes
 * and collections, new followers and comments.
 */
public abstract class NotifySettingBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    /**
     * Typed only as View, so callers can change its visibility or click handling directly but need
     * a cast for anything specific to its layout class.
     */
    @NonNull
    public final View permissionBanner;

    @NonNull
    public final TextView openSettingsView;

    @NonNull
    public final SettingSwitchView receiveMessageSwitch;

    @NonNull
    public final SettingSwitchView supportSwitch;

    @NonNull
    public final SettingSwitchView newAttentionSwitch;

    @NonNull
    public final SettingSwitchView commentSwitch;

    /**
     * Null until setVm stores a model; protected so the concrete binding can keep the model it
     * binds.
     */
    @Bindable
    protected NotifySettingVM mVm;

    protected NotifySettingBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            View permissionBanner,
            TextView openSettingsView,
            SettingSwitchView receiveMessageSwitch,
            SettingSwitchView supportSwitch,
            SettingSwitchView newAttentionSwitch,
            SettingSwitchView commentSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.permissionBanner = permissionBanner;
        this.openSettingsView = openSettingsView;
        this.receiveMessageSwitch = receiveMessageSwitch;
        this.supportSwitch = supportSwitch;
        this.newAttentionSwitch = newAttentionSwitch;
        this.commentSwitch = commentSwitch;
    }

    public abstract void setVm(@Nullable NotifySettingVM vm);
}
