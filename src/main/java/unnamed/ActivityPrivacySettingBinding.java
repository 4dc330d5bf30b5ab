package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.SettingSwitchView;
import com.garvivan.forum.viewmodel.mine.PrivacySettingVM;

/**
 * Binding base of activity_privacy_setting: the included toolbar and two switch rows.
 * PrivacySettingActivity reads the toolbar as title and the switches as settingLookCollect
 * (setting_see_download_switch) and settingLookFans (setting_see_visitor_switch).
 */
public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
    @NonNull
    public final SettingSwitchView settingLookCollect;

    @NonNull
    public final SettingSwitchView settingLookFans;

    @NonNull
    public final TitleBar toolbar;

    @NonNull
    public final TitleBar title;

    protected ActivityPrivacySettingBinding(Object bindingComponent, View root, int localFieldCount,
            SettingSwitchView settingLookCollect,
            SettingSwitchView settingLookFans,
            TitleBar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.settingLookCollect = settingLookCollect;
        this.settingLookFans = settingLookFans;
        this.toolbar = toolbar;
        this.title = toolbar;
    }

    public abstract void setVm(@Nullable PrivacySettingVM vm);
}
