/*
 * Shows one game search result and its download button for a keyword passed in through the
 * fragment arguments. initView copies the keyword into GameSearchGameVM, wires a throttled click
 * on the progress button and starts the page load. initData subscribes to the view model's UI
 * events, which fill the game card, show loading, move the progress button and open confirmation
 * dialogs or a storage permission request. The progress button's stopped state is shared: clicks
 * read and clear it, and progress or stop events set it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.garvivan.forum.entity.game.SearchGameBean;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.game.GameSearchGameVM;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class GameSearchFragment extends BaseMvvmFragment<FragmentGameSearchBinding, GameSearchGameVM> {
   /**
    * Stores the keyword under the same argument key that loadKeyword reads back; a null keyword is
    * stored but later ignored.
    */
   public static GameSearchFragment newInstance(String key) {
      Bundle bundle = new Bundle();
      GameSearchFragment newfragment = new GameSearchFragment();
      bundle.putString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD", key);
      newfragment.setArguments(bundle);
      return newfragment;
   }

   /**
    * Static accessor the unsubscribe dialog's confirm handler uses to reach this fragment's view
    * model.
    */
   public static BaseViewModel viewModelOfClick(GameSearchFragment baseFragment) {
      return baseFragment.viewModel;
   }

   /**
    * Same accessor, used by the list-item dialog's confirm handler.
    */
   public static BaseViewModel viewModelOfDialog(GameSearchFragment baseFragment) {
      return baseFragment.viewModel;
   }

   /**
    * Passes the stopped state before changing it, then restarts a stopped button; a running button
    * stays running until a progress or stop event marks it stopped.
    */
   private void onThrottledClick(Object click) throws Exception {
      viewModel.onDownloadToggle(binding.gameInfo.progressButton.isStopped());
      if (binding.gameInfo.progressButton.isStopped()) {
         binding.gameInfo.progressButton.setStop(false);
      }
   }

   private void onGameLoaded(Object event) {
      bindGameInfo();
   }

   private void onHideLoading(Object event) {
      binding.stateView.hideLoading();
   }

   /**
    * Only true (a sign-in) shows loading while the results load again for the user; hiding comes
    * through the separate hideLoading event when they are in.
    */
   private void onToggleLoading(Boolean show) {
      if (show) {
         binding.stateView.showLoading();
         viewModel.loadSearchPage();
      }
   }

   /**
    * Each value from downloadProgressValue both sets the progress and marks the button stopped,
    * unlike onProgressChanged.
    */
   private void onProgressUpdated(Integer progress) {
      binding.gameInfo.progressButton.setProgress(progress.intValue());
      binding.gameInfo.progressButton.setStop(true);
   }

   /**
    * Values from downloadProgressEvent move only a running button; a stopped button keeps the
    * value it shows.
    */
   private void onProgressChanged(Integer progress) {
      if (!binding.gameInfo.progressButton.isStopped()) {
         binding.gameInfo.progressButton.setProgress(progress.intValue());
      }
   }

   private void onStopProgress(String message) {
      binding.gameInfo.progressButton.setStop(true);
   }

   private void onShowDialog(Object event) {
      showConfirmDialog();
   }

   private void onStoragePermissionRequested(String message) {
      requestStoragePermission();
   }

   /**
    * True starts the download in the view model; false opens the storage variant of the confirm
    * dialog instead.
    */
   private void onPermissionResult(Boolean granted) throws Exception {
      if (granted) {
         viewModel.startDownload();
      } else {
         showConfirmDialog(AlertDialogInfo.STORAGE);
      }
   }

   @SuppressLint("CheckResult")
   public final void requestStoragePermission() {
      (new RxPermissions(getActivity())).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").subscribe(granted -> onPermissionResult(granted));
   }

   public void showConfirmDialog() {
      final ConfirmDialog dialog = new ConfirmDialog(getContext());
      dialog.setTitle(getString(R.string.game_be_coming_soon_cancel_reservation));
      dialog.setMessage(getString(R.string.cancel));
      dialog.setPositiveButton(getString(R.string.confirm));
      // Cancel only dismisses the dialog; confirm calls unsubscribeCurrentGame on the view model.
      dialog.setListener(new ConfirmDialogListener() {
         @Override
         public void onCancel() {
            dialog.dismiss();
         }

         @Override
         public void onConfirm() {
            ((GameSearchGameVM) GameSearchFragment.viewModelOfClick(GameSearchFragment.this)).unsubscribeCurrentGame();
         }
      });
      dialog.show();
   }

   /**
    * Same dialog as showConfirmDialog, but confirm unsubscribes the given list item, which the
    * listener captures; it opens on unsubscribeItemEvent.
    */
   public void showErrorDialog(GameListItemVM item) {
      final ConfirmDialog dialog = new ConfirmDialog(getContext());
      dialog.setTitle(getString(R.string.game_be_coming_soon_cancel_reservation));
      dialog.setMessage(getString(R.string.cancel));
      dialog.setPositiveButton(getString(R.string.confirm));
      dialog.setListener(new ConfirmDialogListener() {
         @Override
         public void onCancel() {
            dialog.dismiss();
         }

         @Override
         public void onConfirm() {
            ((GameSearchGameVM) GameSearchFragment.viewModelOfDialog(GameSearchFragment.this)).unsubscribeListItem(item);
         }
      });
      dialog.show();
   }

   @SuppressLint({"CheckResult"})
   public final void bindClickListeners() {
      // throttleFirst lets the first click through and drops further clicks for 600 ms, so a
      // double tap toggles the download once; bindToLifecycle ties the subscription to the
      // fragment's lifecycle.
      RxView.clicks(binding.gameInfo.progressButton).throttleFirst(600L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(click -> onThrottledClick(click));
   }

   /**
    * Fills the game card from viewModel.preciseGame, which must already hold a value; it runs on
    * detailLoadedEvent. Card fields change only when game is non-null, while genres are filled
    * independently of it.
    */
   public void bindGameInfo() {
      GameSearchCardBinding view = binding.gameInfo;
      ShapedImageView icon = view.gameIcon;
      TextView gameTitle = view.gameTitle;
      TextView gameGenres = view.gameGenres;
      SearchGameBean.PreciseGame preciseGame = viewModel.preciseGame.get();
      SearchGameBean.PreciseGame.Game game = preciseGame.game;
      if (game != null) {
         gameTitle.setText(game.name);
         GlideHelper.with(this.getActivity()).load(preciseGame.game.portraitImage.src).into(icon);
         binding.gameInfo.editorRecommendTag.setVisibility(preciseGame.game.editorRecommend ? View.VISIBLE : View.GONE);
         binding.gameInfo.exclusiveTag.setVisibility(preciseGame.game.molaExclusive ? View.VISIBLE : View.GONE);
         // The popular tag shows only for a popular game that does not already show both other
         // tags; editor-recommended plus exclusive hides it, while either one alone leaves it
         // shown.
         binding.gameInfo.popularTag.setVisibility(binding.gameInfo.editorRecommendTag.getVisibility() == View.VISIBLE && binding.gameInfo.exclusiveTag.getVisibility() == View.VISIBLE || !preciseGame.game.popular ? View.GONE : View.VISIBLE);
         // Values of two characters or fewer fall back to the default color; otherwise the first
         // two characters are dropped and the rest is parsed as a hex color, e.g. "AB123456"
         // becomes "#123456".
         if (!TextUtils.isEmpty(preciseGame.game.backgroundColor) && preciseGame.game.backgroundColor.length() > 2) {
            String rgb = preciseGame.game.backgroundColor.substring(2);
            binding.gameInfo.gameCard.getShapeBuilder().setSolidColor(Color.parseColor("#" + rgb));
            binding.gameInfo.gameCard.getShapeBuilder().applyTo(binding.gameInfo.gameCard);
         } else {
            binding.gameInfo.gameCard.getShapeBuilder().setSolidColor(ColorUtils.getColor(R.color.game_card_bg));
            binding.gameInfo.gameCard.getShapeBuilder().applyTo(binding.gameInfo.gameCard);
         }
      }

      // Joins common names with a middle dot and no trailing separator, e.g. RPG and Action give
      // "RPG·Action"; a null list leaves the genre text as it was.
      if (preciseGame.genres != null) {
         StringBuilder builder = new StringBuilder();
         Iterator genresIterator = preciseGame.genres.iterator();

         while(genresIterator.hasNext()) {
            SearchGameBean.PreciseGame.Genres genresObject = (SearchGameBean.PreciseGame.Genres)genresIterator.next();
            if (preciseGame.genres.indexOf(genresObject) == preciseGame.genres.size() - 1) {
               builder.append(genresObject.commonName);
            } else {
               builder.append(genresObject.commonName);
               builder.append("·");
            }
         }

         gameGenres.setText(builder.toString());
      }

   }

   public void loadKeyword() {
      Bundle bundle = this.getArguments();
      // Only a present, non-null keyword overwrites viewModel.keyword; otherwise it keeps its
      // current value.
      if (bundle != null && bundle.containsKey("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD") && bundle.getString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD") != null) {
         String keyword = bundle.getString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD");
         viewModel.keyword.set(keyword);
      }

   }

   @Override
   public int getVariableId() {
      return 4;
   }

   @Override
   public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
      return R.layout.fragment_game_search_game;
   }

   @Override
   public GameSearchGameVM createViewModel() {
      // The provider is scoped to this fragment, so repeated calls return the same
      // GameSearchGameVM; getActivity must be non-null here.
      GameViewModelFactory factory = GameViewModelFactory.getInstance(this.getActivity().getApplication());
      return new ViewModelProvider(this, factory).get(GameSearchGameVM.class);
   }

   @Override
   public void initView() {
      // The keyword is set before loadSearchPage so the first load searches for it, and the click
      // binding and message listeners are in place before that load starts.
      this.loadKeyword();
      this.bindClickListeners();
      viewModel.registerMessageListeners();
      viewModel.loadSearchPage();
   }

   @Override
   public void initData() {
      // Each observer is tied to this fragment as owner; the state event feeds onToggleLoading and
      // myGameLoadedEvent triggers the storage permission request.
      viewModel.uiEvents.detailLoadedEvent.observe(this, event -> onGameLoaded(event));
      viewModel.uiEvents.hideLoadingEvent.observe(this, event -> onHideLoading(event));
      viewModel.getUC().getStateEvent().observe(this, show -> onToggleLoading(show));
      viewModel.uiEvents.downloadProgressValue.observe(this, progress -> onProgressUpdated(progress));
      viewModel.uiEvents.downloadProgressEvent.observe(this, progress -> onProgressChanged(progress));
      viewModel.uiEvents.downloadStoppedEvent.observe(this, message -> onStopProgress(message));
      viewModel.uiEvents.unsubscribeConfirmEvent.observe(this, event -> onShowDialog(event));
      viewModel.uiEvents.unsubscribeItemEvent.observe(this, this::showErrorDialog);
      viewModel.uiEvents.myGameLoadedEvent.observe(this, message -> onStoragePermissionRequested(message));
   }

   @Override
   public void onDestroy() {
      // Drops this fragment's registration with DownloadManager, keyed by the class name, before
      // the base teardown runs.
      DownloadManager.getInstance().unregister(GameSearchFragment.class.getName());
      super.onDestroy();
   }
}
