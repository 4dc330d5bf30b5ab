/*
 * Binds the topic reply screen and its included toolbar binding to a TopicReplyVM. The constructor
 * fills 16 binding slots from the root, passes the views to the superclass, clears their tags and
 * schedules a first pass. A single dirty bit, 0x1, stands for everything: setVm, invalidateAll and
 * a change in any of the three registered observables all set it. executeBindings then rewrites
 * every bound view and finishes with the toolbar's own pass. Every read or write of mDirtyFlags is
 * synchronized on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.flyco.tablayout.SegmentTabLayout;
import com.garvivan.forum.BR;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicReplyVM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds activity_topic_reply to TopicReplyVM: the comment's author, time, text and like count, the replies' list,
 * the content or the deleted-comment text by the view model's visibilities, and the like command.
 */
public class ActivityTopicReplyBinding extends TopicReplyBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 16 binding slots. Slot 0, the root, includes include_toolbar_layout, and
        // that include's binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{1},
                new int[]{com.garvivan.forum.R.layout.include_toolbar_layout});
        // Maps each view id to its slot in the bindings array, so slots 2 to 15 are found by id.
        // The order here must match the cast order in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_content, 2);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_scroll, 3);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_top, 4);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_avatar, 5);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_nickname, 6);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_time, 7);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_comment, 8);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_text, 9);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_tabs, 10);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_list, 11);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_empty, 12);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_sticky_tabs, 13);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_bar, 14);
        sViewsWithIds.put(com.garvivan.forum.R.id.topic_reply_like, 15);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x1. No
     * other bit is used.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityTopicReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the 16-slot array: slot 0 is the root, slot 1 is
        // the toolbar binding, and slots 2 to 15 follow sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityTopicReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots, matching registrations 0, 1 and 2 in
        // executeBindings. Each cast reads the slot given in sViewsWithIds, so moving an id means
        // changing both places.
        super(bindingComponent, root, 3
                , (TitleBar) bindings[1]
                , (FrameLayout) bindings[2]
                , (NestedScrollView) bindings[3]
                , (LinearLayout) bindings[4]
                , (ShapedImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (SegmentTabLayout) bindings[10]
                , (ScrollLoadRecyclerView) bindings[11]
                , (TextView) bindings[12]
                , (SegmentTabLayout) bindings[13]
                , (ShapeTextView) bindings[14]
                , (TextView) bindings[15]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Registers the toolbar binding as a child of this one, so it takes part in this binding's
        // passes.
        setContainedBinding(titleBar);
        // Clears the tags the framework used to locate views during mapping, so those view tags
        // are free again.
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
        setRootTag(root);
        // Schedules the first full pass, so views show the view model's state once it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the single bit already means rebind everything.
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, otherwise its views would keep stale values.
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
        // Reports pending work if either this binding or the toolbar still has some.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((TopicReplyVM) variable);
            return true;
        }
        // Any other variable id is refused with false, and the view model stays as it was.
        return false;
    }

    @Override
    public void setVm(@Nullable TopicReplyVM vm) {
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
        // Forwards the owner so the included toolbar observes with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any change of an observable read below runs the whole pass again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Ignores which slot and field changed. Returning true tells the framework to schedule
            // a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears under the lock, so a change arriving mid-pass sets a fresh bit and
            // causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicReplyVM vm = mVm;
        if (dirtyFlags != 0) {
            // Each updateRegistration swaps the observable watched in its slot. Passing null when
            // vm is null drops the old subscription, so a discarded view model no longer triggers
            // passes.
            updateRegistration(0, vm != null ? vm.topicComment : null);
            updateRegistration(1, vm != null ? vm.contentVisibility : null);
            updateRegistration(2, vm != null ? vm.emptyVisibility : null);
            // When vm is null or the comment is unset, comment is null and the five comment views
            // keep whatever they showed before.
            TopicCommentItemBean comment = vm != null ? vm.topicComment.get() : null;
            if (comment != null) {
                // A null userVo gives a null image source, and the loader falls back to
                // icon_header_default.
                ImageLoader.loadImage(avatarImage, comment.userVo != null ? comment.userVo.avatar : null, com.garvivan.forum.R.drawable.icon_header_default);
                TextViewBindingAdapter.setText(nicknameText, comment.userVo != null ? comment.userVo.nickname : null);
                // A null createTime leaves the time text empty rather than formatting it.
                TextViewBindingAdapter.setText(timeText, comment.createTime != null ? DateFormatter.formatTime(comment.createTime) : null);
                TextViewBindingAdapter.setText(contentText, comment.content);
                // The count becomes plain text, for example a likeCount of 0 shows "0".
                TextViewBindingAdapter.setText(likeText, String.valueOf(comment.likeCount));
            }
            // Without a view model the scroll content shows and the empty view stays hidden.
            scrollView.setVisibility(vm != null ? vm.contentVisibility.get() : View.VISIBLE);
            emptyView.setVisibility(vm != null ? vm.emptyVisibility.get() : View.GONE);
            ViewClickBinder.bindClickListener(likeText, vm != null ? vm.likeCommand : null, false);
            if (vm != null) {
                // The adapter is only set while a view model exists. With vm null the list keeps
                // its previous adapter and items.
                BindingRecyclerViewAdapters.setAdapter(recyclerView, vm.itemBinding, vm.items, vm.adapter, null, null, null);
            }
        }
        // Runs the toolbar's bindings after this binding's own views, on every pass, even when
        // dirtyFlags was 0.
        executeBindingsOn(titleBar);
    }
}
