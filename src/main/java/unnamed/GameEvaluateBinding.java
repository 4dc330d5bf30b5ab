/*
 * Binds an evaluation layout to a GameEvaluateVM, wiring its text, like and dislike buttons to the
 * view model's commands. Changes are tracked in mDirtyFlags: bit 1 means the vm was replaced and
 * bit 2 means everything must be rebound. executeBindings reads and clears the bits under the
 * lock, then rebinds the click listeners if either bit was set. No observable fields are watched,
 * so only setVm or invalidateAll lead to a rebind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.RatingBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.viewmodel.game.GameEvaluateVM;

public class GameEvaluateBinding extends GameInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    @NonNull
    public final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        // Views without binding expressions, keyed by id to their slots 4–10 in the array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_evaluate_label, 4);
        sViewsWithIds.put(R.id.my_evaluate_header, 5);
        sViewsWithIds.put(R.id.my_evaluate_avatar, 6);
        sViewsWithIds.put(R.id.my_evaluate_nickname, 7);
        sViewsWithIds.put(R.id.my_evaluate_time, 8);
        sViewsWithIds.put(R.id.my_evaluate_content, 9);
        sViewsWithIds.put(R.id.my_evaluate_rating, 10);
    }

    public GameEvaluateBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 is the total slot count, with the root at 0 and the id-only views above at 4–10.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public GameEvaluateBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[3], (TextView) objArr[9], (ShapeRelativeLayout) objArr[5], (TextView) objArr[4], (ShapedImageView) objArr[6], (AppCompatTextView) objArr[2], (TextView) objArr[7], (TextView) objArr[8], (RatingBar) objArr[10]);
        // Overwritten at once by invalidateAll below, which leaves only the full-rebind bit set.
        this.mDirtyFlags = -1L;
        this.textButton.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.dislikeButton.setTag(null);
        this.likeButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone makes the mask 3 in executeBindings match, so
            // every binding runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 4 is the vm; any other id is refused with false so the caller knows it is
        // not handled here.
        if (4 != i) {
            return false;
        }
        setVm((GameEvaluateVM) obj);
        return true;
    }

    @Override
    public void setVm(@Nullable GameEvaluateVM gameEvaluateVM) {
        mVm = gameEvaluateVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because no observable fields are registered, so no field change ever marks
        // this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits and triggers another pass.
            this.mDirtyFlags = 0L;
        }
        GameEvaluateVM gameEvaluateVM = this.mVm;
        // Mask 3 covers both the vm bit and the full-rebind bit; e.g. after invalidateAll the
        // flags are 2, so 2 & 3 = 2 and the buttons are rebound.
        long vmFlags = dirtyFlags & 3L;
        BindingCommand<String> textCommand = null;
        BindingCommand<String> likeCommand;
        BindingCommand<String> dislikeCommand;
        // With a null vm all three commands stay null and are still passed to the buttons below.
        if (vmFlags != 0L && gameEvaluateVM != null) {
            textCommand = gameEvaluateVM.textCommand;
            likeCommand = gameEvaluateVM.likeCommand;
            dislikeCommand = gameEvaluateVM.dislikeCommand;
        } else {
            likeCommand = null;
            dislikeCommand = null;
        }
        if (vmFlags != 0L) {
            ViewClickBinder.bindClickListener(this.textButton, textCommand, false);
            ViewClickBinder.bindClickListener(this.dislikeButton, dislikeCommand, false);
            ViewClickBinder.bindClickListener(this.likeButton, likeCommand, false);
        }
    }
}
