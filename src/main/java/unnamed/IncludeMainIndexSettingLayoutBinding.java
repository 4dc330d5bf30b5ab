/*
 * Abstract binding for the two text entries of the drawer's settings block. A subclass picks
 * localFieldCount and passes in both views, which are stored unchecked.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of include_main_index_setting_layout: the settings and update entries of the main
 * screen's drawer.
 */
public abstract class IncludeMainIndexSettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvCheckUpdate;

    @NonNull
    public final AppCompatTextView tvSetting;

    protected IncludeMainIndexSettingLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView tvCheckUpdate, AppCompatTextView tvSetting) {
        // Java requires the parent call first, so the final fields are set only after
        // ViewDataBinding is built.
        super(bindingComponent, root, localFieldCount);
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvSetting = tvSetting;
    }
}
