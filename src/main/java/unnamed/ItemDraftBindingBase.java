/*
 * Abstract data-binding base for one saved draft row: it keeps the six views a generated subclass
 * passes in and a bindable view model that subclasses set through the abstract setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ShapedImageView;

/**
 * Binding base of item_topic_drafts_layout: a saved draft's title, time, cover and counts.
 */
public abstract class ItemDraftBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView praiseView;

    @NonNull
    public final AppCompatTextView replyNumView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ShapedImageView iconView;

    @NonNull
    public final AppCompatTextView timeView;

    @NonNull
    public final AppCompatImageView realImageView;

    @Bindable
    protected TopicDraftItemViewModel viewModel;

    protected ItemDraftBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView praiseView, AppCompatTextView replyNumView, AppCompatTextView titleView,
            ShapedImageView iconView, AppCompatTextView timeView, AppCompatImageView realImageView) {
        // localFieldCount is handed to ViewDataBinding unchanged and fixes how many observable
        // fields a subclass may register; the views are only stored, never read here.
        super(bindingComponent, root, localFieldCount);
        this.praiseView = praiseView;
        this.replyNumView = replyNumView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.timeView = timeView;
        this.realImageView = realImageView;
    }

    public abstract void setViewModel(@Nullable TopicDraftItemViewModel viewModel);
}
