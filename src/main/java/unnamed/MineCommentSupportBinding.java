/*
 * Data-binding class that shows a formatted reply line built from an item's topic title and
 * attaches the item's reply command as a click listener. Setters and field callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings snapshots and clears those bits under the
 * lock, then updates the view. The item's topicTitle observable is registered as field slot 0, so
 * changes to it return through onFieldChange.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;

public class MineCommentSupportBinding extends MineCommentSupportBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 item.topicTitle, 0x2 item, 0x4 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR suffices, since 0x4 alone passes both masks checked in
                // executeBindings.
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
        // Only the vm variable binds an item; any other id returns false with nothing changed.
        if (BR.vm == variableId) {
            setItem((CommentReplyFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the topicTitle observable; no other slot is registered, so others report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeData(ObservableField<java.lang.String> Data, int fieldId) {
        // Only a whole-object change marks topicTitle dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public MineCommentSupportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one bound view from the root and hands it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public MineCommentSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // Clears the view's tag after mapping, then tags the root and schedules the first full
        // bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags in one locked step means changes made during the bind
            // set new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentReplyFooterViewModel item = mItem;
        java.lang.String itemTopicTitleGetValue = null;
        ObservableField<java.lang.String> dataTopicTitle = null;
        java.lang.String javaLangStringFormatMboundView0AndroidStringRepliedUserTopicAndroidxDatabindingViewDataBindingSafeUnboxData0 = null;
        BindingCommand itemOnClickCommand = null;

        // Mask 0x7 covers a title, item or full-invalidate change; with a null item the reads
        // below are skipped and the title argument stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.topicTitle
                    dataTopicTitle = item.topicTitle;
                }
            // Runs even for a null observable so slot 0 always follows the current item's
            // topicTitle.
            updateRegistration(0, dataTopicTitle);


                if (dataTopicTitle != null) {
                    // read item.topicTitle.get()
                    itemTopicTitleGetValue = dataTopicTitle.get();
                }
                // The reply command depends only on the item, so a title-only change (0x1 & 0x6 ==
                // 0) keeps the existing listener.
                if((dirtyFlags & 0x6L) != 0) {
                    if(item != null) {
                        // read item.replyCommand
                        itemOnClickCommand = item.replyCommand;
                    }
                }


                // read String.format(@string/replied_user_topic, item.topicTitle.get())
                javaLangStringFormatMboundView0AndroidStringRepliedUserTopicAndroidxDatabindingViewDataBindingSafeUnboxData0 = java.lang.String.format(mboundView0.getResources().getString(R.string.replied_user_topic), itemTopicTitleGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, javaLangStringFormatMboundView0AndroidStringRepliedUserTopicAndroidxDatabindingViewDataBindingSafeUnboxData0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Bound to the item's replyCommand, held in a local named after a click command.
            ViewClickBinder.bindClickListener(this.mboundView0, itemOnClickCommand, false);
        }
    }
    /**
     * Bit 0x2 passes both masks, so the next pass rebuilds the text and the click listener.
     */
    public  void setItem(@Nullable CommentReplyFooterViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
