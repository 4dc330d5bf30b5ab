/*
 * Search results page for a keyword. It copies the keyword from its arguments into the view model,
 * starts the search, and reacts to view model events. Those events fill the featured game card,
 * drive the download progress button, end refresh or load-more, and open confirm and share
 * dialogs. The fragment is itself the listener for the dialog that names the game and the share
 * listener. A download first requests storage permissions: granting both starts downloadGame, and
 * a refusal shows the storage confirm dialog. The view model comes from GameViewModelFactory
 * rather than the default provider.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.SearchGameAll;
import com.garvivan.forum.entity.home.HomeGameGenres;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SearchAllFragment extends BaseMvvmFragment<GameSearchAllFragmentBinding, GameSearchAllVM> implements ConfirmDialogListener, ShareListener {

    /**
     * The keyword is stored under the same key that readKeywordArgument reads back.
     */
    public static SearchAllFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        SearchAllFragment fragment = new SearchAllFragment();
        args.putString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessor through which the exit dialog's anonymous listener reaches this fragment's
     * view model.
     */
    public static BaseViewModel getViewModelOf(SearchAllFragment fragment) {
        return fragment.viewModel;
    }

    @SuppressLint("CheckResult")
    public final void bindClickListeners() {
        // throttleFirst passes the first click and drops any other within the next 600 ms.
        // bindToLifecycle disposes the subscription at the matching lifecycle event.
        RxView.clicks(binding.preciseGameLayout.downloadProgressButton)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::onCaptureClick);
    }

    private void onCaptureClick(Object unused) throws Exception {
        // The view model is told whether the button was stopped at the moment of the click. A
        // stopped button is then restarted, while a running one is left running.
        viewModel.setDownloading(binding.preciseGameLayout.downloadProgressButton.isStopped());
        boolean isStopped = binding.preciseGameLayout.downloadProgressButton.isStopped();
        if (isStopped) {
            binding.preciseGameLayout.downloadProgressButton.setStop(false);
        }
    }

    private void bindTitleText(ShapeTextView textView, Object unused) {
        textView.setText(getString(R.string.search_all));
    }

    private void bindSubtitleText(ShapeTextView textView, Object unused) {
        textView.setText(getString(R.string.result));
    }

    private void onGameNameChanged(GameSearchAllVM gameSearchAllVM) {
        // The name shown comes from preciseCircle, not from the event's payload.
        String gameName = viewModel.preciseCircle.get().name;
        showGameDialog(gameName);
    }

    private void refreshGameDetails(Object unused) {
        updateGameDetails();
    }

    public final void shareGame(ShareBean shareBean) {
        showShareDialogWithBean(ShareMenuFactory.buildShareMenu(), ShareMenuFactory.buildCopyLinkMenu(), this, shareBean);
    }

    private void resetContent(Object unused) {
        binding.refreshLayout.finishRefreshing();
    }

    private void onLoadingChanged(Boolean shouldLoad) {
        if (shouldLoad) {
            // Only a true state ends load-more; false is ignored.
            binding.refreshLayout.finishLoadmore();
        }
    }

    private void onProgressComplete(Integer progress) {
        binding.preciseGameLayout.downloadProgressButton.setProgress(progress);
        // A final progress value also stops the button, so onProgressChanged ignores further
        // values until a click restarts it.
        binding.preciseGameLayout.downloadProgressButton.setStop(true);
    }

    private void onProgressChanged(Integer progress) {
        if (!binding.preciseGameLayout.downloadProgressButton.isStopped()) {
            binding.preciseGameLayout.downloadProgressButton.setProgress(progress);
        }
    }

    private void stopProgress(String unused) {
        binding.preciseGameLayout.downloadProgressButton.setStop(true);
    }

    private void onAlertTriggered(Object alertPayload) {
        showExitDialog();
    }

    private void onDownloadClick(String filteredData) {
        requestStoragePermission();
    }

    public void readKeywordArgument() {
        Bundle bundle = getArguments();

        // The view model's keyword is overwritten only when a non-null string was stored;
        // otherwise it keeps its current value.
        if (bundle != null
                && bundle.containsKey("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD")
                && bundle.getString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD") != null) {
            String keyword = bundle.getString("TAG_SEARCH_PAGE_ACTIVITY_WITH_KEYWORD");
            viewModel.keyword.set(keyword);
        }
    }

    @SuppressLint("CheckResult")
    public final void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions emits true only when every requested permission is granted, so refusing
        // either one leads to the confirm dialog.
        rxPermissions
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> handlePermissionResult(granted));
    }

    private void handlePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            viewModel.downloadGame();
        } else {
            showConfirmDialog(AlertDialogInfo.STORAGE);
        }
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_search_page_all;
    }

    @Override
    public void initData() {

        // Runs first so the keyword is already in the view model when loadSearchResults runs.
        readKeywordArgument();

        bindClickListeners();

        viewModel.loadSearchResults();
        viewModel.registerMessages();
        binding.relatedTopicRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void registerUiObservers() {
        super.registerUiObservers();

        ShapeTextView shapeTextView = binding.includeCircleItem.joinButton;

        // These observers use the fragment itself as owner, so they follow the fragment's
        // lifecycle rather than its view's.
        viewModel.uiEvents.joinedCircleEvent.observe(this, unused -> bindTitleText(shapeTextView, unused));
        viewModel.uiEvents.quitCircleEvent.observe(this, unused -> bindSubtitleText(shapeTextView, unused));
        viewModel.uiEvents.shareDialogEvent.observe(this, gameSearchAllVM -> onGameNameChanged(gameSearchAllVM));
        viewModel.uiEvents.loadedEvent.observe(this, unused -> refreshGameDetails(unused));
        viewModel.uiEvents.shareEvent.observe(this, shareBean -> shareGame(shareBean));
        viewModel.uiEvents.completeEvent.observe(this, unused -> resetContent(unused));

        viewModel.getUC().getStateEvent().observe(this, shouldLoad -> onLoadingChanged(shouldLoad));

        // Three events drive the progress button: a final value sets it and stops it, intermediate
        // values update it only while it runs, and a stop event halts it without changing the
        // progress.
        viewModel.uiEvents.downloadStateEvent.observe(this, progress -> onProgressComplete(progress));
        viewModel.uiEvents.downloadProgressEvent.observe(this, progress -> onProgressChanged(progress));
        viewModel.uiEvents.stopEvent.observe(this, unused -> stopProgress(unused));
        viewModel.uiEvents.unsubscribeEvent.observe(this, alertPayload -> onAlertTriggered(alertPayload));
        // A load request goes through the storage permission flow before any download starts.
        viewModel.uiEvents.loadGameEvent.observe(this, filteredData -> onDownloadClick(filteredData));
    }

    public void updateGameDetails() {

        // A null game or genre list leaves that part of the card unchanged.
        SearchGameAll.PreciseGame preciseGame = viewModel.preciseGame.get();

        if (preciseGame != null) {

            if (preciseGame.game != null) {

                if (getContext() != null
                        && preciseGame != null
                        && preciseGame.game != null
                        && preciseGame.game.portraitImage != null) {
                    GlideHelper.with(getContext()).load(preciseGame.game.portraitImage.src).into(binding.preciseGameLayout.gameIcon);
                }

                binding.preciseGameLayout.editorRecommendTag.setVisibility(preciseGame.game.editorRecommend ? View.VISIBLE : View.GONE);
                binding.preciseGameLayout.exclusiveTag.setVisibility(preciseGame.game.molaExclusive ? View.VISIBLE : View.GONE);
                // Popular is hidden when both other tags show or when the game is not popular, so
                // at most two of the three tags are visible at once.
                binding.preciseGameLayout.popularTag.setVisibility(((binding.preciseGameLayout.editorRecommendTag.getVisibility() == View.VISIBLE &&
                        binding.preciseGameLayout.exclusiveTag.getVisibility() == View.VISIBLE) ||
                        !preciseGame.game.popular) ? View.GONE : View.VISIBLE);

                String colorStr;
                // The first two characters are dropped and "#" is prefixed, so "abFF8800" becomes
                // "#FF8800". The length check keeps the remainder non-empty, and a blank or short
                // value falls back to white.
                if (!TextUtils.isEmpty(preciseGame.game.backgroundColor) && preciseGame.game.backgroundColor.length() > 2) {
                    colorStr = preciseGame.game.backgroundColor.substring(2);
                    int color = Color.parseColor("#" + colorStr);

                    binding.preciseGameLayout.gameCard.getShapeBuilder().setSolidColor(color);
                    binding.preciseGameLayout.gameCard.getShapeBuilder().into(binding.preciseGameLayout.gameCard);
                } else {
                    binding.preciseGameLayout.gameCard.getShapeBuilder().setSolidColor(ColorUtils.getColor(R.color.global_color_white));
                    binding.preciseGameLayout.gameCard.getShapeBuilder().into(binding.preciseGameLayout.gameCard);
                }
            }


            if (preciseGame.genres != null) {

                StringBuilder stringBuilder = new StringBuilder();

                // Names are joined with a middle dot between them and none after the last; for
                // example, Action, RPG and Puzzle give "Action·RPG·Puzzle".
                for (HomeGameGenres resultsBean : preciseGame.genres) {

                    if (preciseGame.genres.indexOf(resultsBean) == preciseGame.genres.size() - 1) {
                        stringBuilder.append(resultsBean.commonName);
                    } else {
                        stringBuilder.append(resultsBean.commonName);
                        stringBuilder.append("·");
                    }
                }

                binding.preciseGameLayout.genresText.setText(stringBuilder.toString());
            }
        }
    }

    public void showExitDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getContext());

        dialog.setTitleText(getString(R.string.quit_game_title));

        dialog.setConfirmText(getString(R.string.quit_game_yes));
        dialog.setCancelText(getString(R.string.quit_game_no));

        // Confirm only closes the dialog; cancel asks the view model to unsubscribe the game.
        dialog.setListener(new ConfirmDialogListener() {

            @Override
            public void onConfirm() {

                dialog.dismissDialog();
            }

            @Override
            public void onCancel() {

                ((GameSearchAllVM) getViewModelOf(SearchAllFragment.this)).unsubscribeGame();
            }
        });

        dialog.showDialog();
    }

    public final void showGameDialog(String gameName) {

        final ConfirmDialog dialog = new ConfirmDialog(getActivity());

        // The title is a format string from resources with the game name filled in.
        dialog.setTitleText(String.format(
                getString(R.string.join_game_title),
                gameName));

        dialog.setConfirmText(getString(R.string.join_game_yes));
        dialog.setCancelText(getString(R.string.join_game_no));
        // This fragment is the listener, so the dialog's buttons arrive in onConfirm and onCancel
        // below.
        dialog.setListener(this);

        dialog.showDialog();
    }

    @Override
    public void onConfirm() {
        // Reached from the dialog opened by showGameDialog; confirming calls quitCircle on the
        // view model.
        viewModel.quitCircle();
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort("再想想");
    }

    @Override
    public GameSearchAllVM createViewModel() {
        // The view model is scoped to this fragment through GameViewModelFactory, which needs the
        // activity's Application.
        GameViewModelFactory factory = GameViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(GameSearchAllVM.class);
    }

    @Override
    public void onShareTypeSelected(SharedTypeEnum sharedTypeEnum) {
    }
}
