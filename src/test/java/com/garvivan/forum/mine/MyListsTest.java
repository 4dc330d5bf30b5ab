package com.garvivan.forum.mine;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.mine.MineSupportActivity;
import com.garvivan.forum.activity.mine.MyFansActivity;
import com.garvivan.forum.activity.mine.RecentBrowseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 25: my fans, the topics I liked and what I viewed recently, from the mine tab and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest extends AppTest {

    private static void openDrawerItem(MainActivity main, int text) {
        MineTabTest.openDrawer(main);
        AppScreens.click(main.getWindow().getDecorView(), main.getString(text));
    }

    @Test
    public void showsMyFansLikesAndRecentViews() {
        AppScreens.server().store.viewed("u1", "GAME", "g1"); // a game detail Lin opened earlier
        AppScreens.server().store.viewed("u1", "TOPIC", "t3"); // and a topic
        MainActivity main = MineTabTest.mineTab("13800000001");
        AppScreens.awaitText(main, "Lin");
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.fans));
        MyFansActivity fans = AppScreens.follow(main, MyFansActivity.class);
        AppScreens.awaitText(fans, "Wu");
        fans.finish();
        AppScreens.returnTo(main);

        openDrawerItem(main, R.string.my_like);
        MineSupportActivity likes = AppScreens.follow(main, MineSupportActivity.class);
        AppScreens.awaitText(likes, "New record on Harbor Loop");
        likes.finish();
        AppScreens.returnTo(main);

        openDrawerItem(main, R.string.recent_browse);
        RecentBrowseActivity recent = AppScreens.follow(main, RecentBrowseActivity.class);
        AppScreens.awaitText(recent, "Star Harbor");
        // The game viewed today comes under the games' "today" header row.
        AppScreens.awaitText(recent, recent.getString(R.string.my_game_today));
        AppScreens.awaitText(recent, "Beginner fleet guide");
    }
}
