package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.mine.EditAreaVM;

/**
 * Binding base of activity_edit_area: the included toolbar (read as titleView), the area row's
 * text and the switch that shows the area on the personal page.
 */
public abstract class EditAreaBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleView;
    @NonNull
    public final TextView areaInput;
    @NonNull
    public final CompoundButton showAreaSwitch;
    @Bindable
    protected EditAreaVM mVm;

    protected EditAreaBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleView,
            TextView areaInput,
            CompoundButton showAreaSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.areaInput = areaInput;
        this.showAreaSwitch = showAreaSwitch;
    }

    public abstract void setVm(@Nullable EditAreaVM vm);
}
