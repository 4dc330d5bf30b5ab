/*
 * Abstract data-binding class for the game detail screen, with two constructors. The public
 * constructor stores eleven passed views in final fields, choosing them by argument position. The
 * protected constructor takes the screen's top-level parts and builds the public constructor's
 * argument list from views inside the nested header and toolbar bindings. It then stores its own
 * ten parts in mutable public fields. Neither constructor sets viewModel.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garvivan.forum.view.ExpandTextView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeRelativeLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class GameDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerView awardList;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ShapedImageView coverImage;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final ShapeRelativeLayout actionLayout;

  /**
   * Not assigned by either constructor.
   */
  public HomeFeedTopicItemViewModel viewModel;

  /**
   * Names do not line up here either. The titleText field takes the textView argument, not the
   * ShapedImageView named titleText. The countText field takes guildPowerDesc rather than the
   * ShapeTextView named countText.
   */
  public GameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView base, RelativeLayout content, AppCompatTextView textView,
      ShapeTextView item, AppCompatTextView tvGameIntroLabel, RecyclerView recyclerView,
      AppCompatTextView guildPowerDesc, ShapedImageView titleText, ConstraintLayout contentList,
      ExpandTextView headerLayout, AppCompatImageView iconImage, AppCompatTextView nameText,
      AppCompatTextView timeText, ShapedImageView coverImage, AppCompatTextView descText,
      ShapedImageView icivIcon, ShapedImageView icivCover, AppCompatTextView tvStartGame,
      ConstraintLayout clHeadWelfare, ImageView tvCollectGame, AppCompatTextView signatureText,
      ShapeRelativeLayout actionLayout, ShapeTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = textView;
    this.subtitleText = tvGameIntroLabel;
    this.awardList = recyclerView;
    this.countText = guildPowerDesc;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.coverImage = coverImage;
    this.descText = descText;
    this.actionLayout = actionLayout;
  }

  // The views of activity_game_detail that GameDetailActivity reads, set by the constructor below.
  public SwipeRefreshLayout refreshLayout;

  public AppBarLayout appBar;

  /**
   * Nested header binding whose infoLayout, freeTrialText and welfareLayout supply views for the
   * delegated constructor call.
   */
  public IncludeGameDetailHeaderLayoutBinding content;

  /**
   * Nested toolbar binding whose wantPlayButton is passed on in that same call.
   */
  public BaseGameDetailBinding toolbar;

  public SlidingTabLayout topTabs;

  public ViewPager topPager;

  public FrameLayout bottomSheet;

  public SlidingTabLayout bottomTabs;

  public ViewPager bottomPager;

  public CoordinatorLayout skeletonRoot;

  /**
   * content and toolbar must be non-null, and the root of content.welfareLayout must be a
   * ConstraintLayout. All three are dereferenced or cast inside the this(...) call, so a null
   * binding throws NullPointerException and any other root type throws ClassCastException before
   * any field is set. On this path the final subtitleText field ends up holding
   * content.infoLayout.gameLabelTitle.
   */
  protected GameDetailBinding(Object bindingComponent, View root, int localFieldCount,
      SwipeRefreshLayout refreshLayout, AppBarLayout appBar, IncludeGameDetailHeaderLayoutBinding content,
      BaseGameDetailBinding toolbar, SlidingTabLayout topTabs, ViewPager topPager, FrameLayout bottomSheet,
      SlidingTabLayout bottomTabs, ViewPager bottomPager, CoordinatorLayout skeletonRoot) {
    // The header's label title, free-trial text and welfare gift bag, and the bar's want-to-play
    // button, are the intro label, start, welfare head and collect views of the first constructor.
    this(bindingComponent, root, localFieldCount, null, null, null, null, null, content.infoLayout.gameLabelTitle,
        null, null, null, null, null, null, null, null, null, null, null, null, content.freeTrialText,
        (ConstraintLayout) content.welfareLayout.getRoot(), toolbar.wantPlayButton, null, null, null);
    // Java requires the this(...) call to come first, so these ten fields are assigned only after
    // the delegated constructor returns; that constructor does not read them.
    this.refreshLayout = refreshLayout;
    this.appBar = appBar;
    this.content = content;
    this.toolbar = toolbar;
    this.topTabs = topTabs;
    this.topPager = topPager;
    this.bottomSheet = bottomSheet;
    this.bottomTabs = bottomTabs;
    this.bottomPager = bottomPager;
    this.skeletonRoot = skeletonRoot;
  }
}
