/*
 * Binds one game row whose only data-driven part is its click target: the constructor maps
 * thirteen views from the inflated layout, marks the binding dirty and requests a rebind, and
 * executeBindings later attaches the view model's item command to the root layout. No observable
 * fields are registered (local field count 0), so the single dirty bit 0x1 stands for the vm
 * variable and only setVm or invalidateAll can trigger a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * Game row of the related recommendations (RelatedItemViewModel as vm). GameRelatedRecommendVM's
 * adapter fills icon, name, genres, score and the download states by id; the row opens the game.
 */
public class ItemGameRelatedRecommendBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_game_icon, 1);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.types, 4);
        sViewsWithIds.put(R.id.game_score, 5);
        sViewsWithIds.put(R.id.install, 7);
        sViewsWithIds.put(R.id.flikerProgressBar, 8);
        sViewsWithIds.put(R.id.startButton, 9);
        sViewsWithIds.put(R.id.installText, 10);
        sViewsWithIds.put(R.id.imgStop, 11);
        sViewsWithIds.put(R.id.status, 12);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ShapedImageView ivGameIcon;
    @NonNull
    public final LinearLayoutCompat infoLayout;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView types;
    @NonNull
    public final AppCompatTextView gameScore;
    @NonNull
    public final FrameLayout actionLayout;
    @NonNull
    public final ShapeTextView install;
    @NonNull
    public final FlikerProgressBar flikerProgressBar;
    @NonNull
    public final ShapeTextView startButton;
    @NonNull
    public final ShapeTextView installText;
    @NonNull
    public final ShapedImageView imgStop;
    @NonNull
    public final ShapeTextView status;
    @Nullable
    public RelatedItemViewModel mVm;
    /**
     * Starts with every bit set, so the binding counts as pending until its first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGameRelatedRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each view index used below (0 to 12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemGameRelatedRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.ivGameIcon = (ShapedImageView) bindings[1];
        this.infoLayout = (LinearLayoutCompat) bindings[2];
        this.name = (AppCompatTextView) bindings[3];
        this.types = (AppCompatTextView) bindings[4];
        this.gameScore = (AppCompatTextView) bindings[5];
        this.actionLayout = (FrameLayout) bindings[6];
        this.install = (ShapeTextView) bindings[7];
        this.flikerProgressBar = (FlikerProgressBar) bindings[8];
        this.startButton = (ShapeTextView) bindings[9];
        this.installText = (ShapeTextView) bindings[10];
        this.imgStop = (ShapedImageView) bindings[11];
        this.status = (ShapeTextView) bindings[12];
        // Clears the binding tags mapBindings used to locate views, so those tag strings do not
        // stay on the views after mapping.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Stores this binding on the root view so it can be looked up from the view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Forces a first bind, so the root gets its click binding even before any vm is set (with
        // a null command in that case).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only flag this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller that this layout does not
        // declare it.
        if (BR.vm == variableId) {
            setVm((RelatedItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable RelatedItemViewModel variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock: a setVm arriving while views are being bound sets
            // the bit again and schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        RelatedItemViewModel vm = mVm;
        // Runs on every pass whichever bit was set; with vm null the command passed is null too.
        ViewClickBinder.bindClickListener(this.rootLayout, vm != null ? vm.itemClickCommand : null, false);
    }
}
