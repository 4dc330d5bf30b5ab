package com.garvivan.forum.topic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.topic.TikTokActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPreferences;
import unnamed.IntentKeys;
import unnamed.TikTokAdapter;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The vertical video feed plays the first video, and an upward swipe moves the player to
 * the next page and plays that page's video. No click of the app starts the feed: it is reached by
 * the main screen's redirect to the screen that its start extras name (a push message's or a
 * deep link's).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest extends AppTest {

    @Test
    public void swipingUpPlaysTheNextVideo() {
        // The platform player under the video core plays any source as a 42-second video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(42000, 0));
        // The main screen as a tapped push message opens it (MfrMessageActivity passes the extras on).
        AppPreferences.setUserIsFirstIn(false);
        MainActivity main = AppScreens.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra(IntentKeys.TARGET_ACTIVITY, TikTokActivity.class.getName()));
        TikTokActivity feed = AppScreens.follow(main, TikTokActivity.class);
        ViewGroup pager = feed.findViewById(R.id.viewPager);

        assertPlaying(pager, 0, "https://media.example/M3U8/1652776937068.m3u8");
        swipeUp(pager);
        assertPlaying(pager, 1, "https://media.example/M3U8/1652694737660.m3u8");
    }

    private static void assertPlaying(ViewGroup pager, int position, String url) {
        VideoView player = find(pager);
        View page = (View) player.getParent();
        assertEquals(position, ((TikTokAdapter.ViewHolder) page.getTag()).position);
        assertEquals(url, ReflectionHelpers.getField(player, "mUrl"));
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
    }

    /** A finger drawn from low to high on the pager. */
    private static void swipeUp(View pager) {
        float x = pager.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, pager.getHeight() * 0.8f, 0));
        for (int step = 1; step <= 10; step++) {
            float y = pager.getHeight() * (0.8f - 0.07f * step);
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * step, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, pager.getHeight() * 0.1f, 0));
        for (int i = 0; i < 10; i++) {
            AppScreens.awaitTurn();
        }
    }

    private static VideoView find(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
