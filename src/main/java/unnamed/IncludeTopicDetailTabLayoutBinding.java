/*
 * An abstract base that holds the two comment-header text views and the @Bindable view model
 * field. A subclass passes in the views and a localFieldCount, implements setViewModel to store
 * the view model and request a pass, and reads mViewModel when it binds.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.topic.TopicDetailVM;

/**
 * Binding base of include_topic_detail_tab_layout: the comments header and the comment count.
 */
public abstract class IncludeTopicDetailTabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatTextView commentCountText;

    /**
     * Written by the subclass's setViewModel and read back in its executeBindings.
     */
    @Bindable
    public TopicDetailVM mViewModel;

    public IncludeTopicDetailTabLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView headerText, AppCompatTextView commentCountText) {
        // localFieldCount sets how many observables the subclass may register through
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.commentCountText = commentCountText;
    }

    /**
     * Each implementation stores the view model, marks its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable TopicDetailVM viewModel);
}
