/*
 * Connects the profile page layout to a MineVM. Its only binding work is setting the click
 * commands on three views. No observable fields are registered, so updates happen only when the
 * view model is replaced or the whole binding is invalidated; both cases set a bit in mDirtyFlags
 * under synchronized(this). executeBindings takes and clears those bits, then reads the three
 * commands from the view model and binds them to their views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.main.MineVM;

public class MineBinding extends MineBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views without binding expressions to slots 4–18 of the mapped view array.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full refresh. Together they form the 0x3
     * mask used in executeBindings.
     */
    public long mDirtyFlags;
    /**
     * The root RelativeLayout, taken from slot 0 of the mapped array.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mine_background_view, 4);
        viewsWithIds.put(R.id.mine_share_button, 5);
        viewsWithIds.put(R.id.mine_count_layout, 6);
        viewsWithIds.put(R.id.mine_avatar_view, 7);
        viewsWithIds.put(R.id.following_label, 8);
        viewsWithIds.put(R.id.following_count_view, 9);
        viewsWithIds.put(R.id.follower_label, 10);
        viewsWithIds.put(R.id.follower_count_view, 11);
        viewsWithIds.put(R.id.mine_header_info_layout, 12);
        viewsWithIds.put(R.id.like_label, 13);
        viewsWithIds.put(R.id.like_count_view, 14);
        viewsWithIds.put(R.id.mine_nickname_view, 15);
        viewsWithIds.put(R.id.edit_button, 16);
        viewsWithIds.put(R.id.mine_intro_view, 17);
        viewsWithIds.put(R.id.mine_tag_layout, 18);
    }

    public MineBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 19 view slots in total: indices 0–3 are found through their binding tags and 4–18
        // through viewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, MineBinding.includes, MineBinding.viewsWithIds));
    }

    public MineBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 0 passed to the base class means this layout observes no local fields.
        super(dataBindingComponent, view, 0, (TextView)array[9], (TextView)array[8], (RelativeLayout)array[1], (ShapeTextView)array[3], (TextView)array[11], (TextView)array[10], (RelativeLayout)array[2], (LinearLayout)array[6], (ImageView)array[4], (ImageView)array[5], (ShapeTextView)array[16], (RoundedImageView)array[7], (ExpandTextView)array[17], (AppCompatTextView)array[15], (ZFlowLayout)array[18], (TextView)array[14], (TextView)array[13], (RelativeLayout)array[12]);
        // All bits stay set during construction until invalidateAll narrows them to 0x2.
        this.mDirtyFlags = -1L;
        this.attentionNumber.setTag((Object)null);
        this.fansNumber.setTag((Object)null);
        this.editUserInfo.setTag((Object)null);
        (this.rootLayout = (RelativeLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the next pass rebinds all three click listeners.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observable fields registered, no change callback can mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Variable id 4 is this layout's view model; any other id is reported as not consumed.
        if (4 != variableId) {
            return false;
        }
        this.setVm((MineVM)variable);
        return true;
    }

    @Override
    public void setVm(@Nullable final MineVM vm) {
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock so that a setVm arriving mid-pass
            // schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MineVM vm = this.mVm;
        BindingCommand attentionsCommand = null;
        BindingCommand fansCommand = null;
        BindingCommand editInfoCommand = null;
        // The commands are read only when the view model changed or a full refresh was requested.
        // With a null view model they stay null.
        if ((dirtyFlags & 0x3L) != 0x0L && vm != null) {
            editInfoCommand = vm.editInfoCommand;
            fansCommand = vm.fansCommand;
            attentionsCommand = vm.attentionsCommand;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The listeners are rebound even when the commands are null, so a removed view model
            // also replaces the earlier commands.
            ViewClickBinder.bindClickListener(this.attentionNumber, attentionsCommand, false);
            ViewClickBinder.bindClickListener(this.fansNumber, fansCommand, false);
            ViewClickBinder.bindClickListener(this.editUserInfo, editInfoCommand, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
