/*
 * Data binding for a queue item that shows a progress value from an ItemQueueVM and routes clicks
 * on its content to the view model's click command. dirtyFlags collects 0x1 for a change inside
 * queueLiveData, 0x2 for a new view model and 0x4 for a full invalidation, and executeBindings
 * consumes them so that any bit updates the progress bar while only 0x2 or 0x4 rebinds the click
 * listener.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.ItemQueue;
import androidx.databinding.ObservableField;

public class ItemQueueProgressBinding extends ItemQueueBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts the views with these ids at slots 3, 4 and 5 of its 6-slot array, which
        // the constructor then casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptv_queue_status, 3);
        sViewsWithIds.put(R.id.pb_queue_progress, 4);
        sViewsWithIds.put(R.id.ptv_progress_text, 5);
    }

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    
    public long dirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks, so the next pass sets both the progress and the click
            // listener.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is queueLiveData, registered by updateRegistration(0, ...) in executeBindings.
            return onChangeQueue((ObservableField<ItemQueue>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeQueue(ObservableField<ItemQueue> Queue, int fieldId) {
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
        if (BR.viewModel == variableId) {
            setItem((ItemQueueVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ItemQueueVM Item) {
        this.viewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    public ItemQueueProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemQueueProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 3, 5, 2 and 4 in that order, so the array layout and the
        // parameter order have to change together.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Only the views at slots 0 to 2 have their tags cleared; slots 3 to 5 were matched by id.
        this.progressBar.setTag(null);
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
            // Copying and resetting under the lock keeps a change made during this pass for a
            // later one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemQueue item = null;
        ItemQueueVM itemValue = viewModel;
        int queueProgress = 0;
        BindingCommand itemValueClickCommand = null;


        // Example: a new progress value inside queueLiveData sets only 0x1, so this block runs and
        // the bar updates, while the 0x6 blocks below skip and the listener stays bound.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ItemQueue> itemValueQueueLiveData = null;
            if (itemValue != null) {
                // read itemValue.queueLiveData
                itemValueQueueLiveData = itemValue.queueLiveData;
            }
            // register itemValue.queueLiveData for change notifications
            updateRegistration(0, itemValueQueueLiveData);


            if (itemValueQueueLiveData != null) {
                // read item.get()
                item = itemValueQueueLiveData.get();
            }


            // With no view model, field or queue item the progress falls back to 0.
            if (item != null) {
                // read item.progress
                queueProgress = item.progress;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemValue != null) {
                    // read itemValue.clickCommand
                    itemValueClickCommand = itemValue.clickCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewClickBinder.bindClickListener(this.contentLayout, itemValueClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setProgress(queueProgress);
        }
    }
}
