/*
 * Holds the views of one game news item together with the GameInfoItem model set on it.
 * mapBindings locates eleven views, ten by id and the root by its binding tag, and the constructor
 * exposes them as public fields. setVm stores the model and schedules a pass through
 * executeBindings, which takes and clears the dirty bits. No observable field is registered, so
 * only setVm and invalidateAll cause a pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

/**
 * One news item of the game detail (GameInfoItem as vm). GameDetailVM's infoAdapter fills every
 * view by id: header, summary, and the video, single picture or picture grid.
 */
public class ItemGameOfficialLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids for slots 1 to 10. Slot 0, the root, is not listed and is found by its binding tag.
        sViewsWithIds.put(R.id.info_header, 1);
        sViewsWithIds.put(R.id.info_summary, 2);
        sViewsWithIds.put(R.id.info_video_layout, 3);
        sViewsWithIds.put(R.id.info_video_cover, 4);
        sViewsWithIds.put(R.id.info_title, 5);
        sViewsWithIds.put(R.id.info_length, 6);
        sViewsWithIds.put(R.id.game_single_image_layout, 7);
        sViewsWithIds.put(R.id.game_single_image, 8);
        sViewsWithIds.put(R.id.game_single_image_text, 9);
        sViewsWithIds.put(R.id.game_multiple_image, 10);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final SuperText infoHeader;
    @NonNull
    public final ExpandTextView infoSummary;
    @NonNull
    public final ConstraintLayout infoVideoLayout;
    @NonNull
    public final ShapedImageView infoVideoCover;
    @NonNull
    public final AppCompatTextView infoTitle;
    @NonNull
    public final AppCompatTextView infoLength;
    @NonNull
    public final ConstraintLayout gameSingleImageLayout;
    @NonNull
    public final ShapedImageView gameSingleImage;
    @NonNull
    public final ShapeTextView gameSingleImageText;
    @NonNull
    public final RecyclerView gameMultipleImage;
    /**
     * Set it through setVm so that bit 0x1 is raised and a rebind is requested.
     */
    @Nullable
    public GameInfoItem mVm;
    /**
     * Every bit is set at first, and the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemGameOfficialLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemGameOfficialLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since this binding registers no fields. That is why the model
        // takes bit 0x1 here instead of 0x2.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.infoHeader = (SuperText) bindings[1];
        this.infoSummary = (ExpandTextView) bindings[2];
        this.infoVideoLayout = (ConstraintLayout) bindings[3];
        this.infoVideoCover = (ShapedImageView) bindings[4];
        this.infoTitle = (AppCompatTextView) bindings[5];
        this.infoLength = (AppCompatTextView) bindings[6];
        this.gameSingleImageLayout = (ConstraintLayout) bindings[7];
        this.gameSingleImage = (ShapedImageView) bindings[8];
        this.gameSingleImageText = (ShapeTextView) bindings[9];
        this.gameMultipleImage = (RecyclerView) bindings[10];
        // Clears the binding tags used to locate the views, leaving each view's tag slot free.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Raises the model bit so that a first pass is scheduled even before any setVm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class uses a single bit, so invalidating sets exactly the model bit.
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
            setVm((GameInfoItem) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GameInfoItem variable) {
        this.mVm = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks before requesting the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no registered observable fields there is no field change to
        // record.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setVm arriving during the pass raises the
            // bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        GameInfoItem vm = mVm;

    }
}
