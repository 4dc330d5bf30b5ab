/*
 * Exercises the mine tab's lists against the server store: fans, liked topics, recent views and
 * the user's own replies. Views are recorded in the store with store.viewed before sign-in, so the
 * recent browse screen has entries to load. The fans list opens from the profile's fans label, the
 * likes and recent lists from drawer items, and the replies from the mine fragment's second pager
 * page. Deletions are checked on the store, polled for up to 100 turns because the request
 * completes asynchronously.
 */
package com.garvivan.forum.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.mine.MineSupportActivity;
import com.garvivan.forum.activity.mine.MyFansActivity;
import com.garvivan.forum.activity.mine.RecentBrowseActivity;
import com.garvivan.forum.topic.TopicScreens;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import forumserver.Store;
import unnamed.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My fans, the topics I liked, what I viewed recently and my replies, from the mine tab and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest extends AppTest {

    /**
     * The drawer is opened first, because its entries are only clickable once it has slid in.
     */
    private static void openDrawerItem(MainActivity main, int text) {
        MineTabTest.openDrawer(main);
        AppScreens.click(main.getWindow().getDecorView(), main.getString(text));
    }

    @Test
    public void showsMyFansLikesAndRecentViews() {
        // These views are recorded before sign-in, so the recent browse screen loads them from the
        // server.
        AppScreens.server().store.viewed("u1", "GAME", "g1"); // a game detail Lin opened earlier
        AppScreens.server().store.viewed("u1", "TOPIC", "t3"); // and a topic
        MainActivity main = MineTabTest.mineTab("13800000001");
        AppScreens.awaitText(main, "Lin");
        // Clicking the fans label opens u1's fans, which include Wu.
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

        // The recent list groups entries by type, with games and topics each under their own
        // headers.
        openDrawerItem(main, R.string.recent_browse);
        RecentBrowseActivity recent = AppScreens.follow(main, RecentBrowseActivity.class);
        AppScreens.awaitText(recent, "Star Harbor");
        // The game viewed today comes under the games' "today" header row.
        AppScreens.awaitText(recent, recent.getString(R.string.my_game_today));
        AppScreens.awaitText(recent, "Beginner fleet guide");
        recent.finish();
        AppScreens.returnTo(main);

        // My replies (swiped to): a reply deleted from its row's menu is deleted on the server.
        Store store = AppScreens.server().store;
        ((MineFragment) main.getSupportFragmentManager().findFragmentByTag("4")).binding.viewPager.setCurrentItem(1);
        AppScreens.awaitText(main, "Shot on the night track.");
        // The share count view on a reply row opens that row's menu.
        TopicScreens.row(main.getWindow().getDecorView(), "Shot on the night track.").findViewById(R.id.tvShareCount).performClick();
        AppScreens.awaitText(main, "删除");
        // The menu entry is clicked, and the confirm dialog's delete button follows on the next
        // line.
        AppScreens.click(AppScreens.screen(main), "删除");
        AppScreens.click(AppScreens.screen(main), main.getString(R.string.action_delete));
        // This polls until reply r3 is gone from the store, for at most 100 turns.
        for (int i = 0; i < 100 && store.find("replies", "r3") != null; i++) {
            AppScreens.awaitTurn();
        }
        assertNull(store.find("replies", "r3"));
    }

    /**
     * Checks that a row's checked state survives being scrolled off screen and back, and that
     * delete then removes only that view.
     */
    @Test
    public void aGameCheckedInTheRecentBrowseListIsDeletedAfterScrollingAway() {
        // Lin viewed ten more games, then Star Harbor (g1), which heads a list longer than the screen.
        Store store = AppScreens.server().store;
        // Each of the ten copies of g2 is renamed "Neon Drift 0" to "Neon Drift 9", inserted under
        // a new id, and recorded as viewed by u1.
        for (int i = 0; i < 10; i++) {
            JsonObject game = store.find("games", "g2").deepCopy();
            game.addProperty("name", "Neon Drift " + i);
            store.viewed("u1", "GAME", store.insert("games", game).get("id").getAsString());
        }
        store.viewed("u1", "GAME", "g1");
        // Giving g1's view the largest possible createTime makes it the newest, so it sits first
        // in the list.
        store.where("views", v -> "g1".equals(v.get("targetId").getAsString())).get(0).addProperty("createTime", Long.MAX_VALUE);
        MainActivity main = MineTabTest.mineTab("13800000001");
        openDrawerItem(main, R.string.recent_browse);
        RecentBrowseActivity recent = AppScreens.follow(main, RecentBrowseActivity.class);
        AppScreens.awaitText(recent, "Star Harbor");
        // Clear record switches the list into checking mode before the row is clicked.
        AppScreens.click(recent.getWindow().getDecorView(), recent.getString(R.string.clear_record));
        View row = TopicScreens.row(recent.getWindow().getDecorView(), "Star Harbor");
        row.findViewById(R.id.ll_root).performClick();
        // Scrolling to the end and back to 0 pushes the checked row out of view so its view can be
        // reused. The row must still be checked afterwards.
        RecyclerView list = (RecyclerView) row.getParent();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppScreens.idle();
        list.scrollToPosition(0);
        AppScreens.awaitText(recent, "Star Harbor");
        AppScreens.click(recent.getWindow().getDecorView(), recent.getString(R.string.delete));
        for (int i = 0; i < 100 && store.where("views", v -> "g1".equals(v.get("targetId").getAsString())).size() > 0; i++) {
            AppScreens.awaitTurn();
        }
        // u1 had 11 views, the ten copies plus g1. Exactly 10 remain, so only g1's view was
        // deleted.
        assertEquals(10, store.where("views", v -> "u1".equals(v.get("userId").getAsString())).size());
    }
}
