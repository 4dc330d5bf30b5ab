/*
 * Data binding that shows a child area's name from a ChildItem and binds its selectCommand to
 * clicks on the whole row. setItem and changes inside the item's child field set bits in
 * dirtyFlags, 0x1 for a change inside the field, 0x2 for a new item and 0x4 for a full
 * invalidation, and executeBindings consumes them to refresh the name text and, only for 0x2 or
 * 0x4, the click listener.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.mine.ProvinceAreaBean;
import androidx.databinding.ObservableField;

/**
 * Binds a ChildItem to the name text and to a click on the whole row.
 */
public class ProvinceChildBinding extends ProvinceBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    
    
    @NonNull
    public final RelativeLayout rootLayout;
    
    public long dirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is childLiveData, registered by updateRegistration(0, ...) in executeBindings.
            return onChangeChildren((ObservableField<ProvinceAreaBean.Children>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeChildren(ObservableField<ProvinceAreaBean.Children> Children, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout's variable is vm, not viewModel; any other id returns false.
        if (BR.vm == variableId) {
            setItem((ChildItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ChildItem Item) {
        this.viewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    
    public ProvinceChildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: slot 0 is the RelativeLayout root and slot 1 the name text
        // passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProvinceChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and reset together under the lock, so a change made during this pass
            // leaves new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String childName = null;
        BindingCommand clickCommand = null;
        ProvinceAreaBean.Children data = null;
        ChildItem item = viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ProvinceAreaBean.Children> childLiveData = null;
            if (item != null) {
                // read item.child
                childLiveData = item.child;
            }
            // register item.childLiveData for change notifications
            updateRegistration(0, childLiveData);


            if (childLiveData != null) {
                // read data.get()
                data = childLiveData.get();
            }


            // A missing item, field or value leaves childName null, so the text is bound as null
            // rather than keeping an old name.
            if (data != null) {
                // read data.name
                childName = data.name;
            }

            // Example: a change inside the child field sets only 0x1, so the name updates,
            // clickCommand stays null and the listener is left alone because the 0x6 check below
            // fails too.
            if (((dirtyFlags & 0x6L) != 0) && (item != null)) {
                // read item.selectCommand
                clickCommand = item.selectCommand;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapter.setText(this.nameText, childName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewClickBinder.bindClickListener(this.rootLayout, clickCommand, false);
        }
    }
}
