/*
 * Keeps the footer bar's four text views and the bindable detail model. Three of the views also
 * get a one-letter alias assigned from the same constructor argument, so each alias and its
 * descriptive field are one view.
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
 * Binding base of include_topic_detail_footer_layout, the bar under the topic: comment input,
 * comment count, collect and like. TopicDetailActivity reads z as collect, A as the comment count
 * and B as like.
 */
public abstract class TopicDetailToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView commentInput;

    @NonNull
    public final AppCompatTextView commentCountText;

    /**
     * A, z and B are commentCountText, collectText and likeText under a second name; commentInput
     * has no alias.
     */
    @NonNull
    public final AppCompatTextView A;

    @NonNull
    public final AppCompatTextView collectText;

    @NonNull
    public final AppCompatTextView z;

    @NonNull
    public final AppCompatTextView likeText;

    @NonNull
    public final AppCompatTextView B;

    @Bindable
    public TopicDetailVM mViewModel;

    /**
     * Four view parameters fill seven view fields because of the aliases.
     */
    public TopicDetailToolbarBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView commentInput, AppCompatTextView commentCountText, AppCompatTextView collectText,
            AppCompatTextView likeText) {
        super(bindingComponent, root, localFieldCount);
        this.commentInput = commentInput;
        this.commentCountText = commentCountText;
        this.A = commentCountText;
        this.collectText = collectText;
        this.z = collectText;
        this.likeText = likeText;
        this.B = likeText;
    }

    /**
     * Null is allowed, so the model can be detached.
     */
    public abstract void setViewModel(@Nullable TopicDetailVM viewModel);
}
