/*
 * Keeps the topic detail toolbar's views as final fields filled once by the constructor, plus the
 * bindable detail model set through setVm. Eight views come in but twelve view fields go out,
 * because three one-letter fields are extra names for views the constructor already received.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicDetailVM;

/**
 * Binding base of include_topic_detail_toolbar_layout: back, author avatar and name (shown once
 * the header scrolls away), follow button and the more icon. TopicDetailActivity reads y and z as
 * the follow button, B as the more icon and C as the author title layout.
 */
public abstract class TopicDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final ShapeTextView followAll;

    /**
     * Not a separate view: it is assigned from the followAll argument, so text or visibility
     * changed through y shows on followAll.
     */
    @NonNull
    public final ShapeTextView y;

    /**
     * Also the followAll view, so y, z and followAll are three names for one ShapeTextView.
     */
    @NonNull
    public final ShapeTextView z;

    @NonNull
    public final RelativeLayout joinTopic;

    @NonNull
    public final AppCompatImageView likeStatus;

    @NonNull
    public final AppCompatImageView moreIcon;

    /**
     * Assigned from the moreIcon argument, so B and moreIcon are one AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView B;

    @NonNull
    public final AppCompatTextView titleEdit;

    @NonNull
    public final LinearLayoutCompat titleLayout;

    /**
     * Assigned from the titleLayout argument, so C and titleLayout are one LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat C;

    @NonNull
    public final ShapedImageView topicUserAvatar;

    @NonNull
    public final AppCompatTextView topicUserName;

    /**
     * Public, so other code can read the current model without a getter; setVm is the setter.
     */
    @Bindable
    public TopicDetailVM mVm;

    /**
     * Only eight views are parameters; the aliases y, z, B and C take no argument of their own.
     */
    public TopicDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            ShapeTextView followAll, RelativeLayout joinTopic, AppCompatImageView likeStatus,
            AppCompatImageView moreIcon, AppCompatTextView titleEdit, LinearLayoutCompat titleLayout,
            ShapedImageView topicUserAvatar, AppCompatTextView topicUserName) {
        super(bindingComponent, root, localFieldCount);
        this.followAll = followAll;
        // y and z take the same reference as followAll, so there is one button behind all three
        // names.
        this.y = followAll;
        this.z = followAll;
        this.joinTopic = joinTopic;
        this.likeStatus = likeStatus;
        this.moreIcon = moreIcon;
        this.B = moreIcon;
        this.titleEdit = titleEdit;
        this.titleLayout = titleLayout;
        this.C = titleLayout;
        this.topicUserAvatar = topicUserAvatar;
        this.topicUserName = topicUserName;
    }

    /**
     * Null is allowed; how the model is stored and applied is left to the concrete binding.
     */
    public abstract void setVm(@Nullable TopicDetailVM vm);
}
