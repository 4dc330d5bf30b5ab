/*
 * Shows a paged list of recommended games and plays a row's introduction video by moving one
 * shared, muted VideoView into that row's video container. Playback starts when scrolling settles,
 * 500 ms after the view model's scrollToTop event, or on resume, and it is released on pause, on
 * hide, on the clearItems event and before switching rows. playingPosition marks the row now
 * holding the player (-1 for none), and resumePosition keeps the row that was playing when the
 * player last reported state 0, so onResume can restart it. Scroll and delayed auto-play run only
 * when the stored setting is absent, "ALL", or "WIFI" with Wi-Fi connected.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.view.ScrollLoadRecyclerView;
import com.garvivan.forum.view.supertext.shape.ShapeFrameLayout;
import xyz.doikki.videocontroller.StandardVideoController;
import com.garvivan.forum.viewmodel.game.GameRecommendListVM;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import xyz.doikki.videoplayer.player.VideoView;

public class GameRecommendFragment extends BaseMvvmFragment<GameRecommendListBinding, GameRecommendListVM>
        implements ScrollLoadRecyclerView.LoadMoreListener {

    public VideoView videoView;
    public StandardVideoController videoController;
    /**
     * playVideoAt compares against this to skip replaying the same row, and it is reset to -1
     * whenever playback stops.
     */
    public int playingPosition = -1;
    /**
     * Stays -1 until the state listener copies playingPosition into it; resumePlayback reads it.
     */
    public int resumePosition = -1;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_recommend_list;
    }

    @Override
    public int getVariableId() {
        // Data binding variable id
        return 4;
    }

    @Override
    public GameRecommendListVM createViewModel() {
        // Passing this fragment as the provider's owner scopes the view model to the fragment.
        ViewModelFactory factory = ViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(GameRecommendListVM.class);
    }

    /**
     * initVideoPlayer runs before the scroll listener is attached and the first page is requested,
     * so videoView exists once playVideoAt can be reached.
     */
    @Override
    public void initView() {
        viewModel.registerEvents();
        binding.recyclerView.setLoadingData(this);
        initVideoPlayer();
        addScrollListener();
        viewModel.requestRecommendPage();
    }

    public final void addScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only at SCROLL_STATE_IDLE evaluates visibility once per settled scroll
                // rather than on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isAutoPlayAllowed()) {
                    autoPlayVisibleVideo(recyclerView);
                }
            }
        });
    }

    /**
     * Keeps the current video while it is still mostly visible, otherwise plays the first fully visible one.
     */
    public final void autoPlayVisibleVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        // Adapter position of the last attached child; when that row is the one playing, the check
        // below decides whether to keep it.
        int lastPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(childCount - 1));
        RecyclerView.ViewHolder lastHolder = recyclerView.findViewHolderForAdapterPosition(lastPosition);
        if (lastPosition == playingPosition && lastHolder != null) {
            Rect limit = new Rect();
            View vc = lastHolder.itemView.findViewById(R.id.video_container);
            vc.getLocalVisibleRect(limit);
            int h = vc.getHeight();
            // Keeps the current video while its visible bottom lies in (2h/3, h]: for h=300 that
            // is 200 < bottom ≤ 300. Integer division truncates, so h=301 also gives 200.
            if (limit.bottom <= h && limit.bottom > h / 3 * 2) {
                return;
            }
        }
        // Otherwise children are scanned from top to bottom, and the first fully visible row is
        // played.
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            int position = recyclerView.getChildAdapterPosition(childAt);
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                continue;
            }
            Rect bounds = new Rect();
            View vc = holder.itemView.findViewById(R.id.video_border);
            vc.getLocalVisibleRect(bounds);
            int h = vc.getHeight();
            // The top child that is already playing stays while less than a third of its border is
            // scrolled off: with h=300 it stays while bounds.top < 100, and otherwise the scan
            // moves on to the rows below.
            if (i == 0 && position == playingPosition) {
                if (bounds.top < h / 3) {
                    return;
                }
            } else {
                // Any other row starts only when its border view is entirely on screen, from top 0
                // to bottom h; playVideoAt stops the previous row first.
                if (bounds.top == 0 && bounds.bottom == h) {
                    playVideoAt(position);
                    return;
                }
            }
        }
    }

    /**
     * Plays the first item after a short delay.
     */
    @SuppressLint("CheckResult")
    public final void startDelayedAutoPlay() {
        // The timer is composed with bindToLifecycle, and its result is delivered on the main
        // thread, where playVideoAt touches views.
        Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAutoPlayTimer);
    }

    private void onAutoPlayTimer(Long aLong) throws Exception {
        playVideoAt(0);
    }

    public final void resumePlayback() {
        // -1 means no row was recorded when the player last reported state 0.
        if (resumePosition == -1) {
            return;
        }
        playVideoAt(resumePosition);
    }

    public final void initVideoPlayer() {
        if (getActivity() == null) {
            return;
        }

        videoView = new VideoView(getActivity());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playerState) {
                // Idle: remember the position so it can be resumed later
                if (playerState == 0) {
                    ScreenKeepOnUtils.keepScreenOn(videoView);
                    // resumePosition must read playingPosition before it is cleared, or it would
                    // always end up -1.
                    resumePosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });

        videoView.setMute(true);
        // The controller is created once and stays attached to videoView as the player moves
        // between rows.
        videoController = new StandardVideoController(getActivity());
        videoController.setEnableOrientation(false);
        videoView.setVideoController(videoController);
    }

    /**
     * Detects if automatic video playback is allowed by {@link AutoPlaySettings} and the Wi-Fi connection.
     */
    public boolean isAutoPlayAllowed() {
        String setting = AutoPlaySettings.getSetting();
        // A missing setting allows auto-play, and any value other than "ALL" or "WIFI" disables
        // it.
        if (setting == null) {
            return true;
        }
        if (setting.equals("ALL")) {
            return true;
        }
        if (setting.equals("WIFI")) {
            return NetworkUtils.isWifiConnected();
        }
        return false;
    }

    @Override
    public void onLoadMore() {
        // ScrollLoadRecyclerView calls this through the listener that initView registers.
        viewModel.loadNextPage();
    }

    @Override
    public void initData() {
        // loadMoreFinish and refreshFinish close the matching refresh-layout states, messageEvent
        // carries a game id to open, scrollToTop schedules auto-play of row 0 when it is allowed,
        // and clearItems releases the player.
        viewModel.uiEvents.loadMoreFinish.observe(this, this::onRefreshStarted);
        viewModel.uiEvents.refreshFinish.observe(this, this::onRefreshCompleted);
        viewModel.uiEvents.messageEvent.observe(this, this::openGameDetail);
        viewModel.uiEvents.scrollToTop.observe(this, this::onNetworkAllowed);
        viewModel.uiEvents.clearItems.observe(this, this::onVideoReleased);
    }

    private void onRefreshStarted(Object u) {
        binding.refreshLayout.finishLoadmore();
    }

    private void onRefreshCompleted(Object u) {
        binding.refreshLayout.finishRefreshing();
    }

    private void onNetworkAllowed(Object u) {
        if (isAutoPlayAllowed()) {
            startDelayedAutoPlay();
        }
    }

    /**
     * Runs on the clearItems event, so the player is released and no row stays marked as playing
     * when the list contents are dropped.
     */
    private void onVideoReleased(Object u) {
        stopPlayback();
        ScreenKeepOnUtils.keepScreenOn(videoView);
        playingPosition = -1;
    }

    @Override
    public void onDestroyView() {
        // Unbinds the download views this fragment bound under its class name.
        DownloadManager.getInstance().removeByTag(GameRecommendFragment.class.getName());
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Uses the same "list" key that playVideoAt attaches videoView under.
        NativeViewPool.getInstance().release("list");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.d("dsdsadasdas", "--------------" + hidden);
        // Only hiding stops playback; showing the fragment again does not restart it, whereas
        // onResume does.
        if (hidden) {
            stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayback();
    }

    private void openGameDetail(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_GAME_DETAIL_WITH_GAME_ID",gameId);
        startActivityWithBundle(GameDetailActivity.class,bundle);
        Analytics.trackEvent("recommend");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the row in resumePosition without checking the auto-play setting.
        resumePlayback();
    }

    public final void stopPlayback() {
        if (videoView == null) {
            return;
        }

        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        // After fullscreen is left, any requested orientation other than portrait is reset to
        // unspecified.
        if (getActivity() != null && getActivity().getRequestedOrientation() !=
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        playingPosition = -1;
    }

    public final void playVideoAt(int position) {
        // Calling again for the row that is already playing does nothing.
        if (playingPosition == position) {
            return;
        }
        // Stopping also sets playingPosition to -1, so any early return below leaves no row marked
        // as playing.
        if (playingPosition != -1) {
            stopPlayback();
        }

        // This is null when the row is not laid out, for example after it has been scrolled away.
        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);

        if (holder == null) {
            return;
        }

        // Rows without an item, a bean or a non-empty introductionVideo never receive the player.
        if (viewModel.items.get(position) == null
                || viewModel.items.get(position).beanLiveData.get() == null
                || StringUtils.isEmpty(viewModel.items.get(position).beanLiveData.get().introductionVideo)) {
            return;
        }
        String url = viewModel.items.get(position).beanLiveData.get().introductionVideo;

        ShapeFrameLayout container = holder.itemView.findViewById(R.id.video_container);
        container.setVisibility(View.VISIBLE);

        videoView.setUrl(url);
        ScreenKeepOnUtils.keepScreenOn(videoView);
        // Index 0 puts the player beneath the container's other children in drawing order.
        container.addView(videoView, 0);
        // It is registered under the "list" key that onDetach releases.
        NativeViewPool.getInstance().attach(videoView, "list");
        videoView.start();
        // The position is recorded last, only after the player is attached and started.
        playingPosition = position;
    }
}
