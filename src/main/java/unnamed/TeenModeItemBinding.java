/*
 * Data-binding class that fills two text views from a teen-mode item's bean. Setters and field
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings snapshots and
 * clears the bits under the lock, reads the item's entity observable and writes the bean's title
 * and content. That observable is registered as field slot 0, so its changes arrive through
 * onFieldChange. No click listener is bound.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvivan.forum.BR;

/**
 * Binds a TeenItem's data title and content to two text views.
 */
public class TeenModeItemBinding extends TeenModeItemBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 item.data, 0x2 item, 0x4 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.LinearLayout teenModeLayout;
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because 0x4 alone passes the single 0x7 mask used in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; other ids return false with nothing changed.
        if (BR.vm == variableId) {
            setItem((TeenItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the item's entity; other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ObservableField<com.garvivan.forum.entity.mine.TeenModeItemBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeData(ObservableField<com.garvivan.forum.entity.mine.TeenModeItemBean> Data, int fieldId) {
        // Only a whole-object change marks the data dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public TeenModeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views from the root: the layout at index 0 and two text views at indexes 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TeenModeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears tags on both text views and the layout after mapping, then tags the root and
        // schedules the first full bind.
        this.textView.setTag(null);
        this.contentView.setTag(null);
        this.teenModeLayout = (android.widget.LinearLayout) bindings[0];
        this.teenModeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the flags in one locked step keeps changes made mid-bind for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvivan.forum.entity.mine.TeenModeItemBean data = null;
        TeenItem item = mItem;
        java.lang.String dataTitle = null;
        ObservableField<com.garvivan.forum.entity.mine.TeenModeItemBean> dataDataGet = null;
        java.lang.String dataContent = null;

        // Any of the three flags rebinds both texts; with a null item or null bean both views
        // receive null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.entity
                    dataDataGet = item.entity;
                }
            // Runs even for a null observable, so slot 0 always tracks the current item's entity.
            updateRegistration(0, dataDataGet);


                if (dataDataGet != null) {
                    // read item.data.get()
                    data = dataDataGet.get();
                }


                if (data != null) {
                    // read item.data.get().title
                    dataTitle = data.title;
                    // read item.data.get().content
                    dataContent = data.content;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.textView, dataTitle);
            // Title and content always update together, since both sit under the same 0x7 mask.
            TextViewBindingAdapter.setText(this.contentView, dataContent);
        }
    }
    /**
     * Sets bit 0x2 so the next pass rereads the entity and refreshes both text views.
     */
    public  void setItem(@Nullable TeenItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
