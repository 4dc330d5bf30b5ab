/*
 * Binds a TopicVideoDetailReplyVM to a reply-detail layout: a floor-comment header (avatar,
 * nickname, content, floor/time text, master badge), a click command on the reply bar, a
 * RecyclerView of replies, and an included toolbar binding. Setting the vm or a change in an
 * observed field sets bits in a dirty mask and requests a rebind. executeBindings then reads and
 * clears that mask, and recomputes and applies only the view groups whose bits are set. Observed
 * fields are registered by slot (0 for the reply list, 2 for the floor comment), and onFieldChange
 * receives callbacks on those same slot numbers. Invalidation, pending state, lifecycle owner and
 * execution are all forwarded to the toolbar binding.
 */
package unnamed;

import com.garvivan.forum.BR;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.flyco.tablayout.SegmentTabLayout;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicUserBean;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicVideoDetailReplyVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TopicVideoDetailReplyBindingImpl extends TopicVideoDetailReplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout holds 17 bound views; slot 0 (the root) includes the toolbar layout, whose
        // binding is placed at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{8}, new int[]{R.layout.include_toolbar_layout});
        // Views 9 to 16 have ids but no expressions, so they are only mapped to array indexes for
        // the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.postTagTl, 9);
        sViewsWithIds.put(R.id.postSortTl, 10);
        sViewsWithIds.put(R.id.page_video_comment_nsv, 11);
        sViewsWithIds.put(R.id.replyReplyContainer, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.replyReplyLayout, 14);
        sViewsWithIds.put(R.id.hint, 15);
        sViewsWithIds.put(R.id.pageVedioReplyViewpager, 16);
    }

    public TopicVideoDetailReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 17-element array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public TopicVideoDetailReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can register (0, 1 and 2, as
        // handled in onFieldChange).
        super(bindingComponent, root, 3
            , (SegmentTabLayout) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (ShapeConstraintLayout) bindings[0]
            , (View) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (ShapeTextView) bindings[16]
            , (IncludeToolbarLayoutBinding) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (ShapedImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (NestedScrollView) bindings[11]
            , (ScrollLoadRecyclerView) bindings[7]
            , (SegmentTabLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so they are
        // not mapped again.
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding so that its changes and lifecycle are tied to
        // this one.
        setContainedBinding(this.toolbar);
        this.floorText.setTag(null);
        this.masterView.setTag(null);
        this.replyContent.setTag(null);
        this.replyLayout.setTag(null);
        this.replyUserImg.setTag(null);
        this.replyUserName.setTag(null);
        this.replysRecyclerView.setTag(null);
        setRootTag(root);
        // Sets every bit on first construction, so the first executeBindings applies all values,
        // including the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed: 0x10 alone is enough, because every
                // branch in executeBindings tests a mask that includes 0x10.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the contained toolbar binding still needs
        // to execute.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData expressions in the toolbar layout follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id returns false so that callers can tell
        // it was not set.
        if (BR.vm == variableId) {
            setVm((com.garvivan.forum.viewmodel.topic.TopicVideoDetailReplyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garvivan.forum.viewmodel.topic.TopicVideoDetailReplyVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // With bit 0x8 set, the masks 0x19, 0x18 and 0x1c all match, so the list, the click
            // command and the header are rebound, but the layout manager (0x10 only) is not reset.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeReplyItems((ObservableList<TopicReplyItemViewModel>) object, fieldId);
            case 1 :
                return onChangeToolbar((IncludeToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFloorComment((ObservableField<TopicCommentItemBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeToolbarLayoutBinding Toolbar, int fieldId) {
        // Only whole-object changes (BR._all) mark a flag; no branch in executeBindings tests 0x2,
        // and the toolbar is refreshed by executeBindingsOn at its end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableField reports set() as BR._all, so replacing the comment sets 0x4, which only
     * the header branch (mask 0x1c) reacts to.
     */
    public final boolean onChangeFloorComment(ObservableField<TopicCommentItemBean> FloorComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * List changes set 0x1, which matches only the 0x19 branch, so only the adapter binding is
     * reapplied.
     */
    public final boolean onChangeReplyItems(ObservableList<TopicReplyItemViewModel> ReplyItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the lock lets changes that arrive during
            // execution set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding vmReplysItemBinding = null;
        BindingCommand replyClickCommand = null;
        int floorCommentFloor = 0;
        String floorCommentToString = null;
        String strFloor = null;
        ObservableList vmReplysItems = null;
        boolean isMaster = false;
        int masterVisibility = 0;
        Long floorCommentCreateTime = null;
        BindingRecyclerViewAdapter vmReplysAdapter = null;
        Boolean floorCommentFloorMaster = null;
        TopicCommentItemBean floorCommentValue = null;
        TopicVideoDetailReplyVM vm = mVm;
        String strFloorCommentCreateTime = null;
        String strValueFloor = null;
        String floorCommentContent = null;
        TopicUserBean floorCommentUserVo = null;
        String floorCommentUserVoAvatar = null;
        String floorCommentUserVoNickname = null;
        ObservableField<TopicCommentItemBean> FloorComment = null;

        // 0x1d is the union of every mask below except 0x2 and the layout-manager-only 0x10 case,
        // so the vm is read only when at least one group needs it.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read Vm.replysAdapter
                    vmReplysAdapter = vm.adapter;
                    // read Vm.replysItems
                    vmReplysItems = vm.items;
                    // read Vm.replysItemBinding
                    vmReplysItemBinding = vm.itemBinding;
                }
                // Switches slot 0 to observe the current list, or to stop observing when vm is
                // null and the list stays null.
                updateRegistration(0, vmReplysItems);
            }

            if ((dirtyFlags & 0x18L) != 0) {

                if (vm != null) {
                    // read Vm.replyClickCommand
                    replyClickCommand = vm.replyClickCommand;
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read Vm.floorComment
                    FloorComment = vm.commentItem;
                }
                // Re-registers slot 2 on the current field, so that changes on an ObservableField
                // replaced in the vm are still observed.
                updateRegistration(2, FloorComment);


                if (FloorComment != null) {
                    // read Vm.floorComment.get()
                    floorCommentValue = FloorComment.get();
                }


                // With no comment value, floor stays 0 and the other fields stay null, so the text
                // becomes "0" and master is false.
                if (floorCommentValue != null) {
                    // read Vm.floorComment.get().content
                    floorCommentContent = floorCommentValue.content;
                    // read Vm.floorComment.get().floorMaster
                    floorCommentFloorMaster = floorCommentValue.floorMaster;
                    // read Vm.floorComment.get().createTime
                    floorCommentCreateTime = floorCommentValue.createTime;
                    // read Vm.floorComment.get().userVo
                    floorCommentUserVo = floorCommentValue.userVo;
                    // read Vm.floorComment.get().floor
                    floorCommentFloor = floorCommentValue.floor;
                }


                // read NullSafeUtils.isTrue(Vm.floorComment.get().floorMaster)
                isMaster = NullSafeUtils.isTrue(floorCommentFloorMaster);
                // read DateFormatter.format(Vm.floorComment.get().createTime)
                strFloorCommentCreateTime = DateFormatter.format(floorCommentCreateTime);
                // read String.valueOf(Vm.floorComment.get().floor)
                floorCommentToString = String.valueOf(floorCommentFloor);

                // The extra bits only go into the local copy of the mask and do not change which
                // groups are applied below.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(isMaster) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if (floorCommentUserVo != null) {
                    // read Vm.floorComment.get().userVo.nickname
                    floorCommentUserVoNickname = floorCommentUserVo.nickname;
                    // read Vm.floorComment.get().userVo.avatar
                    floorCommentUserVoAvatar = floorCommentUserVo.avatar;
                }


                // read NullSafeUtils.isTrue(Vm.floorComment.get().floorMaster) ? View.VISIBLE : View.GONE
                masterVisibility = ((isMaster) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/reply_floor_tip
                strFloor = floorText.getResources().getString(R.string.reply_floor_tip);

                // read String.format(@string/reply_floor_tip, floor, DateFormatter.format(Vm.floorComment.get().createTime))
                strValueFloor = String.format(strFloor, floorCommentToString, strFloorCommentCreateTime);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
                com.garvivan.forum.entity.topic.TopicCommentItemBean.class.getClass();
        }
        // For example, with floor 3 the floor text is String.format(reply_floor_tip, "3",
        // formatted createTime), and a floorMaster of null or false hides masterView with GONE.
        if ((dirtyFlags & 0x1cL) != 0) {
                TextBindingAdapter.setText(this.floorText, strValueFloor);
            this.masterView.setVisibility(masterVisibility);
                TextBindingAdapter.setText(this.replyContent, floorCommentContent);
                // Falls back to the default head mipmap when the avatar is missing.
                ImageLoader.loadImage(this.replyUserImg, floorCommentUserVoAvatar, R.mipmap.ic_head_default);
                TextBindingAdapter.setText(this.replyUserName, floorCommentUserVoNickname);
        }
        // The click command is rebound only when the vm changes or on full invalidation, because
        // it is read straight from the vm and not observed.
        if ((dirtyFlags & 0x18L) != 0) {
                ViewClickBinder.bindClickListener(this.replyLayout, replyClickCommand, false);
        }
        // The layout manager is set only on full invalidation, so vm or list updates do not
        // replace it.
        if ((dirtyFlags & 0x10L) != 0) {
                ImageViewBinder.setLayoutManager(this.replysRecyclerView, LayoutManagerFactory.linear());
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // Sets the item binding, the observable list and the vm-supplied adapter together;
                // the three nulls leave the optional item-id, view-holder and diff settings unset.
                BindingRecyclerViewAdapters.setAdapter(this.replysRecyclerView, vmReplysItemBinding, vmReplysItems, vmReplysAdapter, null, null, null);
        }
        // Runs the toolbar's pending bindings last, after this binding's own views are applied.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.replysItems
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): vm.floorComment
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): floorComment.floorMaster ? View.VISIBLE : View.GONE (false)
        flag 6 (0x40L): floorComment.floorMaster ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
