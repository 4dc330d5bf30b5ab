/*
 * Holds the download-setting screen's toolbar and switch row as final fields, together with the
 * bindable view model; attaching a DownloadSettingVM is left to the concrete subclass through
 * setVm.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.SettingSwitchView;
import com.garvivan.forum.viewmodel.mine.DownloadSettingVM;

/**
 * Binding base of activity_download_setting: the included toolbar (read as titleView) and one
 * switch row.
 */
public abstract class DownloadSettingBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleView;

    @NonNull
    public final SettingSwitchView switchView;

    @Bindable
    protected DownloadSettingVM mVm;

    /**
     * Keeps the two views exactly as passed and looks nothing up itself; the root and local field
     * count go straight to ViewDataBinding.
     */
    protected DownloadSettingBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleView,
            SettingSwitchView switchView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.switchView = switchView;
    }

    public abstract void setVm(@Nullable DownloadSettingVM vm);
}
