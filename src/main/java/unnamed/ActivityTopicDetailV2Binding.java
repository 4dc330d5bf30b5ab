/*
 * Keeps the v2 topic detail screen in step with TopicDetailV2VM. setVm and changes in the two
 * registered visibility fields set bits in mDirtyFlags and request a rebind; executeBindings takes
 * and clears the bits and redoes only the blocks their masks hit. The view model is pushed to the
 * toolbar, header, tab and footer includes through setVariable, and each include is invalidated,
 * checked, given the lifecycle owner and executed along with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.viewmodel.topic.TopicDetailV2VM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_topic_detail_v2 to TopicDetailV2VM: the view model goes down to the four includes;
 * the comment list takes the item binding, items and adapter and shows by commentsVisible, the empty
 * line by emptyCommentsVisible. Dirty bits: 0x1 commentsVisible, 0x2 emptyCommentsVisible, 0x4 the
 * view model, 0x8 a full rebind.
 */
public class ActivityTopicDetailV2Binding extends TopicDetailV2Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 the root with the toolbar (1) and footer (7) includes, 2 the app bar with
        // the header (3) and tab (4) includes, then 5 the content view, 6 the comment list and 8
        // the empty text.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_topic_detail_v2_toolbar_layout", "include_topic_detail_v2_footer_layout"},
                new int[]{1, 7},
                new int[]{R.layout.include_topic_detail_v2_toolbar_layout, R.layout.include_topic_detail_v2_footer_layout});
        sIncludes.setIncludes(2, new String[]{"include_topic_detail_v2_header_layout", "include_topic_detail_v2_tab_layout"},
                new int[]{3, 4},
                new int[]{R.layout.include_topic_detail_v2_header_layout, R.layout.include_topic_detail_v2_tab_layout});
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView emptyText;

    public ActivityTopicDetailV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityTopicDetailV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: one observer slot for each visibility field.
        super(bindingComponent, root, 2
                , (IncludeTopicDetailV2ToolbarLayoutBinding) bindings[1]
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (IncludeTopicDetailV2HeaderLayoutBinding) bindings[3]
                , (IncludeTopicDetailV2TabLayoutBinding) bindings[4]
                , (View) bindings[5]
                , (com.garvivan.forum.view.ScrollLoadRecyclerView) bindings[6]
                , (IncludeTopicDetailV2FooterLayoutBinding) bindings[7]);
        this.emptyText = (android.widget.TextView) bindings[8];
        setContainedBinding(topBar);
        setContainedBinding(header);
        setContainedBinding(tabBar);
        setContainedBinding(bottomBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar.setTag(null);
        this.contentLayout.setTag(null);
        this.commentList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask below, so the next pass redoes all blocks; the includes are
            // invalidated too.
            mDirtyFlags = 0x8L;
        }
        topBar.invalidateAll();
        header.invalidateAll();
        tabBar.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return topBar.hasPendingBindings() || header.hasPendingBindings() || tabBar.hasPendingBindings() || bottomBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((TopicDetailV2VM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable TopicDetailV2VM vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x4 also lies in every mask, so a new model redoes visibilities, include variables
            // and the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        tabBar.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableInt sends on set, from slot 0 or 1
        // counts; anything else returns false and asks for no rebind.
        if (localFieldId < 0 || localFieldId >= 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: emptyCommentsVisible.set(View.GONE) arrives as slot 1 and sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a change during this pass mark a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicDetailV2VM vm = mVm;
        // 0xd is 0x8 | 0x4 | 0x1. Continuing the example, 0x2 & 0xd = 0 and 0x2 & 0xe = 0x2, so
        // only the empty text is hidden; the list and includes are left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableInt field = vm != null ? vm.commentsVisible : null;
            // Moves the slot 0 listener to the current field, or drops it when the model is null,
            // which leaves the list VISIBLE.
            updateRegistration(0, field);
            commentList.setVisibility(field != null ? field.get() : View.VISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt field = vm != null ? vm.emptyCommentsVisible : null;
            updateRegistration(1, field);
            emptyText.setVisibility(field != null ? field.get() : View.VISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each include receives the model under BR.vm through setVariable; the returned flag
            // is not checked.
            topBar.setVariable(BR.vm, vm);
            header.setVariable(BR.vm, vm);
            tabBar.setVariable(BR.vm, vm);
            bottomBar.setVariable(BR.vm, vm);
            // With no model the adapter is not touched, so the list keeps what it had.
            if (vm != null) {
                BindingRecyclerViewAdapters.setAdapter(commentList, vm.itemBinding, vm.commentItems, vm.adapter, null, null, null);
            }
        }
        // Runs the includes' pending bindings within this pass, after they got the model.
        executeBindingsOn(topBar);
        executeBindingsOn(header);
        executeBindingsOn(tabBar);
        executeBindingsOn(bottomBar);
    }
}
