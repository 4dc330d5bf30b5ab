package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.mine.EditSexVM;

/**
 * Binding base of activity_edit_sex: the included toolbar, the check marks of the male and female
 * rows and the switch that shows the sex on the personal page.
 */
public abstract class EditSexBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ImageView maleIcon;
    @NonNull
    public final ImageView femaleIcon;
    @NonNull
    public final CompoundButton showSwitch;
    @Bindable
    protected EditSexVM mVm;

    protected EditSexBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            ImageView maleIcon,
            ImageView femaleIcon,
            CompoundButton showSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.maleIcon = maleIcon;
        this.femaleIcon = femaleIcon;
        this.showSwitch = showSwitch;
    }

    public abstract void setVm(@Nullable EditSexVM vm);
}
