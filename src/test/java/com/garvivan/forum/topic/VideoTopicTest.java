package com.garvivan.forum.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.HomeRecommendFragment;

/**
 * A video topic of the recommended feed opens the video screen with its text and its
 * comments; a comment opens its replies, where a reply is written and listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTopicTest extends AppTest {

    @Test
    public void opensAVideoTopicWithItsComments() {
        // The platform player under the video core plays any source as a 42-second video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(42000, 0));
        MainActivity main = TopicScreens.mainSignedIn("13800000001");
        AppScreens.click(main.getWindow().getDecorView(), TopicScreens.text(R.string.hot_topic));
        View feed = TopicScreens.feed(main, HomeRecommendFragment.class);
        TopicScreens.awaitIn(feed, "Lap times thread");
        TopicVideoActivity video = TopicScreens.open(main, feed, "Night drift replay", TopicVideoActivity.class);
        AppScreens.awaitText(video, "One clean lap under the lights.");
        AppScreens.awaitText(video, "Those lights look great.");
        // The comment's text opens its replies on the next page.
        AppScreens.click(video.getWindow().getDecorView(), "Those lights look great.");
        View replies = video.fragments.get(1).getView();
        for (int i = 0; i < 100 && !AppScreens.visibleText(replies).toString().contains("Shot on the night track."); i++) {
            AppScreens.awaitTurn();
        }
        assertEquals(1, video.binding.viewPager.getCurrentItem());
        assertTrue(AppScreens.visibleText(replies).toString(), AppScreens.visibleText(replies).toString().contains("Shot on the night track."));

        // A reply sent from that page's reply bar is listed there.
        AppScreens.click(replies, video.getString(R.string.game_evaluate_reply));
        ((EditText) TopicScreens.firstEdit(AppScreens.screen(video))).setText("Great drift line");
        AppScreens.click(AppScreens.screen(video), video.getString(R.string.publish));
        for (int i = 0; i < 100 && !AppScreens.visibleText(replies).toString().contains("Great drift line"); i++) {
            AppScreens.awaitTurn();
        }
        assertTrue(AppScreens.visibleText(replies).toString(), AppScreens.visibleText(replies).toString().contains("Great drift line"));
    }
}
