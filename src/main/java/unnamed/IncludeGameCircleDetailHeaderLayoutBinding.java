package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.R;
import com.garvivan.forum.view.CustomBannerViewPager;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding base of include_game_circle_detail_header_layout: the circle's logo, name and counts, the
 * pinned-topic banner with its indicator and topic list, the row of top players, and the join state button. The binding
 * class calls the banner and indicator bannerPager and indicatorView; GameCircleDetailActivity
 * reads them as circleTopTopicBanner and bbIndicator.
 */
public abstract class IncludeGameCircleDetailHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapedImageView logoView;

    @NonNull
    public final ShapeConstraintLayout topicsLayout;

    @NonNull
    public final RecyclerView topicsRecycler;

    @NonNull
    public final TextView circleNameView;

    @NonNull
    public final CustomBannerViewPager bannerPager;

    @NonNull
    public final CustomBannerViewPager circleTopTopicBanner;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final IndicatorView bbIndicator;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ShapeTextView topPlayersLayout;

    @NonNull
    public final AppCompatImageView headerArrow;

    @NonNull
    public final AppCompatTextView topPlayersTitle;

    @NonNull
    public final RecyclerView topPlayersRecycler;

    /** The join state button beside the circle's name; GameCircleDetailActivity sets its text and shape. */
    @NonNull
    public final ShapeTextView textView4;

    /** The pinned-topic area, shown only to members. */
    @NonNull
    public final FrameLayout clJoinedContainer;

    /** The banner of pinned topics with its indicator. */
    @NonNull
    public final FrameLayout clCircleDetailV2NoticeBanner;

    @Bindable
    protected GameCircleDetailVM vm;

    protected IncludeGameCircleDetailHeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ShapedImageView logoView, ShapeConstraintLayout topicsLayout, RecyclerView topicsRecycler,
            TextView circleNameView, CustomBannerViewPager bannerPager, IndicatorView indicatorView,
            ConstraintLayout headerLayout, ShapeTextView topPlayersLayout, AppCompatImageView headerArrow,
            AppCompatTextView topPlayersTitle, RecyclerView topPlayersRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.logoView = logoView;
        this.topicsLayout = topicsLayout;
        this.topicsRecycler = topicsRecycler;
        this.circleNameView = circleNameView;
        this.bannerPager = bannerPager;
        this.circleTopTopicBanner = bannerPager;
        this.indicatorView = indicatorView;
        this.bbIndicator = indicatorView;
        this.headerLayout = headerLayout;
        this.topPlayersLayout = topPlayersLayout;
        this.headerArrow = headerArrow;
        this.topPlayersTitle = topPlayersTitle;
        this.topPlayersRecycler = topPlayersRecycler;
        // These views carry no binding expression, so the binding class's slots do not hold them.
        this.textView4 = root.findViewById(R.id.circle_header_join);
        this.clJoinedContainer = root.findViewById(R.id.circle_header_joined_container);
        this.clCircleDetailV2NoticeBanner = root.findViewById(R.id.circle_header_notice_banner);
    }

    public abstract void setVm(@Nullable GameCircleDetailVM vm);
}
