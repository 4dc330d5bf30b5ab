/*
 * Binds a TopicVideoDetailConversationVM to a reply list beneath an included toolbar. The included
 * TitleBar binding is tied to this one: invalidating, checking for pending work, setting the
 * lifecycle owner and running a pass all reach it too. Each pass sets the list's adapter from the
 * reply fields when the dirty bit is set and a view model exists, then runs the toolbar's own
 * pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.garvivan.forum.BR;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicVideoDetailConversationVM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_topic_video_conversation_layout to TopicVideoDetailConversationVM: the list shows its replies.
 */
public class FragmentTopicVideoConversationLayoutBinding extends TopicVideoDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots in all: the root at 0, the included toolbar layout at 1 placed inside the
        // root, then the list and the reply view at 2 and 3 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.video_conversation_list, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.video_conversation_reply, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentTopicVideoConversationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTopicVideoConversationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the ShapeTextView for replying, is stored by the base class but gets no value
        // from any expression here.
        super(bindingComponent, root, 0
                , (TitleBar) bindings[1]
                , (ScrollLoadRecyclerView) bindings[2]
                , (ShapeTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Registers the included binding as part of this one, so it follows this binding's passes.
        setContainedBinding(titleBar);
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
        // Cascades the invalidation so the toolbar rebinds as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding's bit is set or when the toolbar still has work of its own.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((TopicVideoDetailConversationVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable TopicVideoDetailConversationVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicVideoDetailConversationVM vm = mVm;
        if (dirtyFlags != 0) {
            if (vm != null) {
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.replyItemBinding, vm.replyItems, vm.replyAdapter, null, null, null);
            }
        }
        // Runs on every pass, even when this binding's flags were clear, so the toolbar can apply
        // its own pending changes.
        executeBindingsOn(titleBar);
    }
}
