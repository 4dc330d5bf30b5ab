/*
 * Binds one game row of the topic post picker. executeBindings reads the GamePickEvent's
 * observable entity field, loads the game's portrait image into the cover (a placeholder when it
 * is absent), puts the game's name into the text, and binds the event's itemClick to the whole
 * row. setVm and onFieldChange only mark bits in mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears those bits under the lock, then refreshes only the parts whose bits are set.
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
import com.garvivan.forum.entity.topic.TopicSearchGameBean;

/**
 * Binds a GamePickEvent (BR.vm), a game to insert into a topic: cover and name.
 * Bits 0x1 up are the observed fields in order, then the item, then a full refresh.
 */
public class ItemTopicPostSelectGameBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView nameText;
    @Nullable
    public GamePickEvent mVm;
    /**
     * Every bit is set here until the constructor's invalidateAll narrows the value to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemTopicPostSelectGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemTopicPostSelectGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the entity field, which is local field 0.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.coverImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 alone passes both masks in executeBindings, so a
            // full refresh redraws the views and rebinds the click.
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
            setVm((GamePickEvent) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable GamePickEvent vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x2 falls in both the 0x7 and 0x6 masks, so a new event redraws the views and also
            // rebinds the row click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) of local field 0, the entity field, counts. That
        // always sets bit 1L << 0 = 0x1, and any other change returns false.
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
            mDirtyFlags = 0;
        }
        GamePickEvent vm = mVm;
        // 0x7 matches an entity change (0x1), a new event (0x2) or a full refresh (0x4). For
        // example, setting a new bean into entity marks only 0x1, so the cover and name are
        // redrawn while the click block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<TopicSearchGameBean> field0 = vm != null ? vm.entity : null;
            // Registration happens on each pass, so a new event's entity field replaces the old
            // one as watched field 0. A null vm leaves nothing registered.
            updateRegistration(0, field0);
            TopicSearchGameBean v = field0 != null ? field0.get() : null;
            // hasGame guards the chain of nulls. When it is false, the image source is null, so
            // the placeholder shows, and the name is set to null.
            boolean hasGame = v != null && v.game != null;
            ImageLoader.loadImage(this.coverImage, hasGame && v.game.portraitImage != null ? v.game.portraitImage.src : null, R.drawable.resource_default_placeholder);
            TextBindingAdapter.setText(this.nameText, hasGame ? v.game.name : null);
        }
        // The click depends only on the event itself, not on its entity, so 0x6 leaves out the
        // entity bit 0x1.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewClickBinder.bindClickListener(this.rootLayout, vm != null ? vm.itemClick : null, false);
        }
    }
}
