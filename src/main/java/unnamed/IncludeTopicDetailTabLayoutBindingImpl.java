/*
 * Binds the topic detail tab include. It sets the comment-count text from the topic detail,
 * colours the header and count texts from a boolean field, and gives both texts the same click
 * command. Changes to viewModel.topicDetail (slot 0) or viewModel.authorOnly (slot 1), a new view
 * model, or invalidateAll() set bits 1, 2, 4 and 8 in mDirtyFlags under the object lock.
 * executeBindings() takes and clears those bits and reruns only the blocks whose mask overlaps
 * them, re-registering both field listeners each time.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.viewmodel.topic.TopicDetailVM;

public class IncludeTopicDetailTabLayoutBindingImpl  extends IncludeTopicDetailTabLayoutBinding {

    /**
     * Root layout of the include, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id; all three slots are filled by mapBindings from the
     * views' tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public IncludeTopicDetailTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: root, headerText and commentCountText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public IncludeTopicDetailTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two field-listener slots used for topicDetail and authorOnly.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings has already placed these views in the array, so their tags are cleared.
        this.mboundView0.setTag(null);
        this.headerText.setTag(null);
        this.commentCountText.setTag(null);
        setRootTag(root);
        // Queues a full first pass so both texts get their colour, text and click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings() includes 0x8, so this rebinds everything on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Bit flags of the bindings that still have to be evaluated
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 match the ids registered for detail data and follow state in
        // executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeDetailData((ObservableField<TopicDetailBean>) object, fieldId);
            case 1 :
                return onChangeFollowState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id returns false and changes
        // nothing.
        if (BR.vm == variableId) {
            setViewModel((TopicDetailVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopicDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR-ed so bits already pending stay set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public final boolean onChangeDetailData(ObservableField<TopicDetailBean> detailData, int fieldId) {
        // Only fieldId 0, a change of the whole field value, marks bit 1; any other id returns
        // false and asks for no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFollowState(ObservableField<Boolean> followState, int fieldId) {
        // Same rule as above for slot 1, marking bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together under the lock, so a change arriving during this pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicDetailVM viewModel = mViewModel;
        String viewModelDetailDataGetValueAllCommentCount = null;
        BindingCommand viewModelOnShareCommand = null;
        int commentCountTextColor = 0;
        int headerTextColor = 0;
        // 0xf covers all four bits; each inner block then runs only for its own mask.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xc = 8|4: the command comes only from the view model, so flags 1 or 2 alone
                // never touch the click listeners.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            viewModelOnShareCommand = viewModel.onRefreshCommand;
                        }
                }
                // 0xd = 8|4|1: recomputed on full rebind, new view model or topicDetail change.
                if ((dirtyFlags & 0xdL) != 0) {
                        ObservableField<TopicDetailBean> detailDataDetail = null;
                        TopicDetailBean detailDataDetailGetValue = null;

                        if (viewModel != null) {
                            detailDataDetail = viewModel.topicDetail;
                        }
                        // Called even with null so slot 0 always follows the current view model's
                        // field; null leaves no listener.
                        updateRegistration(0, detailDataDetail);

                        if (detailDataDetail != null) {
                            detailDataDetailGetValue = detailDataDetail.get();
                        }

                        // A missing view model, field or bean gives the text "0".
                        viewModelDetailDataGetValueAllCommentCount = String.valueOf(detailDataDetailGetValue != null ? detailDataDetailGetValue.allCommentCount : 0);
                }
                // 0xe = 8|4|2: the colours depend on the authorOnly field.
                if ((dirtyFlags & 0xeL) != 0) {
                        ObservableField<Boolean> followState = null;
                        Boolean followStateGetValue = null;

                        if (viewModel != null) {
                            followState = viewModel.authorOnly;
                        }
                        updateRegistration(1, followState);

                        if (followState != null) {
                            followStateGetValue = followState.get();
                        }

                        // A null Boolean unboxes to false, so an unset field gives the unselected
                        // colour.
                        boolean followStateGetValueInt = ViewDataBinding.safeUnbox(followStateGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(followStateGetValueInt) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // true picks secondary_text and false picks unselected_text; each colour is
                    // resolved through the view it is applied to.
                    commentCountTextColor = followStateGetValueInt ? ViewDataBinding.getColorFromResource(commentCountText, R.color.secondary_text) : ViewDataBinding.getColorFromResource(commentCountText, R.color.unselected_text);
                    headerTextColor = followStateGetValueInt ? ViewDataBinding.getColorFromResource(headerText, R.color.secondary_text) : ViewDataBinding.getColorFromResource(headerText, R.color.unselected_text);
                }
        }
        // Example: authorOnly turning true sets bit 2; 2 & 0xe is nonzero, so both texts switch to
        // secondary_text, while 2 & 0xc and 2 & 0xd are 0, so the listeners and the count text
        // stay as they were.
        if ((dirtyFlags & 0xeL) != 0) {
            this.headerText.setTextColor(headerTextColor);
            this.commentCountText.setTextColor(commentCountTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both texts get the same command, so a click on either one runs it.
            ViewClickBinder.bindClickListener(this.headerText, viewModelOnShareCommand, false);
            ViewClickBinder.bindClickListener(this.commentCountText, viewModelOnShareCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(this.commentCountText, viewModelDetailDataGetValueAllCommentCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set, including a bit set during a pass that has already
            // taken its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
