/*
 * Holds the four views of a queue row as final fields set once by the constructor, plus the model
 * marked @Bindable. Applying the model to the views is left to a subclass through setItem.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_queue: a queued download's status, progress bar and progress text.
 */
public abstract class ItemQueueBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView ptvQueueStatus;

    @NonNull
    public final TextView ptvProgressText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView pbQueueProgress;

    /**
     * Protected, so only this class and its subclasses write it directly. setItem accepts null, so
     * code that reads it must allow for null.
     */
    @Bindable
    protected ItemQueueVM viewModel;

    protected ItemQueueBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView ptvQueueStatus, TextView ptvProgressText, ProgressBar progressBar,
            TextView pbQueueProgress) {
        super(bindingComponent, root, localFieldCount);
        this.ptvQueueStatus = ptvQueueStatus;
        this.ptvProgressText = ptvProgressText;
        this.progressBar = progressBar;
        this.pbQueueProgress = pbQueueProgress;
    }

    /**
     * Subclasses implement how the model is stored and shown; this base declares no rebinding of
     * its own.
     */
    public abstract void setItem(@Nullable ItemQueueVM viewModel);
}
