/*
 * Abstract binding base for the message screen. It stores the inflated views and nested include
 * bindings as final fields and leaves all binding to a subclass through setVm. The constructor
 * receives every view already cast by that subclass and passes localFieldCount to ViewDataBinding,
 * which sizes the slots used for observed fields. Nothing here reads or writes the view model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.main.MessageVM;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding base of fragment_message_layout: the title bar, the unread bar on top, the like /
 * follow / comment entries with their counts, the notification tips, and the message list with
 * its empty and offline notices.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
    /**
     * First of three entry groups: each ConstraintLayout pairs with a ShapeTextView count and an
     * ImageView delete view that share its name prefix (comment, follow, likeCollect).
     */
    @NonNull
    public final ConstraintLayout commentLayout;
    @NonNull
    public final ConstraintLayout followLayout;
    @NonNull
    public final ConstraintLayout likeCollectLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout notificationTips;
    @NonNull
    public final AppCompatTextView notificationTipsText;
    @NonNull
    public final ShapeTextView topTextView;
    @NonNull
    public final ImageView topImageView;
    /**
     * This field and networkError hold nested bindings of included layouts, not plain views. Their
     * inner views are reached through these binding objects.
     */
    @NonNull
    public final EmptyLayoutBinding emptyView;
    @NonNull
    public final NetErrorLayoutBinding networkError;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ShapeTextView followCountView;
    @NonNull
    public final ShapeTextView commentCountView;
    @NonNull
    public final ImageView commentDeleteView;
    @NonNull
    public final ImageView likeCollectDeleteView;
    @NonNull
    public final ImageView followDeleteView;
    @NonNull
    public final ShapeTextView likeCollectCountView;

    @Bindable
    protected MessageVM mVm;

    protected FragmentMessageBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout commentLayout, ConstraintLayout followLayout, ConstraintLayout likeCollectLayout,
            ConstraintLayout topLayout, ConstraintLayout notificationTips, AppCompatTextView notificationTipsText,
            ShapeTextView topTextView, ImageView topImageView, EmptyLayoutBinding emptyView,
            NetErrorLayoutBinding networkError, RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout,
            TitleBar titleBar, ShapeTextView followCountView, ShapeTextView commentCountView,
            ImageView commentDeleteView, ImageView likeCollectDeleteView, ImageView followDeleteView,
            ShapeTextView likeCollectCountView) {
        // All fields are final, so every view must arrive through this constructor. If the
        // parameters are reordered, the subclass call that supplies them must change to match.
        super(bindingComponent, root, localFieldCount);
        this.commentLayout = commentLayout;
        this.followLayout = followLayout;
        this.likeCollectLayout = likeCollectLayout;
        this.topLayout = topLayout;
        this.notificationTips = notificationTips;
        this.notificationTipsText = notificationTipsText;
        this.topTextView = topTextView;
        this.topImageView = topImageView;
        this.emptyView = emptyView;
        this.networkError = networkError;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.followCountView = followCountView;
        this.commentCountView = commentCountView;
        this.commentDeleteView = commentDeleteView;
        this.likeCollectDeleteView = likeCollectDeleteView;
        this.followDeleteView = followDeleteView;
        this.likeCollectCountView = likeCollectCountView;
    }

    /**
     * The subclass implements this to store the view model and schedule a rebind. A null value is
     * accepted.
     */
    public abstract void setVm(@Nullable MessageVM vm);
}
