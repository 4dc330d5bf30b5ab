package com.garvivan.forum.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.topic.TopicScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


/** The mine tab shows the signed-in user's profile, counts and own topics from the server. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTest {

    /** The main screen of a second start, signed in as {@code phone} from the mine tab. */
    public static MainActivity mineTab(String phone) {
        MainActivity main = AppScreens.launchMain();
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.string_mine));
        LoginActivity login = AppScreens.follow(main, LoginActivity.class);
        AppScreens.signIn(login, phone);
        AppScreens.returnTo(main);
        return main;
    }

    /** Opens the drawer from the mine tab's title bar; it slides in as frames are drawn. */
    public static void openDrawer(MainActivity main) {
        main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.game_list).performClick();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void showsTheProfileCountsAndOwnTopics() {
        forumserver.Store store = AppScreens.server().store;
        store.get("topics", "t6").add("images", store.get("topics", "t14").get("images").deepCopy());
        MainActivity main = mineTab("13800000002");
        List<String> shown = AppScreens.awaitText(main, "Drift tuning tips");
        assertTrue(shown.toString(), shown.containsAll(List.of("Chen", "Racing and rhythm games.", "ID: 100002")));
        // u2 follows u1, is followed by u1, and u1 liked one of u2's topics
        String fans = main.getString(R.string.fans);
        assertEquals(shown.toString(), "1", shown.get(shown.indexOf(fans) - 1));
        assertTrue(shown.toString(), shown.contains("Server maintenance Friday"));
        // t6's two pictures stand in its row's grid.
        View row = TopicScreens.row(main.getWindow().getDecorView(), "Server maintenance Friday");
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rv_check_image)).getChildCount());
    }

    @Test
    public void aHiddenBirthdayStaysOffTheProfileTags() {
        com.google.gson.JsonObject u2 = AppScreens.server().store.get("users", "u2");
        u2.addProperty("genderShowFlag", true);
        u2.addProperty("birthdayShowFlag", false);
        u2.addProperty("birthdayShowType", true);
        MainActivity main = mineTab("13800000002");
        List<String> shown = AppScreens.awaitText(main, "ID: 100002");
        String age = main.getString(R.string.year).trim();
        assertTrue(shown.toString(), shown.stream().noneMatch(text -> text.endsWith(age)));
    }
}
