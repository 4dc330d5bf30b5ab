/*
 * Screen that shows joined and recommended game circles as one or two rows of icons, with a moment
 * list under a swipe-refresh layout. initView sets up the toolbar and refresh spinner, binds
 * clicks and scroll listeners, and starts the first load. initData subscribes to view-model
 * LiveData that fill the icon rows, reset section visibility, open the confirm dialog and stop the
 * spinner. Pull-to-refresh is switched by three listeners: the app-bar offset, the moment-list
 * scroll state and the scroll view. The scroll view reads the atTop flag that the app-bar listener
 * writes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.garvivan.forum.activity.gamecircle.GameCircleManageActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleSquareActivity;
import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.entity.gamecircle.HotTopicMomentItemBean;
import com.garvivan.forum.entity.gamecircle.UserJoinCircleBean;
import com.garvivan.forum.view.ObservableScrollView;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.main.GameCircleVM;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameCircleFragment extends BaseMvvmFragment<GameCircleBindingBase, GameCircleVM> implements ScrollLoadRecyclerView.LoadMoreListener, ConfirmDialogListener {
   /**
    * Set by onCircleInfoLoaded just before the dialog opens; onConfirm reads its id.
    */
   public HotTopicMomentItemBean.CircleInfoBean circleInfo;
   /**
    * True only while the app bar offset is 0; written by onAppBarOffsetChanged and read by the
    * scroll-view listener.
    */
   public boolean atTop = true;
   /**
    * Disables refresh while the moment list is dragging or settling (any state other than 0, idle)
    * and enables it again once the list is idle.
    */
   public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
         if (newState != 0) {
            GameCircleFragment.this.binding.refreshLayout.setEnabled(false);
         } else {
            GameCircleFragment.this.binding.refreshLayout.setEnabled(true);
         }

         super.onScrollStateChanged(recyclerView, newState);
      }
   };

   @SuppressLint("CheckResult")
   public final void bindClicks() {
      this.binding.titleBar.toolbar.setOnMenuItemClickListener(item -> this.onMoreMenuClick(item));
      RxView.clicks(this.binding.circleHeadView.getRightTextView()).throttleFirst(600L, TimeUnit.MILLISECONDS).compose(this.bindToLifecycle())
              .subscribe(clicked -> this.onSquareClick(clicked));
   }

   /**
    * Returns false in every case, so the click is not reported as consumed.
    */
   private boolean onMoreMenuClick(MenuItem item) {
      if (item.getItemId() == R.id.action_square) {
         this.startActivity2(GameCircleSquareActivity.class);
         Analytics.onSquareOpened();
      }

      return false;
   }

   private void onSquareClick(Object clicked) throws Exception {
      this.startActivity2(GameCircleSquareActivity.class);
      Analytics.onSquareOpened();
   }

   /**
    * Items with an empty id are placeholders and open the square; any other id is passed to the
    * view model with an empty second argument.
    */
   private void onCircleItemClick(String circleId, View view) {
      if (StringUtils.isEmpty(circleId)) {
         this.startActivity2(GameCircleSquareActivity.class);
         Analytics.onEmptyCircleOpened();
      } else {
         this.viewModel.toCircleDetail(circleId, "");
      }

   }

   /**
    * The offset is 0 when the app bar is fully expanded and grows negative as it collapses, so
    * refresh is allowed only when fully expanded.
    */
   private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
      if (verticalOffset >= 0) {
         this.binding.refreshLayout.setEnabled(true);
      } else {
         this.binding.refreshLayout.setEnabled(false);
      }

      if (Math.abs(verticalOffset) == 0) {
         this.atTop = true;
      } else {
         this.atTop = false;
      }

   }

   private void onManageClick(View view) {
      this.startActivity2(GameCircleManageActivity.class);
   }

   private void onJoinedCirclesChanged(List<UserJoinCircleBean> circles) {
      boolean notEmpty = CollectionUtils.isNotEmpty(circles);
      // A single entry without a circle id stands for "no joined circles"
      boolean onlyPlaceholder;
      // The size and id checks run only after notEmpty, so a null or empty list never reaches
      // them.
      if (notEmpty && circles.size() == 1 && StringUtils.isEmpty(circles.get(0).circleId)) {
         onlyPlaceholder = true;
      } else {
         onlyPlaceholder = false;
      }

      // 8 and 0 are View.GONE and View.VISIBLE; the manage entry is hidden when only the
      // placeholder is present.
      this.binding.content.joinedHeadView.getRightTextView().setVisibility(onlyPlaceholder ? 8 : 0);
      this.binding.content.joinedHeadView.getRightIconIV().setVisibility(onlyPlaceholder ? 8 : 0);
      // The manage click listener is attached only when the text is visible.
      if (this.binding.content.joinedHeadView.getRightTextView().getVisibility() == 0) {
         this.binding.content.joinedHeadView.getRightTextView().setOnClickListener(view -> this.onManageClick(view));
      }

      // populateCircles reads the first element, so this list must be non-null and non-empty.
      this.populateCircles(circles);
   }

   /**
    * Hides the empty, joined and list sections, then reloads every section.
    */
   private void resetVisibility(String event) {
      this.viewModel.emptyVisibility.set(8);
      this.viewModel.joinedVisibility.set(8);
      this.viewModel.listVisibility.set(8);
      this.refreshAllData();
   }

   private void onCircleInfoLoaded(HotTopicMomentItemBean.CircleInfoBean info) {
      this.circleInfo = info;
      this.showJoinDialog(info.name);
   }

   private void onRefreshSignal(Object signal) {
      this.stopRefreshing();
   }

   /**
    * Acts only on true. Logged-in users get the empty and joined sections shown and the list
    * hidden; logged-out users get the reverse. All sections are then reloaded.
    */
   private void onVipStateChanged(Boolean changed) {
      if (changed) {
         this.viewModel.emptyVisibility.set(AppPreferences.isLoggedIn() ? 0 : 8);
         this.viewModel.joinedVisibility.set(AppPreferences.isLoggedIn() ? 0 : 8);
         this.viewModel.listVisibility.set(AppPreferences.isLoggedIn() ? 8 : 0);
         this.refreshAllData();
      }
   }

   /**
    * These static accessors all return the same binding; the anonymous scroll-view listener uses
    * them to reach it.
    */
   public static ViewDataBinding getBindingRef(GameCircleFragment fragment) {
      return fragment.binding;
   }

   public static boolean isAtTop(GameCircleFragment fragment) {
      return fragment.atTop;
   }

   public static ViewDataBinding getBindingForRefresh(GameCircleFragment fragment) {
      return fragment.binding;
   }

   public static ViewDataBinding getBindingForEmpty(GameCircleFragment fragment) {
      return fragment.binding;
   }

   public static ViewDataBinding getBindingForScroll(GameCircleFragment fragment) {
      return fragment.binding;
   }

   public static ViewDataBinding getBindingForSwipe(GameCircleFragment fragment) {
      return fragment.binding;
   }

   public void bindScrollListeners() {
      this.binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)(appBarLayout, verticalOffset) -> {
         this.onAppBarOffsetChanged(appBarLayout, verticalOffset);
      });
      this.binding.content.momentList.addOnScrollListener(this.scrollListener);
      this.binding.content.scrollView.setScrollViewListener(new ObservableScrollView.OnScrollListener() {
         @Override
         public void onScroll(ObservableScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // When the old and new horizontal positions are both 0, refresh follows atTop; in any
            // other case it is disabled.
            if (oldScrollX == 0 && scrollX == 0) {
               if (GameCircleFragment.isAtTop(GameCircleFragment.this)) {
                  ((GameCircleBindingBase)GameCircleFragment.getBindingForRefresh(GameCircleFragment.this)).refreshLayout.setEnabled(true);
               } else {
                  ((GameCircleBindingBase)GameCircleFragment.getBindingForEmpty(GameCircleFragment.this)).refreshLayout.setEnabled(false);
               }
            } else {
               ((GameCircleBindingBase)GameCircleFragment.getBindingRef(GameCircleFragment.this)).refreshLayout.setEnabled(false);
            }

         }
      });
   }

   /**
    * Puts the circle name into the formatted hint and registers this fragment as listener, so the
    * button outcome arrives in onConfirm or onCancel.
    */
   public final void showJoinDialog(String name) {
      ConfirmDialog dialog = new ConfirmDialog(this.getContext());
      dialog.setContent(String.format(this.getString(R.string.confirm_quit_circle_hint_with_format), name));
      dialog.setLeftButtonText(this.getString(R.string.quit));
      dialog.setRightButtonText(this.getString(R.string.think_again));
      dialog.setListener(this);
      dialog.show();
   }

   @Override
   public void onConfirm() {
      // Uses the id of the most recently loaded circle info.
      this.viewModel.joinCircle(this.circleInfo.id);
   }

   @Override
   public void onCancel() {
      this.viewModel.loadNextPage();
   }

   public void stopRefreshing() {
      this.binding.refreshLayout.setRefreshing(false);
   }

   @Override
   public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      return R.layout.fragment_game_circle_layout;
   }

   /**
    * Picks the joined rows or the recommended rows from the type of the first element. Any other
    * type leaves both rows null, and addCircleViews then skips them.
    */
   public <T> void populateCircles(List<T> items) {
      LinearLayout firstRow;
      LinearLayout secondRow;
      if (items.get(0) instanceof UserJoinCircleBean) {
         firstRow = this.binding.content.joinedRowTop;
         secondRow = this.binding.content.joinedRowBottom;
      } else if (items.get(0) instanceof GameCircleItemBean) {
         firstRow = this.binding.content.circleRowTop;
         secondRow = this.binding.content.circleRowBottom;
      } else {
         firstRow = null;
         secondRow = null;
      }

      if (firstRow != null) {
         firstRow.removeAllViews();
      }

      if (secondRow != null) {
         secondRow.removeAllViews();
      }

      // Up to five items fill one row; more are split over two rows
      if (items.size() <= 5) {
         this.addCircleViews(items, firstRow);
      } else if (items.size() <= 10) {
         this.addCircleViews(items.subList(0, 5), firstRow);
         this.addCircleViews(items.subList(5, items.size()), secondRow);
      } else {
         // Rounds up so the top row gets the extra item: 13 items give half = 6 + 1 = 7, so 7 go
         // on top and 6 below; 12 items give 6 and 6.
         int half = items.size() / 2 + items.size() % 2;
         this.addCircleViews(items.subList(0, half), firstRow);
         this.addCircleViews(items.subList(half, items.size()), secondRow);
      }

   }

   @Override
   public void initView() {
      // Top padding equals the status bar height, so content starts below the bar.
      this.binding.getRoot().setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
      this.binding.titleBar.titleText.setText(this.getString(R.string.circle));
      this.binding.titleBar.toolbar.inflateMenu(R.menu.menu_square);
      this.binding.refreshLayout.setProgressViewOffset(true, -20, 100);
      this.binding.refreshLayout.setColorSchemeResources(R.color.theme_primary);
      // Messages, load-more, clicks and scroll listeners are all set up and the keyword is cleared
      // before the first load runs.
      this.viewModel.registerMessages();
      this.binding.recyclerView.setLoadingData(this);
      this.bindClicks();
      this.bindScrollListeners();
      this.viewModel.keyword.set("");
      this.refreshAllData();
   }

   /**
    * Starts five view-model loads; their results come back through the observers registered in
    * initData.
    */
   public final void refreshAllData() {
      this.viewModel.loadRecommendCircles();
      this.viewModel.loadMomentList();
      this.viewModel.loadHotTopics();
      this.viewModel.initJoinedCircles();
      this.viewModel.loadJoinedCircles();
   }

   /**
    * The recycler's load-more callback does nothing here.
    */
   @Override
   public void onLoadMore() {
   }

   @Override
   public GameCircleVM createViewModel() {
      return new ViewModelProvider(this, ViewModelFactory.getInstance(this.getActivity().getApplication())).get(GameCircleVM.class);
   }

   @Override
   public int getVariableId() {
      return 4;
   }

   @Override
   public void initData() {
      // Every observer is tied to this fragment's lifecycle. Recommended circles go straight to
      // populateCircles, while joined circles first update the header.
      this.viewModel.uiObservables.joinedCircles.observe(this, circles -> this.onJoinedCirclesChanged(circles));
      this.viewModel.uiObservables.gameCircles.observe(this, this::populateCircles);
      this.viewModel.uiObservables.keywordEvent.observe(this, event -> this.resetVisibility(event));
      this.viewModel.uiObservables.selectedCircleInfo.observe(this, info -> this.onCircleInfoLoaded(info));
      this.viewModel.uiObservables.loadFinished.observe(this, signal -> this.onRefreshSignal(signal));
      this.viewModel.getUC().getStateEvent().observe(this, changed -> this.onVipStateChanged(changed));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clears the search keyword when the view is destroyed.
      this.viewModel.keyword.set("");
   }

   /**
    * A null container is a no-op. Otherwise the container is cleared and one inflated item view is
    * added per element.
    */
   public final <T> void addCircleViews(List<T> items, LinearLayout container) {
      if (container == null) {
         return;
      }

      container.removeAllViews();
      for (T item : items) {
         // For unknown element types, name, logo and id stay empty, so the item shows the square
         // label and clicking it opens the square.
         String name = "";
         String logo;
         String circleId;
         if (item instanceof UserJoinCircleBean) {
            UserJoinCircleBean bean = (UserJoinCircleBean)item;
            name = bean.name;
            logo = bean.logo;
            circleId = bean.circleId;
         } else if (item instanceof GameCircleItemBean) {
            GameCircleItemBean bean = (GameCircleItemBean)item;
            name = bean.name;
            logo = bean.logo;
            circleId = bean.id;
         } else {
            circleId = "";
            logo = "";
         }

         LinearLayout itemView = (LinearLayout)LayoutInflater.from(this.getContext()).inflate(R.layout.item_my_game_circle_layout, container, false);
         TextView nameView = (TextView)itemView.findViewById(R.id.circle_name_view);
         ImageView logoView = (ImageView)itemView.findViewById(R.id.circle_logo_view);
         // An empty name falls back to the square label.
         if (StringUtils.isEmpty(name)) {
            name = this.getString(R.string.game_circle_square);
         }

         nameView.setText(name);
         GlideHelper.with(this).load(logo).placeholder(R.drawable.ic_placeholder_circle_logo).into(logoView);
         String targetId = circleId;
         // Each item's click passes its own circle id to onCircleItemClick.
         itemView.setOnClickListener(view -> GameCircleFragment.this.onCircleItemClick(targetId, view));
         container.addView(itemView);
      }
   }
}
