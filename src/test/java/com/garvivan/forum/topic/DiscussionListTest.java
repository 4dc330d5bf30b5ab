package com.garvivan.forum.topic;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.topic.DiscussionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HomeRecommendFragment;
import unnamed.IncludeDiscussionListToolbarLayoutBinding;
import unnamed.ShareMenuFactory;

/**
 * The discussion named on a topic card of the recommended feed opens its list: the
 * discussion's title and read count, a tab per plate, and the discussion's topics, with their
 * images; its share link.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionListTest extends AppTest {

    @Test
    public void opensADiscussionFromATopicCard() {
        MainActivity main = AppScreens.launchMain();
        AppScreens.click(main.getWindow().getDecorView(), TopicScreens.text(R.string.hot_topic));
        View feed = TopicScreens.feed(main, HomeRecommendFragment.class);
        TopicScreens.awaitIn(feed, "Lap times thread");
        DiscussionListActivity discussion = TopicScreens.open(main, feed, "Season 3 tips", DiscussionListActivity.class);
        AppScreens.awaitText(discussion, "Season 3 patch notes");
        AppScreens.awaitText(discussion, "News");
        AppScreens.awaitText(discussion, "42 viewed");
        // A topic with images shows them as tiles below its title.
        AppScreens.click(discussion.getWindow().getDecorView(), "Lap times");
        AppScreens.awaitText(discussion, "Drift line photos");
        RecyclerView images = TopicScreens.row(discussion.getWindow().getDecorView(), "Drift line photos").findViewById(R.id.multi_image_list);
        assertEquals(2, images.getChildCount());

        // The toolbar's share, then copy link: the discussion's share link from the server.
        ((IncludeDiscussionListToolbarLayoutBinding) discussion.binding.footerLayout).shareButton.performClick();
        String copyLink = ShareMenuFactory.buildCopyLinkMenu().get(0).itemName;
        AppScreens.awaitText(discussion, copyLink);
        AppScreens.click(AppScreens.screen(discussion), copyLink);
        assertEquals(AppScreens.server().store.baseUrl + "share/discussions/d1",
                ((ClipboardManager) discussion.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }
}
