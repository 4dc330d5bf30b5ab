package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding base of activity_game_circle_detail: a refresh layout around a coordinator with the app
 * bar (header, toolbar and plate tab includes, two cards) and the plates' pager. The binding
 * class calls the includes headerBinding, toolbarBinding and tabBinding, the left card image
 * coverImage and the header's "Join" label followButton; GameCircleDetailActivity reads the refresh layout as
 * srlCircleDetail, the app bar as appBar, the pager as cvpPlates and the includes as
 * clCircleDetailV2Topic, clCustomAppBar and circleColorGrid.
 */
public abstract class ActivityGameCircleDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final SwipeRefreshLayout srlCircleDetail;

    @NonNull
    public final IncludeCircleDetailTabLayoutBinding tabBinding;

    @NonNull
    public final IncludeCircleDetailTabLayoutBinding circleColorGrid;

    @NonNull
    public final IncludeGameCircleDetailHeaderLayoutBinding headerBinding;

    @NonNull
    public final IncludeGameCircleDetailHeaderLayoutBinding clCircleDetailV2Topic;

    @NonNull
    public final IncludeGameCircleDetailToolbarLayoutBinding toolbarBinding;

    @NonNull
    public final IncludeGameCircleDetailToolbarLayoutBinding clCustomAppBar;

    @NonNull
    public final ViewPager cvpPlates;

    @NonNull
    public final ShapedImageView leftCardImage;

    @NonNull
    public final ShapedImageView coverImage;

    @NonNull
    public final ShapedImageView rightCardImage;

    @NonNull
    public final View followButton;

    @Bindable
    protected GameCircleDetailVM viewModel;

    protected ActivityGameCircleDetailBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar,
            CoordinatorLayout coordinatorLayout,
            SwipeRefreshLayout srlCircleDetail,
            IncludeCircleDetailTabLayoutBinding tabBinding,
            IncludeGameCircleDetailHeaderLayoutBinding headerBinding,
            IncludeGameCircleDetailToolbarLayoutBinding toolbarBinding,
            ViewPager cvpPlates,
            ShapedImageView leftCardImage,
            ShapedImageView rightCardImage) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.srlCircleDetail = srlCircleDetail;
        this.tabBinding = tabBinding;
        this.circleColorGrid = tabBinding;
        this.headerBinding = headerBinding;
        this.clCircleDetailV2Topic = headerBinding;
        this.toolbarBinding = toolbarBinding;
        this.clCustomAppBar = toolbarBinding;
        this.cvpPlates = cvpPlates;
        this.leftCardImage = leftCardImage;
        this.coverImage = leftCardImage;
        this.rightCardImage = rightCardImage;
        this.followButton = headerBinding.textView4;
    }

    public abstract void setVm(@Nullable GameCircleDetailVM vm);
}
