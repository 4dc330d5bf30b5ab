/*
 * Holds typed references to the nine views of the upgrade screen's layout, so the activity can
 * write to them directly. The public constructor has mapBindings walk the root and fill a ten-slot
 * array. The private one hands that array to PlainLayoutBinding and casts slots 1 to 9 into the
 * final fields. No observable state or dirty flags are kept here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvivan.forum.view.FlikerProgressBar;

/**
 * Binding of activity_upgrade. The layout binds nothing from UpgradeVM: UpgradeActivity writes the
 * version, title and notes, and switches between the download button, the progress and the
 * finished state itself.
 */
public class ActivityUpgradeBinding extends PlainLayoutBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVersionName;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final View layoutProgress;
    @NonNull
    public final View layoutDownloading;
    @NonNull
    public final FlikerProgressBar progressBar;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final View layoutComplete;
    @NonNull
    public final TextView tvDownload;

    public ActivityUpgradeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, with no included layouts and no id table. Slot 0 reaches the superclass with
        // the array but is not kept in a field here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private ActivityUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Each cast fixes the view type expected at that index; if the layout puts another kind of
        // view there, construction fails with a ClassCastException.
        this.tvTitle = (TextView) bindings[1];
        this.tvVersionName = (TextView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        this.layoutProgress = (View) bindings[4];
        this.layoutDownloading = (View) bindings[5];
        this.progressBar = (FlikerProgressBar) bindings[6];
        this.tvProgress = (TextView) bindings[7];
        this.layoutComplete = (View) bindings[8];
        this.tvDownload = (TextView) bindings[9];
    }
}
