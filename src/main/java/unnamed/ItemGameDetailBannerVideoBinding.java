/*
 * Holds the views of a video banner page: a player container, a PrepareView from the doikki video
 * controller library, a cover image and a play icon. All four are located by id and exposed as
 * public fields. setVm stores a VideoBannerItem and marks the binding dirty, but executeBindings
 * writes nothing to these views, so the binding itself puts no data into the cover, the icon or
 * the player views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.view.ShapedImageView;
import xyz.doikki.videocontroller.component.PrepareView;

/**
 * Video entry of the game detail banner (VideoBannerItem as vm). GameDetailVM's bannerAdapter
 * loads the cover, keeps prepare_view and player_container for the player and handles the click.
 */
public class ItemGameDetailBannerVideoBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four id-only views occupy slots 1 to 4, and slot 0 is the root, which gives the 5 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.player_container, 1);
        sViewsWithIds.put(R.id.prepare_view, 2);
        sViewsWithIds.put(R.id.video_cover, 3);
        sViewsWithIds.put(R.id.play_icon, 4);
    }

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final PrepareView prepareView;
    @NonNull
    public final ShapedImageView videoCover;
    @NonNull
    public final AppCompatImageView playIcon;
    @Nullable
    public VideoBannerItem mVm;
    /**
     * Only bit 0x1 is used, for mVm; -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGameDetailBannerVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, and the constructor casts each one to its declared view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemGameDetailBannerVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves no observable slots, because no field of the video item is watched.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.playerContainer = (FrameLayout) bindings[1];
        this.prepareView = (PrepareView) bindings[2];
        this.videoCover = (ShapedImageView) bindings[3];
        this.playIcon = (AppCompatImageView) bindings[4];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit so that a pass is scheduled and hasPendingBindings reports true
            // until it runs.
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
            setVm((VideoBannerItem) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable VideoBannerItem variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the binding itself, then schedules the pass that clears the flag.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is no field change to mark and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            // After this early return, the pass only clears the flag and leaves every view as it
            // is.
            return;
        }
        VideoBannerItem vm = mVm;

    }
}
