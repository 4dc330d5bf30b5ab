/*
 * Binds the message screen's views to a MessageVM using a dirty-bit scheme. Setters and observable
 * callbacks OR bits into mDirtyFlags under the object lock and schedule a rebind. executeBindings
 * later takes and clears those bits, rereads only the view-model parts whose bits are set, and
 * pushes text, visibility, click commands and the list adapter into the views. Observables are
 * registered by local id inside executeBindings and reported back through onFieldChange, which
 * sets the matching bit. The toolbar, empty and network-error layouts are included bindings that
 * are invalidated, queried, given the lifecycle owner and executed together with this one.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garvivan.forum.entity.message.MessageNumberBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.main.MessageVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MessageFragmentBinding extends FragmentMessageBinding  {

    /**
     * Include table filled in the static block; it tells mapBindings which slots receive included
     * layout bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1 message counts, 0x2 item list, 0x4 top layout visibility, 0x8 empty
     * visibility, 0x10/0x20/0x40 the included bindings, 0x80 the view model, 0x100 full
     * invalidation. Starts at -1, all bits set, but the constructor's invalidateAll replaces it
     * with 0x100.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mRootLayout;
    static {
        // The slot count 20 matches the size passed to mapBindings, covering indices 0 to 19.
        sIncludes =new ViewDataBinding.IncludedLayouts(20);
        // The root view in slot 0 includes the toolbar into slot 12 and the network-error layout
        // into slot 14; the name, slot and layout arrays line up by position.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout", "layout_net_error"}, new int[]{12, 14},
                new int[]{R.layout.include_toolbar_layout, R.layout.layout_net_error});
        // The empty-state layout is included inside the view at slot 10, the refresh layout, and
        // lands in slot 13.
        sIncludes.setIncludes(10, new String[]{"include_message_empty_layout"}, new int[]{13}, new int[]{R.layout.include_message_empty_layout});
        sViewsWithIds=new SparseIntArray();
        // Views with ids but no expressions take slots 15 to 19, so the array constructor can hand
        // them to the superclass.
        sViewsWithIds.put(R.id.clMessageFollow, 15);
        sViewsWithIds.put(R.id.clMessageCommentReply, 16);
        sViewsWithIds.put(R.id.imgMessageCommentReplyDelete, 17);
        sViewsWithIds.put(R.id.imgMessageCollectLikeDelete, 18);
        sViewsWithIds.put(R.id.imgMessageFansAtDelete, 19);
    }

    public MessageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 20-slot array, then delegates to the array
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing discards any other pending bits; every mask tested in
        // executeBindings contains 0x100, so the next pass recomputes every value.
        synchronized(this) {
            // 0x100 also triggers the one-time layout manager setup
            mDirtyFlags = 256L;
        }
        // Included layouts are invalidated as well, so they rebind when executeBindingsOn reaches
        // them.
        titleBar.invalidateAll();
        emptyView.invalidateAll();
        networkError.invalidateAll();

        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    public MessageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // The 7 is the number of local observable ids handled in onFieldChange, 0 to 6; the casts
        // follow the slot layout set up by sIncludes and sViewsWithIds.
        super(bindingComponent, root, 7,
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[16], (AppCompatTextView) bindings[15],
                (ShapeTextView) bindings[3], (ImageView) bindings[2],
                (EmptyLayoutBinding) bindings[13], (NetErrorLayoutBinding) bindings[14],
                (RecyclerView) bindings[11], (TwinklingRefreshLayout) bindings[10],
                (TitleBar) bindings[12], (ShapeTextView) bindings[7], (ShapeTextView) bindings[9],
                (ImageView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[19],
                (ShapeTextView) bindings[5]);
        // Clears the tags that mapBindings used to locate these views.
        commentLayout.setTag(null);
        followLayout.setTag(null);
        likeCollectLayout.setTag(null);
        topLayout.setTag(null);
        topTextView.setTag(null);
        topImageView.setTag(null);
        // Links each included binding to this parent as a child binding.
        setContainedBinding(emptyView);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setContainedBinding(networkError);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        setContainedBinding(titleBar);
        followCountView.setTag(null);
        commentCountView.setTag(null);
        likeCollectCountView.setTag(null);
        // Tags the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x100 and schedules the first full bind.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or any included binding reports
        // pending bindings; the lock guards only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if(titleBar.hasPendingBindings()) {
            return true;
        }
        if(emptyView.hasPendingBindings()) {
            return true;
        }
        if(networkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of the vm variable
        if (BR.vm == variableId) {
            setVm((MessageVM) variable);
        }
        else {
            // Any other variable id is rejected by returning false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable MessageVM Vm) {
        // Marks bit 0x80 so every value derived from the view model is reread, notifies property 4
        // and schedules a rebind; the views change only when executeBindings runs.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all three included bindings so they observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        networkError.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId)         {
        // Routes a change callback by local id: 0 to 3 are the view-model observables registered
        // in executeBindings, 4 to 6 the included layouts. Returning true makes the base class
        // schedule a rebind; an unknown id returns false.
        switch (localFieldId)         {
            case 0 :
                return onChangeVmMessageNumber((ObservableField) object, fieldId);
            case 1 :
                return onChangeVmItems((ObservableList) object, fieldId);
            case 2 :
                return onChangeVmTopVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmEmptyVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeIncludeNetError((NetErrorLayoutBinding) object, fieldId);
            case 5 :
                return onChangeIncludeToolbar((TitleBar) object, fieldId);
            case 6 :
                return onChangeIncludeEmpty((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmMessageNumber(ObservableField<MessageNumberBean> VmMessageNumber, int fieldId) {
        // Each handler sets its bit only when fieldId is 0, the whole-object change id; any other
        // property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmItems(ObservableList<TaggedViewModel> VmItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTopVisibility(ObservableInt VmTopVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmEmptyVisibility(ObservableInt VmEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeNetError(NetErrorLayoutBinding IncludeNetError, int fieldId) {
        // Bits 0x10, 0x20 and 0x40 are not tested in executeBindings; setting them only makes
        // hasPendingBindings true, so a pass runs and re-executes the included bindings at its
        // end.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeToolbar(TitleBar IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeEmpty(EmptyLayoutBinding IncludeEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means a change arriving mid-pass sets fresh bits
        // and gets its own later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so every block below sees the same instance.
        MessageVM vm = mVm;
        String likeCollectText = null;
        String followText;
        int topVisibility;
        BindingCommand onClickComment;
        BindingCommand onClickLikeCollect;
        BindingCommand onClickFollow;
        BindingCommand onClickTopImage;
        int emptyVisibility;
        BindingRecyclerViewAdapter adapter;
        BindingCommand onScrollToTopCommand;
        int likeCollectVisibility;
        ObservableList items;
        ItemBinding itemBinding;
        int followVisibility;
        BindingCommand onLoadMoreCommand;
        BindingCommand onRefreshCommand;
        int commentVisibility;
        String commentText;

        // 0x18f is the union of the view-model, invalidation and observable bits; if none is set,
        // every value stays null or 0 and only the included bindings run.
        if ((dirtyFlags & 0x18fL) != 0) {
            long messageNumberFlags = dirtyFlags & 0x181L;
            if (messageNumberFlags != 0) {
                ObservableField<MessageNumberBean> messageNumber;
                if (vm != null) {
                    messageNumber = vm.numberData;
                } else {
                    messageNumber = null;
                }
                // Registering under id 0 routes later changes of numberData to
                // onChangeVmMessageNumber; passing null when there is no view model drops any
                // earlier registration.
                updateRegistration(0, messageNumber);
                MessageNumberBean bean;
                if (messageNumber != null) {
                    bean = messageNumber.get();
                } else {
                    bean = null;
                }
                int follow;
                int likeCollect;
                int comment;
                // A missing bean counts as zero for all three counters.
                if (bean != null) {
                    follow = bean.follow;
                    likeCollect = bean.likeCollect;
                    comment = bean.comment;
                } else {
                    likeCollect = 0;
                    comment = 0;
                    follow = 0;
                }
                // Example: follow 3 gives text "3" and VISIBLE; follow 0 gives "0" and GONE, and a
                // negative count is hidden too.
                boolean hasFollow = follow > 0;
                followText = String.valueOf(follow);
                likeCollectText = String.valueOf(likeCollect);
                boolean hasLikeCollect = likeCollect > 0;
                commentText = String.valueOf(comment);
                boolean hasComment = comment > 0;
                if (messageNumberFlags != 0) {
                    dirtyFlags |= hasFollow ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= hasLikeCollect ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= hasComment ? 0x1000L : 0x800L;
                }
                commentVisibility = View.GONE;
                followVisibility = hasFollow ? View.VISIBLE : View.GONE;
                likeCollectVisibility = hasLikeCollect ? View.VISIBLE : View.GONE;
                if (hasComment) {
                    commentVisibility = View.VISIBLE;
                }
            } else {
                // These placeholders are never applied, because the counter updates below are
                // guarded by the same 0x181 mask.
                followText = null;
                likeCollectText = null;
                commentText = null;
                commentVisibility = 0;
                likeCollectVisibility = 0;
                followVisibility = 0;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // Items, item binding and adapter are reloaded together when the list changes or
                // the view model is replaced; only items is observed, under id 1.
                if (vm != null) {
                    items = vm.items;
                    itemBinding = vm.itemBinding;
                    adapter = vm.adapter;
                } else {
                    adapter = null;
                    items = null;
                    itemBinding = null;
                }
                updateRegistration(1, items);
            } else {
                adapter = null;
                items = null;
                itemBinding = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableInt topVisibilityField;
                if (vm != null) {
                    topVisibilityField = vm.unreadVisible;
                } else {
                    topVisibilityField = null;
                }
                // Observed under id 2; without a view model the value stays 0, which equals
                // View.VISIBLE, so the top layout is shown.
                updateRegistration(2, topVisibilityField);
                if (topVisibilityField != null) {
                    topVisibility = topVisibilityField.get();
                } else {
                    topVisibility = 0;
                }
            } else {
                topVisibility = 0;
            }
            // Commands are plain fields of the view model, so they are reread only when the view
            // model changes or on full invalidation; with no view model every command is null.
            if ((dirtyFlags & 0x180L) != 0 && vm != null) {
                onClickFollow = vm.followCommand;
                onLoadMoreCommand = vm.loadMoreCommand;
                onScrollToTopCommand = vm.scrollToTopCommand;
                onClickLikeCollect = vm.likeCollectionCommand;
                onClickTopImage = vm.markAllReadCommand;
                onRefreshCommand = vm.refreshCommand;
                onClickComment = vm.commentCommand;
            } else {
                onClickLikeCollect = null;
                onClickComment = null;
                onClickTopImage = null;
                onClickFollow = null;
                onLoadMoreCommand = null;
                onScrollToTopCommand = null;
                onRefreshCommand = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableInt emptyVisibilityField;
                if (vm != null) {
                    emptyVisibilityField = vm.emptyVisible;
                } else {
                    emptyVisibilityField = null;
                }
                // Same pattern as the top layout: observed under id 3, and 0, visible, when there
                // is no view model.
                updateRegistration(3, emptyVisibilityField);
                if (emptyVisibilityField != null) {
                    emptyVisibility = emptyVisibilityField.get();
                } else {
                    emptyVisibility = 0;
                }
            } else {
                emptyVisibility = 0;
            }
        } else {
            // None of these defaults reach a view, because every update below is guarded by a mask
            // that is a subset of 0x18f.
            onClickLikeCollect = null;
            onClickComment = null;
            onScrollToTopCommand = null;
            onClickTopImage = null;
            onClickFollow = null;
            onRefreshCommand = null;
            onLoadMoreCommand = null;
            followText = null;
            commentText = null;
            itemBinding = null;
            items = null;
            adapter = null;
            emptyVisibility = 0;
            commentVisibility = 0;
            followVisibility = 0;
            topVisibility = 0;
            likeCollectVisibility = 0;
        }

        // Click listeners and the refresh and load-more commands are rebound only on the commands
        // mask, so a null view model binds null commands.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewClickBinder.bindClickListener(commentLayout, onClickComment, false);
            ViewClickBinder.bindClickListener(followLayout, onClickFollow, false);
            ViewClickBinder.bindClickListener(likeCollectLayout, onClickLikeCollect, false);
            ViewClickBinder.bindClickListener(topTextView, onScrollToTopCommand, false);
            ViewClickBinder.bindClickListener(topImageView, onClickTopImage, false);
            RefreshCommandBinder.bind(refreshLayout, onRefreshCommand, onLoadMoreCommand);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.topLayout.setVisibility(topVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Visibility is set on the included empty layout's root view, not on a view of this
            // layout.
            emptyView.getRoot().setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only after invalidateAll, since setVm sets 0x80 alone; a new view model keeps
            // the existing layout manager.
            recyclerView.setLayoutManager(LayoutManagerFactory.linear().create(recyclerView));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Rebinds the adapter from the three list values read above; the remaining arguments
            // are null.
            BindingRecyclerViewAdapters.setAdapter(recyclerView, itemBinding, items, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Each counter shows its number as text, with visibility taken from whether it is
            // above zero.
            TextBindingAdapter.setText(this.followCountView, followText);
            this.followCountView.setVisibility(followVisibility);
            TextBindingAdapter.setText(this.commentCountView, commentText);
            this.commentCountView.setVisibility(commentVisibility);
            TextBindingAdapter.setText(this.likeCollectCountView, likeCollectText);
            this.likeCollectCountView.setVisibility(likeCollectVisibility);
        }
        // Included bindings run last, after this layout's views are updated, on every pass whether
        // or not any bit was set.
        executeBindingsOn(titleBar);
        executeBindingsOn(emptyView);
        executeBindingsOn(networkError);
    }
}
