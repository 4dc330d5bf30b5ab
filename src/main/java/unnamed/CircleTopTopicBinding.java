/*
 * Binds a topic item view model to a row layout, putting the topic's title into a text view and
 * the view model's click command onto the root layout. Each change is recorded as a bit in
 * dirtyFlags under the object's lock, and requestRebind schedules executeBindings. executeBindings
 * takes a snapshot of the flags, clears them, and reapplies only the outputs whose bits are set. A
 * change to the observed topic field sets bit 1 through onFieldChange, setTopic sets bit 2, and
 * invalidateAll forces everything with bit 4.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.entity.topic.CircleTopTopicBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import androidx.databinding.ObservableField;

public class CircleTopTopicBinding extends GeneratedBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    // Bit 1: topic changed, bit 2: view model changed, bit 4: full rebind requested.
    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The top label maps to binding index 2, which the second constructor casts to
        // ShapeTextView.
        viewsWithIds.put(R.id.top_label, 2);
    }

    public CircleTopTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings fills a three-slot array: index 0 is the root layout, 1 the title view, 2
        // the top label.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, includedLayouts, viewsWithIds));
    }

    public CircleTopTopicBinding(DataBindingComponent bindingComponent, View rootView, Object[] viewsBindings) {
        super(bindingComponent, rootView, 1, (AppCompatTextView) viewsBindings[1], (ShapeTextView) viewsBindings[2]);
        // Starts with every bit set until invalidateAll replaces it with the full-rebind bit.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayoutCompat) viewsBindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 alone satisfies both masks tested in
            // executeBindings.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the slot that executeBindings fills with updateRegistration(0,
                // topic).
                return this.onChangeTopic((ObservableField<CircleTopTopicBean>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeTopic(ObservableField<CircleTopTopicBean> topic, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the topic dirty; any other id reports no change.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 4 matches the id passed to notifyPropertyChanged in setTopic.
            case 4:
                this.setTopic((CircleTopicItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setTopic(@Nullable CircleTopicItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing inside the lock means a change during binding sets new bits and asks for
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CircleTopicItemViewModel viewModel = this.viewModel;
        String stringViewText = null;
        ObservableField<CircleTopTopicBean> topic = null;
        BindingCommand clickCommand = null;

        // Mask 7 matches any bit. For example, with only bit 1 the title is re-read, but 1 & 6 is
        // 0, so the click listener is left as it was.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null) {
                topic = viewModel.topic;
            }
            // With no view model, topic stays null, so the slot is registered with null.
            this.updateRegistration(0, topic);
            if (topic != null) {
                CircleTopTopicBean topTopicBean = topic.get();
                if (topTopicBean != null) {
                    // The title stays null if the view model, topic or bean is null, and setText
                    // then receives null.
                    stringViewText = topTopicBean.title;
                }
            }

            if ((dirtyFlags & 0x6L) != 0L) {
                if (viewModel != null) {
                    clickCommand = viewModel.clickCommand;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            TextBindingAdapter.setText(this.titleView, stringViewText);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // The listener is rebound only when the view model changed or a full rebind was
            // requested.
            ViewClickBinder.bindClickListener(this.rootLayout, clickCommand, false);
        }
    }
}
