/*
 * Maps the fifteen views of an upcoming-game row and applies the few bindings that depend on the
 * GameItem. setVm, setVariable with BR.vm and invalidateAll all set the single dirty bit 0x1 and
 * request a rebind; executeBindings then clears the flags and, if any were set, wires the row and
 * the appointment button to itemClick and appointmentClick and writes the release version
 * attribute. No observable is registered, so the binding reacts only to those calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Game row of the upcoming-games list (GameItem as vm). ComingSoonGameAdapter fills the views
 * by id on every bind; this binding wires the row and its button to the item's commands and
 * puts the game's release version attribute on the label that the adapter colours by it.
 */
public class ItemGameBecomingSoonBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the root is found by its layout tag; each other view is located by id and stored at
        // the index given here, which must match the cast of the same index in the constructor.
        sViewsWithIds.put(R.id.iv_picture, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.tv_releases_on, 3);
        sViewsWithIds.put(R.id.tv_game_type1, 4);
        sViewsWithIds.put(R.id.tv_game_type2, 5);
        sViewsWithIds.put(R.id.tv_game_type3, 6);
        sViewsWithIds.put(R.id.tv_already_on, 7);
        sViewsWithIds.put(R.id.tv_reserve_count, 8);
        sViewsWithIds.put(R.id.tv_appointment_status, 9);
        sViewsWithIds.put(R.id.release_progress, 10);
        sViewsWithIds.put(R.id.tv_resume, 11);
        sViewsWithIds.put(R.id.tv_install, 12);
        sViewsWithIds.put(R.id.release_stop, 13);
        sViewsWithIds.put(R.id.tv_release, 14);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final RoundedImageView ivPicture;
    @NonNull
    public final AppCompatTextView tvGameName;
    @NonNull
    public final AppCompatTextView tvReleasesOn;
    @NonNull
    public final ShapeTextView tvGameType1;
    @NonNull
    public final ShapeTextView tvGameType2;
    @NonNull
    public final ShapeTextView tvGameType3;
    @NonNull
    public final AppCompatTextView tvAlreadyOn;
    @NonNull
    public final AppCompatTextView tvReserveCount;
    @NonNull
    public final ShapeTextView tvAppointmentStatus;
    @NonNull
    public final FlikerProgressBar releaseProgress;
    @NonNull
    public final TextView tvResume;
    @NonNull
    public final TextView tvInstall;
    @NonNull
    public final ShapedImageView releaseStop;
    @NonNull
    public final TextView tvRelease;
    @Nullable
    public GameItem mVm;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1; from then on 0x1 is the
     * only bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ItemGameBecomingSoonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemGameBecomingSoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero field slots: nothing in this layout is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.ivPicture = (RoundedImageView) bindings[1];
        this.tvGameName = (AppCompatTextView) bindings[2];
        this.tvReleasesOn = (AppCompatTextView) bindings[3];
        this.tvGameType1 = (ShapeTextView) bindings[4];
        this.tvGameType2 = (ShapeTextView) bindings[5];
        this.tvGameType3 = (ShapeTextView) bindings[6];
        this.tvAlreadyOn = (AppCompatTextView) bindings[7];
        this.tvReserveCount = (AppCompatTextView) bindings[8];
        this.tvAppointmentStatus = (ShapeTextView) bindings[9];
        this.releaseProgress = (FlikerProgressBar) bindings[10];
        this.tvResume = (TextView) bindings[11];
        this.tvInstall = (TextView) bindings[12];
        this.releaseStop = (ShapedImageView) bindings[13];
        this.tvRelease = (TextView) bindings[14];
        // The tags served mapBindings only, so each mapped view's tag is cleared, then setRootTag
        // ties the root back to this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.vm == variableId) {
            setVm((GameItem) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GameItem variable) {
        this.mVm = variable;
        synchronized (this) {
            // The model change shares bit 0x1 with the full refresh, so either one reruns all
            // three bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A rebind with no pending bit, such as a second executeBindings right after one that
        // cleared the flags, does nothing.
        if (dirtyFlags == 0) {
            return;
        }
        GameItem vm = mVm;
        // With no vm, null is passed as each command and as the label text.
        ViewClickBinder.bindClickListener(this.rootLayout, vm != null ? vm.itemClick : null, false);
        ViewClickBinder.bindClickListener(this.tvAppointmentStatus, vm != null ? vm.appointmentClick : null, false);
        // bean is read here but not registered, so a new value in it reaches the label only after
        // the next setVm or invalidateAll; a null bean gives null text.
        TextBindingAdapter.setText(this.tvAlreadyOn, vm != null && vm.bean.get() != null ? vm.bean.get().releaseVersionAttr : null);
    }
}
