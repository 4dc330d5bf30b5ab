package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.SettingSwitchView;
import com.garvivan.forum.viewmodel.mine.UniversalSettingVM;

/**
 * Binding base of activity_universal_setting: the included toolbar, the switch row for joined
 * game circles and the radio group choosing when videos play by themselves.
 */
public abstract class UniversalSettingBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final SettingSwitchView attentionSwitch;

    @NonNull
    public final RadioGroup videoStateGroup;

    @Bindable
    protected UniversalSettingVM mVm;

    protected UniversalSettingBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            SettingSwitchView attentionSwitch,
            RadioGroup videoStateGroup) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.attentionSwitch = attentionSwitch;
        this.videoStateGroup = videoStateGroup;
    }

    public abstract void setVm(@Nullable UniversalSettingVM vm);
}
