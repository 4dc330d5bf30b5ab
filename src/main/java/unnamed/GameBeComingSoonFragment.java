/*
 * Fragment showing a paged list of upcoming games under a date header that follows the scroll
 * position. initView wires the list's load-more callback and a scroll listener, then asks the view
 * model for the first page; initData subscribes to the view model's UI events, which drive the
 * refresh indicator, detail navigation, the unsubscribe confirmation and the header date. Within
 * this class the header text is set only through showReleaseDate. Sign-in state changes reload the
 * list.
 */
package unnamed;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.entity.game.GameBeComingSoonItemBean;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.viewmodel.game.GameBeComingSoonVM;

import java.util.Objects;

public class GameBeComingSoonFragment extends BaseMvvmFragment<GameBeComingSoonBinding, GameBeComingSoonVM> implements ScrollLoadRecyclerView.LoadMoreListener {

    public GameBeComingSoonItemBean selectedItem;

    @Override
    public void initView() {
        // Registers this fragment as the load-more listener, so the list calls onLoadMore when it
        // wants the next page.
        binding.recyclerView.setLoadingData(this);
        viewModel.registerBusEvents();
        initViews();
        viewModel.loadComingSoon();

        // Update the date header from the item at the top of the list
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The topmost attached child gives the binding adapter position used to index
                // viewModel.items; a position of -1 matches no branch below, so no date is shown.
                View topView = recyclerView.getChildAt(0);
                int adapterPosition = recyclerView.getChildViewHolder(topView).getBindingAdapterPosition();
                // A RelativeLayout top row prefers the previous item's date: at position 5, a
                // ReleaseDateItem at 4 sets the header, otherwise item 5 must be a GameItem and
                // its release time is shown.
                if (topView instanceof RelativeLayout) {

                    if (adapterPosition > 0) {
                        TaggedViewModel preViewMode = viewModel.items.get(adapterPosition - 1);
                        if (preViewMode instanceof ReleaseDateItem) {
                            Long date = ((ReleaseDateItem) preViewMode).releaseTime.get();
                            // A ReleaseDateItem without a time leaves the header unchanged.
                            if (date == null) {
                                return;
                            }
                            showReleaseDate(date);
                        } else {
                            // Any item that is not a ReleaseDateItem is cast to GameItem, so
                            // another item type here throws ClassCastException.
                            GameItem headItem = (GameItem) viewModel.items.get(adapterPosition);
                            if (headItem.bean.get() != null) {
                                Long time = headItem.bean.get().releasedTime;
                                // showReleaseDate rejects a null releasedTime with
                                // NullPointerException.
                                showReleaseDate(time);
                            }
                        }
                    } else if (adapterPosition == 0) {
                        TaggedViewModel viewModelTagged = viewModel.items.get(adapterPosition);
                        if (viewModelTagged instanceof ReleaseDateItem) {
                            Long date = ((ReleaseDateItem) viewModelTagged).releaseTime.get();
                            if (date == null) {
                                return;
                            }
                            showReleaseDate(date);
                        } else {
                            GameItem headItem = (GameItem) viewModel.items.get(adapterPosition);
                            if (headItem.bean.get() != null) {
                                Long time = headItem.bean.get().releasedTime;
                                showReleaseDate(time);
                            }
                        }
                    }
                } else {
                    // Other row types use their own position, checked against the item count
                    // first.
                    if (adapterPosition >= 0 && adapterPosition < viewModel.items.size()) {
                        if (viewModel.items.get(adapterPosition) instanceof ReleaseDateItem) {
                            Long date = ((ReleaseDateItem) viewModel.items.get(adapterPosition)).releaseTime.get();
                            if (date == null) {
                                return;
                            }
                            showReleaseDate(date);
                        } else {
                            GameItem headItem = (GameItem) viewModel.items.get(adapterPosition);
                            if (headItem.bean.get() != null) {
                                Long time = headItem.bean.get().releasedTime;
                                showReleaseDate(time);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 返回一个ViewModel
     */
    @Override
    public GameBeComingSoonVM createViewModel() {
        // A ViewModelProvider scoped to this fragment returns the GameBeComingSoonVM already
        // stored for it and only otherwise has the factory build one; the fragment must be
        // attached, since getActivity supplies the application.
        GameViewModelFactory factory = GameViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(GameBeComingSoonVM.class);
    }

    @Override
    public int getLayoutId(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.fragment_game_be_coming_soon;
    }

    /**
     * 注册任务事件
     */
    @Override
    public void initData() {

        viewModel.ui.refreshStartEvent.observe(this, this::onRefreshStart);
        viewModel.ui.refreshEndEvent.observe(this, this::onRefreshEnd);

        viewModel.ui.openDetailEvent.observe(this, this::openGameDetail);

        viewModel.ui.cancelSubscribeEvent.observe(this, it -> showConfirmDialog(it));

        viewModel.ui.firstDateEvent.observe(this, this::onFirstDateChanged);

        // A sign-in or log-out loads the list again, so the Reserve buttons are the user's.
        viewModel.getUC().getStateEvent().observe(this, login -> viewModel.loadComingSoon());

    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from DownloadManager under this class's fully qualified name before super
        // tears the view down.
        DownloadManager.getInstance().unregister(GameBeComingSoonFragment.class.getName());
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        viewModel.loadNextPage();
    }

    public void initViews() {

    }

    private void onRefreshStart(Object o) {
        binding.refreshLayout.startRefresh();
    }

    private void onRefreshEnd(Object o) {
        binding.refreshLayout.finishRefreshing();
    }

    private void openGameDetail(String gameId) {
        Bundle bundle = new Bundle();
        // The game id travels under the TAG_TO_GAME_DETAIL_WITH_GAME_ID key, and the analytics
        // event is logged after the activity start is requested.
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        startActivityWithBundle(GameDetailActivity.class, bundle);
        Analytics.logEvent("be_coming_soon");
    }

    private void onFirstDateChanged(Object o) {
        // Uses the first record's date only when coming-soon data exists and has records; null or
        // empty data leaves the header as it is.
        if (viewModel.comingSoon != null && CollectionUtils.isNotEmpty(viewModel.comingSoon.records)) {
            showReleaseDate(viewModel.comingSoon.records.get(0).date);
        }
    }

    public final void showReleaseDate(Long date) {
        Objects.requireNonNull(date);
        String dateText;
        // Today wins over the year check: a date today shows the today label, otherwise a date
        // DateFormatter.isThisYear accepts is written as yyyy-MM-dd, and every other date, past or
        // future, gets the coming-soon label.
        boolean isToday = DateUtils.isToday(date);
        boolean isCurrentYear = DateFormatter.isThisYear(date);
        if (isToday) {
            dateText = getContext().getString(R.string.string_today);
        } else if (isCurrentYear) {
            dateText = TimeUtils.millis2String(date, "yyyy-MM-dd");
        } else {
            dateText = getContext().getString(R.string.string_coming_soon);
        }
        binding.dateHeader.dateText.setText(dateText);
        binding.dateHeader.hintView.setVisibility(View.GONE);
    }

    public void showConfirmDialog(GameItem item) {
        // The bean is read again only when confirm is pressed, so the game id sent is whatever the
        // latest call stored in selectedItem.
        selectedItem = item.bean.get();
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle(getString(R.string.string_cancel_subscribe_title));
        dialog.setMessage(getString(R.string.string_cancel_subscribe_message));
        dialog.setConfirmText(getString(R.string.string_talk_unsubscribe));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                // Cancel only dismisses; confirm hands the game id and the list item to the view
                // model's cancelSubscribe.
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                viewModel.cancelSubscribe(selectedItem.gameId, item);
            }
        });
        dialog.show();
    }
}
