package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * The title bar of include_toolbar_layout as some screens' bindings name it; the same views as
 * {@link TitleBar}.
 */
public abstract class TitleBarBinding extends TitleBar {
    protected TitleBarBinding(Object bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, TextView titleText, TextView rightText) {
        super(bindingComponent, root, localFieldCount, toolbar, titleText, rightText);
    }
}
