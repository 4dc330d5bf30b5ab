/*
 * Holds the views of one award tier as final fields, each set once by the constructor. It also has
 * a public model field that the concrete subclass's setAwards is to receive. The binding
 * component, root view and local field count go straight to ViewDataBinding before any field is
 * stored.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ShapedImageView;

/**
 * Binding base of item_game_subscribe_bag_progress_layout: one award tier of a reservation gift
 * bag, with its image, requirement and content, the got mark and the progress line.
 */
public abstract class BaseAwardsBinding extends ViewDataBinding {
    @NonNull
    public final ShapedImageView imageAwards;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvRequire;

    @NonNull
    public final ShapedImageView imageAwardsGet;

    @NonNull
    public final View tvLine;

    @NonNull
    public final View tvInfo;

    public AwardItemViewModel mAwards;

    protected BaseAwardsBinding(Object bindingComponent, View root, int localFieldCount,
            ShapedImageView imageAwards, AppCompatTextView tvContent, AppCompatTextView tvRequire,
            ShapedImageView imageAwardsGet, View tvLine, View tvInfo) {
        super(bindingComponent, root, localFieldCount);
        this.imageAwards = imageAwards;
        this.tvContent = tvContent;
        this.tvRequire = tvRequire;
        this.imageAwardsGet = imageAwardsGet;
        this.tvLine = tvLine;
        this.tvInfo = tvInfo;
    }

    public abstract void setAwards(AwardItemViewModel awards);
}
