/*
 * Data binding for a topic conversation screen. It maps a recycler view, a content view, a reply
 * button and an included toolbar, and feeds the recycler from TopicConversationVM. The toolbar
 * (local id 0) and vm.observableList (local id 1) are watched, and their changes set bits in
 * mDirtyFlags under the lock before requestRebind leads to executeBindings. That pass sets a
 * linear layout manager on a full bind. Whenever the list, the vm or a full bind is flagged, it
 * passes the vm's item binding, list and adapter to BindingRecyclerViewAdapters.setAdapter, then
 * runs the toolbar's bindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicConversationVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TopicConversationBinding extends TopicConversationBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    public long mDirtyFlags = -1L;

    static {
        // Five slots: 0 is the root, slot 1 is the view holding the toolbar include, which lands
        // in slot 3, and slot 4 is the reply button found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"include_toolbar_layout"}, new int[]{3}, new int[]{R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reply_button, 4);
    }

    public TopicConversationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TopicConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local field ids, matching the two cases of onFieldChange.
        super(bindingComponent, root, 2
            , (ScrollLoadRecyclerView) bindings[2]
            , (ShapeConstraintLayout) bindings[1]
            , (ShapeTextView) bindings[4]
            , (IncludeToolbarLayoutBinding) bindings[3]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks tested in executeBindings, so this one bit reruns the
                // adapter setup and the layout manager assignment.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        titleBar.setLifecycleOwner(lifecycle_owner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of the view model
        if (BR.vm == variableId) {
            setVm((TopicConversationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable TopicConversationVM vm) {
        this.mVm = vm;
            synchronized(this) {
                    // 0x4 makes executeBindings reread all three vm fields and move the list
                    // registration to the new vm's list.
                    mDirtyFlags |= 0x4L;
            }
            // Notifies property listeners for that id before the rebind is requested.
            notifyPropertyChanged(4);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmItems((ObservableList) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeToolbar(IncludeToolbarLayoutBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmItems(ObservableList<TopicReplyItemViewModel> vmItems, int fieldId) {
        // Only fieldId 0 sets 0x2, which makes the next pass call setAdapter again with the
        // current list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        TopicConversationVM vm = mVm;
        ObservableList<TopicReplyItemViewModel> vmItems = null;
        ItemBinding vmItemBinding = null;
        BindingRecyclerViewAdapter vmAdapter = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a change made during this pass sets new
            // bits and triggers another pass.
            mDirtyFlags = 0;
        }

        // 0xe covers the list, vm and full-bind bits, so a toolbar-only change (0x1) skips the
        // read and the adapter call. Example: setVm alone gives 0x4. 0x4 & 0xe is non-zero, so the
        // fields are read, while 0x4 & 0x8 is 0, so the layout manager is left as is.
        if ((dirtyFlags & 0xeL) != 0) {

                    // itemBinding and adapter are plain fields and are not registered, so
                    // replacing them on the vm shows only after setVm or invalidateAll.
                    if (vm != null) {
                        // read vm.observableList
                        vmItems = vm.observableList;
                        // read vm.itemBinding
                        vmItemBinding = vm.itemBinding;
                        // read vm.adapter
                        vmAdapter = vm.adapter;
                    }
                    // Called with null when vm is null, which drops the registration on any
                    // earlier list.
                    updateRegistration(1, vmItems);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the full-bind bit reaches here, so the layout manager is created once per
            // invalidateAll rather than on each list change.
            ImageViewBinder.setLayoutManager(this.recyclerView, LayoutManagerFactory.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no vm, the first three values are all null. The three trailing nulls leave the
            // remaining optional arguments unset.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmItemBinding, vmItems, vmAdapter, null, null, null);
        }
            ViewDataBinding.executeBindingsOn(this.titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): vm.items
        flag 2 (0x4L): vm
        flag 3 (0x8L): initial binding
        flag mapping end*/
}
