/*
 * Plays a vertical feed of videos with one shared `VideoView` that moves into whichever page is
 * selected. `initView` builds the pager and player, fetches the preload manager and fills the URL
 * list. It then posts playback of position 0 so the pager has laid out its pages first. Page
 * selection calls `startPlay`, which finds the child page whose holder position matches, detaches
 * the player and restarts it there. Scroll-state changes pause preloading while the pager moves
 * and resume it when idle, passing the current position and the direction.
 */
package com.garvivan.forum.activity.topic;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.view.videoPlay.VerticalViewPager;
import com.garvivan.forum.viewmodel.topic.TikTokVM;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlayerLog;
import unnamed.PlayerReleaseHelper;
import unnamed.PreloadManager;
import unnamed.ScreenKeepOnUtils;
import unnamed.TikTokAdapter;
import unnamed.BaseFragmentTikTokBinding;
import unnamed.TikTokRenderViewFactory;
import unnamed.TopicViewModelFactory;

import xyz.doikki.videoplayer.player.VideoView;

public class TikTokActivity extends BaseActivity<BaseFragmentTikTokBinding, TikTokVM> {

    private VerticalViewPager viewPager;
    private TikTokAdapter adapter;
    /**
     * Passed to the adapter at construction; `addData` appends to it and then notifies the
     * adapter.
     */
    private List<String> videoUrls = new ArrayList<>();
    /**
     * Page that now holds the player; `onPageSelected` skips it, and preload calls are given it.
     */
    private int currentPosition;

    /**
     * A single looping player reused for every page.
     */
    private VideoView videoView;
    private PreloadManager playerManager;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_tik_tok;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public void initView() {
        setStatusBarColor(getColor(R.color.black));

        initViewPager();
        initVideoView();
        playerManager = PreloadManager.getInstance(this);
        // Must follow `initViewPager`, since it notifies the adapter created there; the view
        // argument is not read.
        addData(null);
        // 需要数据加载完成后写在post里
        viewPager.post(() -> playFirstVideo());
    }

    @Override
    public TikTokVM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(TikTokVM.class);
    }

    private void initVideoView() {
        videoView = new VideoView(this);
        videoView.setLooping(true);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
    }

    /**
     * 更新页面UI
     */
    public void addData(View view) {
        videoUrls.add("https://media.example/M3U8/1652776937068.m3u8");
        videoUrls.add("https://media.example/M3U8/1652694737660.m3u8");
        videoUrls.add("https://media.example/M3U8/1652776795666.m3u8");
        videoUrls.add("https://media.example/M3U8/1652776887749.m3u8");
        videoUrls.add("https://media.example/M3U8/1652700955087.m3u8");
        videoUrls.add("https://media.example/M3U8/1652776937068.m3u8");
        videoUrls.add("https://media.example/M3U8/1652779154085.m3u8");
        videoUrls.add("https://media.example/M3U8/1652701411404.m3u8");
        videoUrls.add("https://media.example/M3U8/1652779076257.m3u8");
        videoUrls.add("https://media.example/M3U8/1652701365600.m3u8");
        videoUrls.add("https://media.example/M3U8/1652776937068.m3u8");
        videoUrls.add("https://media.example/M3U8/1652694737660.m3u8");
        videoUrls.add("https://media.example/M3U8/1652776795666.m3u8");
        videoUrls.add("https://media.example/M3U8/1652776887749.m3u8");
        videoUrls.add("https://media.example/M3U8/1652700955087.m3u8");
        videoUrls.add("https://media.example/M3U8/1652776937068.m3u8");
        videoUrls.add("https://media.example/M3U8/1652779154085.m3u8");
        videoUrls.add("https://media.example/M3U8/1652701411404.m3u8");
        videoUrls.add("https://media.example/M3U8/1652779076257.m3u8");
        videoUrls.add("https://media.example/M3U8/1652701365600.m3u8");



        // One notification after all appends, so the pager picks up the whole list at once.
        adapter.notifyDataSetChanged();

    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewPager);
        // Keeps four pages on each side attached, so nearby holders exist as children that
        // `startPlay` can find.
        viewPager.setOffscreenPageLimit(4);
        adapter = new TikTokAdapter(videoUrls);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Direction state private to this listener: `lastPosition` is set at drag start and
            // `scrollUp` is derived from it.
            boolean scrollUp;
            int lastPosition;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Only the idle state resumes preloading; dragging and settling both pause it.
                    playerManager.resumePreload(currentPosition, scrollUp);
                } else {
                    playerManager.pausePreload(currentPosition, scrollUp);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Example: dragging from page 3 toward page 2 reports position 2, so `scrollUp`
                // becomes true; dragging toward page 4 reports 3 and returns, leaving `scrollUp`
                // as it was.
                if (position == lastPosition) {
                    return;
                }
                scrollUp = position < lastPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the page already playing, such as 0 after the first post, does not
                // restart it.
                if (position == currentPosition) {
                    return;
                }
                startPlay(position);
            }
        });
    }

    /**
     * 第一个视频播放
     */
    private void playFirstVideo() {
        startPlay(0);
    }

    /**
     * 开始播放
     */
    private void startPlay(int position) {
        // Only attached children are searched; if none has a holder for this position, the loop
        // ends and nothing plays.
        int count = viewPager.getChildCount();

        for (int i = 0; i < count; i++) {
            View itemView = viewPager.getChildAt(i);
            // The cast relies on each page view's tag being its `TikTokAdapter.ViewHolder`.
            TikTokAdapter.ViewHolder viewHolder = (TikTokAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.position != position) {
                continue;
            }
            // The player is released and detached before reuse, since a view can have only one
            // parent.
            videoView.release();
            ScreenKeepOnUtils.removeFromParent(videoView);
            String url = videoUrls.get(position);
            // The preload manager maps the raw URL to the one actually played.
            url = playerManager.getPlayUrl(url);
            PlayerLog.d("startPlay: " + "position: " + position + "  url: " + url);
            videoView.setUrl(url);
            // Index 0 places the video beneath the container's other children.
            viewHolder.playerContainer.addView(videoView, 0);
            videoView.start();
            currentPosition = position;
            break;
        }
    }


    @Override
    public void onDestroy() {
        // Preload tasks are removed and players released after the base teardown.
        super.onDestroy();
        playerManager.removeAllTasks();
        PlayerReleaseHelper.release(this);
    }
}
