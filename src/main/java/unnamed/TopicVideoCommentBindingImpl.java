/*
 * Binds a TopicVideoCommentVM to the video topic comment page. Views are found once by mapBindings
 * into an eight-slot array. The view model's observables are registered under local ids, and a
 * change in one sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes those
 * bits, recomputes only the values whose mask they hit, and writes them to the views. It then
 * hands the view model to the included header and footer bindings and runs their passes last.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.viewmodel.topic.TopicVideoCommentVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TopicVideoCommentBindingImpl extends TopicVideoCommentBinding {
    /**
     * Eight binding slots; the footer include hangs off slot 0 (the root) and lands in slot 6, and
     * the header include hangs off slot 2 and lands in slot 5, which is what the second
     * constructor's casts expect.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows this to bit 128
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views that only this class touches: the root, the container of the header include, and the
     * comment count text in slot 3.
     */
    @NonNull
    public final ShapeConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat footerLayout;
    @NonNull
    public final AppCompatTextView commentCountText;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_topic_video_comment_footer_layout"}, new int[]{6}, new int[]{R.layout.include_topic_video_comment_footer_layout});
        sIncludes.setIncludes(2, new String[]{"include_topic_video_comment_header_layout"}, new int[]{5}, new int[]{R.layout.include_topic_video_comment_header_layout});
        sViewsWithIds = new SparseIntArray();
        // The nested scroll view has an id but no expression, so it is mapped by id into slot 7.
        sViewsWithIds.put(R.id.comment_nested_scroll, 7);
    }

    public TopicVideoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public TopicVideoCommentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Reserves six local observable ids, 0 to 5, and passes slots 4, 7, 5, 6 and 1 to the base
        // class, which also stores three of them under a second name.
        super(bindingComponent, view, 6, (ScrollLoadRecyclerView) bindings[4], (NestedScrollView) bindings[7], (IncludeTopicVideoCommentHeaderLayoutBinding) bindings[5], (IncludeTopicVideoCommentFooterLayoutBinding) bindings[6], (AppCompatImageView) bindings[1]);
        // Clears the tag each view carried from the layout once mapBindings has placed it.
        this.commentList.setTag(null);
        // Links the included bindings to this one, so their rebinds run from executeBindingsOn at
        // the end of executeBindings.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        this.rootLayout = (ShapeConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayoutCompat) bindings[2];
        this.footerLayout.setTag(null);
        this.commentCountText = (AppCompatTextView) bindings[3];
        this.commentCountText.setTag(null);
        this.pagerToggleImage.setTag(null);
        setRootTag(view);
        // Forces a first full pass; the layout manager is set only under bit 128, so without this
        // it would never be set.
        invalidateAll();
    }

    /**
     * Sets only bit 128, which every mask in executeBindings() contains, so the next pass rebinds all views; the
     * included bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any bit is set here or either included binding has work of its own; the flags are
     * read under the same lock executeBindings uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else if (this.footerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id to the handler that sets its bit: 0 list visibility (bit 1), 2 topic
        // detail (bit 4), 3 progress visibility (bit 8) and 4 comments (bit 16); ids 1 and 5 set
        // bits 2 and 32. A true return makes the library request a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeCountObservable((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeHeaderViewModel((IncludeTopicVideoCommentFooterLayoutBinding) object, fieldId);
            case 2:
                return this.onChangeTopicDetail((ObservableField) object, fieldId);
            case 3:
                return this.onChangeCommentCount((ObservableInt) object, fieldId);
            case 4:
                return this.onChangeCommentList((ObservableList) object, fieldId);
            case 5:
                return this.onChangeFooterViewModel((IncludeTopicVideoCommentHeaderLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner on to both included bindings so their observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0, the id a whole-object change is reported with, sets a bit; any other id
     * returns false and no rebind is requested.
     */
    public final boolean onChangeFooterViewModel(IncludeTopicVideoCommentHeaderLayoutBinding FooterViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeHeaderViewModel(IncludeTopicVideoCommentFooterLayoutBinding HeaderViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 16 is in mask 208, so a change to the comment list reruns setAdapter on commentList.
     */
    public final boolean onChangeCommentList(ObservableList<TopicCommentVM> CommentList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 1 is only in mask 193, so a list-visibility change reapplies commentList's visibility
     * and nothing else, because the masks 192, 196, 200 and 208 ignore it.
     */
    public final boolean onChangeCountObservable(ObservableInt CountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 is in mask 196, so a new topic detail rebuilds the comment count text.
     */
    public final boolean onChangeTopicDetail(ObservableField<TopicDetailBean> TopicDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 8 is in mask 200, which reads progressVisibility and applies it to footerLayout.
     */
    public final boolean onChangeCommentCount(ObservableInt CommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only BR.vm is accepted; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.setViewModel((TopicVideoCommentVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 64 is in every mask in executeBindings(), so a new view model refreshes every view. Id 4 is the same
     * id setVariable accepts.
     */
    public void setViewModel(@Nullable TopicVideoCommentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int commentListListVisibility = 0;
        BindingCommand viewModelPagerToggleClick = null;
        // These values keep their defaults of 0 or null when the view model, its field or the bean
        // is null, so a missing topic detail shows a count of 0.
        int livAllCommentTopicDetailAllCommentCount = 0;
        String livAllCommentTopicDetailAllCommentCountCommentCountTextResourcesGetStringId;
        ItemBinding<TopicCommentVM> viewModelItemBinding = null;
        ObservableList<TopicCommentVM> viewModelComments;
        BindingRecyclerViewAdapter< TopicCommentVM> viewModelAdapter;
        int footerLayoutViewModelProgressVisibility = 0;
        TopicVideoCommentVM viewModel = this.mViewModel;
        ObservableInt viewModelListVisibility;
        // 193 is 128, 64 and 1: a full invalidation, a new view model, or a list-visibility
        // change.
        if ((dirtyFlags & 193L) != 0) {
            if (viewModel != null) {
                viewModelListVisibility = viewModel.listVisibility;
            } else {
                viewModelListVisibility = null;
            }

            // Registers under id 0 whatever field is current, including null, so later changes to
            // it reach onFieldChange.
            this.updateRegistration(0, viewModelListVisibility);
            if (viewModelListVisibility != null) {
                commentListListVisibility = viewModelListVisibility.get();
            }
        }

        // 192 is 128 and 64: only a full invalidation or a new view model.
        if ((dirtyFlags & 192L) != 0 && viewModel != null) {
            viewModelPagerToggleClick = viewModel.pagerToggleClick;
        }

        if ((dirtyFlags & 196L) != 0) {
            ObservableField<TopicDetailBean> viewModelTopicDetail;
            if (viewModel != null) {
                viewModelTopicDetail = viewModel.topicDetail;
            } else {
                viewModelTopicDetail = null;
            }

            this.updateRegistration(2, viewModelTopicDetail);
            TopicDetailBean livAllCommentTopicDetailAllCommentCountTopicDetail;
            if (viewModelTopicDetail != null) {
                livAllCommentTopicDetailAllCommentCountTopicDetail = viewModelTopicDetail.get();
            } else {
                livAllCommentTopicDetailAllCommentCountTopicDetail = null;
            }

            if (livAllCommentTopicDetailAllCommentCountTopicDetail != null) {
                livAllCommentTopicDetailAllCommentCount = livAllCommentTopicDetailAllCommentCountTopicDetail.allCommentCount;
            }

            // With allCommentCount 12, this formats 12 into the all_comment_num string resource.
            livAllCommentTopicDetailAllCommentCountCommentCountTextResourcesGetStringId = String.format(this.commentCountText.getResources().getString(R.string.all_comment_num), livAllCommentTopicDetailAllCommentCount);
        } else {
            livAllCommentTopicDetailAllCommentCountCommentCountTextResourcesGetStringId = null;
        }

        // 208 is 128, 64 and 16; with a null view model the item binding, list and adapter all
        // stay null.
        if ((dirtyFlags & 208L) != 0) {
            if (viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
                viewModelComments = viewModel.comments;
                viewModelAdapter = viewModel.adapter;
            } else {
                viewModelComments = null;
                viewModelAdapter = null;
            }

            this.updateRegistration(4, viewModelComments);
        } else {
            viewModelComments = null;
            viewModelAdapter = null;
        }

        // 200 is 128, 64 and 8.
        if ((dirtyFlags & 200L) != 0) {
            ObservableInt footerLayoutViewModelProgressVisibilityField;
            if (viewModel != null) {
                footerLayoutViewModelProgressVisibilityField = viewModel.progressVisibility;
            } else {
                footerLayoutViewModelProgressVisibilityField = null;
            }

            this.updateRegistration(3, footerLayoutViewModelProgressVisibilityField);
            if (footerLayoutViewModelProgressVisibilityField != null) {
                footerLayoutViewModelProgressVisibility = footerLayoutViewModelProgressVisibilityField.get();
            }
        }

        if ((193L & dirtyFlags) != 0) {
            this.commentList.setVisibility(commentListListVisibility);
        }

        // Bit 128 alone, so setViewModel (bit 64) does not replace the layout manager.
        if ((128L & dirtyFlags) != 0) {
            ImageViewBinder.setLayoutManager(this.commentList, LayoutManagerFactory.linear());
        }

        if ((208L & dirtyFlags) != 0) {
            // Passes the item binding, list and adapter together; the last three arguments are
            // null.
            BindingRecyclerViewAdapters.setAdapter(this.commentList, viewModelItemBinding, viewModelComments, viewModelAdapter, null, null, null);
        }

        // Runs when the view model itself may have changed, so both included bindings and the
        // toggle click always use the current model.
        if ((192L & dirtyFlags) != 0) {
            this.headerBinding.setViewModel(viewModel);
            this.footerBinding.setViewModel(viewModel);
            ViewClickBinder.bindClickListener(this.pagerToggleImage, viewModelPagerToggleClick, false);
        }

        if ((200L & dirtyFlags) != 0) {
            this.footerLayout.setVisibility(footerLayoutViewModelProgressVisibility);
        }

        if ((dirtyFlags & 196L) != 0) {
            // Guarded by the same mask that built the string, so the null from the else branch is
            // never written.
            TextBindingAdapter.setText(this.commentCountText, livAllCommentTopicDetailAllCommentCountCommentCountTextResourcesGetStringId);
        }

        // Runs the included passes after they have received the view model above.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.footerBinding);
    }
}
