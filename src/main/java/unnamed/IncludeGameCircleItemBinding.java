/*
 * Binds the single matching-circle row of the all-results tab to GameSearchAllVM's preciseCircle
 * observable. setVm or setVariable store the model and set the one dirty bit, as does
 * onFieldChange when preciseCircle changes. executeBindings then re-registers that observable and
 * fills the logo, name, follower-and-topic line and join label from the circle. It also rebinds
 * the row and button clicks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garvivan.forum.BR;
import com.garvivan.forum.entity.game.SearchGameAll;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;

/**
 * Binding of include_game_circle_item, the circle matching the keyword on the all-results tab: its logo, name,
 * follower and topic counts and join state; a tap opens the circle, the button joins it (or enters a joined one).
 */
public class IncludeGameCircleItemBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.search_all_circle_logo, 1);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_all_circle_name, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_all_circle_count, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.search_all_circle_join, 4);
    }

    /**
     * All bits stay set until the constructor's invalidateAll leaves only 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ShapedImageView circleLogo;
    @NonNull
    public final TextView circleName;
    @NonNull
    public final TextView circleCount;
    @NonNull
    public final ShapeTextView joinButton;
    @Nullable
    public GameSearchAllVM mVm;
    @NonNull
    public final ConstraintLayout rootLayout;

    public IncludeGameCircleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeGameCircleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-field slot, which preciseCircle takes in executeBindings.
        super(bindingComponent, root, 1);
        this.circleLogo = (ShapedImageView) bindings[1];
        this.circleName = (TextView) bindings[2];
        this.circleCount = (TextView) bindings[3];
        this.joinButton = (ShapeTextView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Every mapped view, the root included, loses its binding tag; entries that are not views
        // are skipped.
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm id is handled; any other id returns false.
        if (BR.vm == variableId) {
            setVm((GameSearchAllVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GameSearchAllVM vm) {
        this.mVm = vm;
        // OR-ing the bit keeps any pending full rebind, and requestRebind then schedules a single
        // pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Any change of an observable read below runs the whole pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // preciseCircle is the only registration, so every call here comes from it. Returning true
        // makes the base class schedule a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the pass uses one model throughout.
        GameSearchAllVM vm = mVm;
        if (dirtyFlags != 0) {
            // Re-registered on each pass, so the listener follows the current model or is dropped
            // when vm is null.
            updateRegistration(0, vm != null ? vm.preciseCircle : null);
            SearchGameAll.PreciseCircle circle = vm != null ? vm.preciseCircle.get() : null;
            // A null circle skips every view update, so the views keep their last values; the
            // click listeners below are still set.
            if (circle != null) {
                ImageLoader.loadImage(circleLogo, circle.logo, com.garvivan.forum.R.drawable.ic_placeholder_circle_logo);
                TextViewBindingAdapter.setText(circleName, circle.name);
                // Example: followerCount 1200 and topicCount 35 fill the format string's two
                // arguments, followers first, as "1200" and "35".
                TextViewBindingAdapter.setText(circleCount, circleCount.getResources().getString(
                        com.garvivan.forum.R.string.hot_topic_followers_and_publish, String.valueOf(circle.followerCount), String.valueOf(circle.topicCount)));
                // Boolean.TRUE.equals is false for both false and null, so only a true joinFlag
                // selects the joined text.
                joinButton.setText(Boolean.TRUE.equals(circle.joinFlag) ? com.garvivan.forum.R.string.joined : com.garvivan.forum.R.string.join);
            }
            // The whole row opens the circle, while joinButton carries its own joinCircleCommand
            // listener. A null model passes null to both.
            ViewClickBinder.bindClickListener(rootLayout, vm != null ? vm.openCircleCommand : null, false);
            ViewClickBinder.bindClickListener(joinButton, vm != null ? vm.joinCircleCommand : null, false);
        }
    }
}
