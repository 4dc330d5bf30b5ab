/*
 * Data-binding class that shows a plate item's title in a shape text view and attaches the item's
 * click command to it. Setters and field callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes the values
 * into the view. The item's plateData observable is registered as field slot 0, so its changes
 * come back through onFieldChange.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvivan.forum.BR;

public class CirclePlatesItemBinding extends CirclePlatesItemBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 item.plateData, 0x2 item, 0x4 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x4 alone passes both
                // the 0x7 and 0x6 masks in executeBindings.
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
        // Only the vm variable is accepted; any other id leaves the binding untouched and returns
        // false.
        if (BR.vm == variableId) {
            setItem((PlateItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the item's plateData; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ObservableField<com.garvivan.forum.entity.topic.CirclePlatesItemBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeData(ObservableField<com.garvivan.forum.entity.topic.CirclePlatesItemBean> Data, int fieldId) {
        // Only a whole-object change marks item.plateData dirty; other field ids report no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public CirclePlatesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the single bound view from the root before delegating to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CirclePlatesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            ,(com.garvivan.forum.view.supertext.shape.ShapeTextView) bindings[0]
            );
        // Clears the view's tag after mapping, then tags the root and schedules the first full
        // bind.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the flags together under the lock means a change arriving
            // mid-bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvivan.forum.entity.topic.CirclePlatesItemBean data = null;
        PlateItemViewModel item = mItem;
        java.lang.String dataTitle = null;
        ObservableField<com.garvivan.forum.entity.topic.CirclePlatesItemBean> dataDataGet = null;
        BindingCommand itemOnClickCommand = null;

        // Mask 0x7 covers a data, item or full-invalidate change; with a null item every read
        // below is skipped and the title is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.plateData
                    dataDataGet = item.plateData;
                }
            // Runs even when the observable is null, keeping slot 0 matched to the current item's
            // plateData so later changes reach onFieldChange.
            updateRegistration(0, dataDataGet);


                if (dataDataGet != null) {
                    // read item.plateData.get()
                    data = dataDataGet.get();
                }


                if (data != null) {
                    // read item.plateData.get().title
                    dataTitle = data.title;
                }
                // The click command depends only on the item, so a plateData-only change (flags
                // 0x1, and 0x1 & 0x6 == 0) leaves the listener as it was.
                if((dirtyFlags & 0x6L) != 0) {
                    if(item != null) {
                        // read item.onClickCommand
                        itemOnClickCommand = item.onClickCommand;
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.textView, dataTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewClickBinder.bindClickListener(this.textView, itemOnClickCommand, false);
        }
    }
    /**
     * Sets bit 0x2, which passes both masks, so the title and the click listener are rebound on
     * the next pass.
     */
    public  void setItem(@Nullable PlateItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
