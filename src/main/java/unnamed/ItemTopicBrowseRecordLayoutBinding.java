/*
 * Keeps one browsed-topic row in step with its TopicBrowseItemVM. setVm (bit 0x2), a change of the
 * watched entity field (bit 0x1) and invalidateAll (0x4) each request a rebind. executeBindings
 * then refreshes the avatar, nickname, title and time on any of them. The row binds no click
 * commands, so the 0x7 mask is its only block.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.TopicBrowseItemBean;

/**
 * Binds a TopicBrowseItemVM (BR.vm) to one browsed topic: author, title and time.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemTopicBrowseRecordLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @Nullable
    public TopicBrowseItemVM mVm;
    /**
     * -1 until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemTopicBrowseRecordLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views, root at 0, then avatar, nickname, title and time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemTopicBrowseRecordLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.avatarImage = (ImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[4];
        // Clears the tags mapBindings matched on, so the views carry no layout markers; setRootTag
        // then ties the root to this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every set bit reaches the single 0x7 block, so 0x4 is enough for a full first pass.
            mDirtyFlags = 0x4L;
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
            setVm((TopicBrowseItemVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable TopicBrowseItemVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of slot 0, the entity field, is tracked; a change there sets 0x1.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped to 0 under the lock, so a change made during the pass sets new
            // bits for the next one.
            mDirtyFlags = 0;
        }
        TopicBrowseItemVM vm = mVm;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<TopicBrowseItemBean> field0 = vm != null ? vm.entity : null;
            // Registered again each pass so the watch follows the current item's entity field, or
            // is dropped when vm is null.
            updateRegistration(0, field0);
            TopicBrowseItemBean v = field0 != null ? field0.get() : null;
            // The author views need both entity and user; title and time are filled from the
            // entity alone.
            boolean hasUser = v != null && v.user != null;
            ImageLoader.loadImage(this.avatarImage, hasUser ? v.user.avatar : null, R.drawable.ic_mine_default_avatar);
            TextBindingAdapter.setText(this.nicknameText, hasUser ? v.user.nickname : null);
            TextBindingAdapter.setText(this.titleText, v != null ? v.title : null);
            // With no entity, null is passed for the time rather than calling DateFormatter.
            TextBindingAdapter.setText(this.timeText, v != null ? DateFormatter.format(v.createTime) : null);
        }
    }
}
