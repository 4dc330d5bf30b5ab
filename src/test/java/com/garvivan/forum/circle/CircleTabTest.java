package com.garvivan.forum.circle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppPreferences;

/** The circles tab shows the server's hot circles and moments, and a signed-in user's joined circles. */
@RunWith(RobolectricTestRunner.class)
public class CircleTabTest extends AppTest {

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The main screen, once its circles tab is shown; signed in first as {@code phone} unless null. */
    public static MainActivity onCircles(String phone) {
        AppPreferences.setUserIsFirstIn(false);
        MainActivity main = AppScreens.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        if (AppScreens.dialog() != null) {
            AppScreens.click(AppScreens.screen(main), text(R.string.i_see));
        }
        if (phone != null) {
            AppScreens.click(main.getWindow().getDecorView(), text(R.string.string_message));
            AppScreens.signIn(AppScreens.follow(main, LoginActivity.class), phone);
            AppScreens.returnTo(main);
        }
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.string_friend));
        return main;
    }

    @Test
    public void showsHotCirclesSignedOutAndJoinedCirclesSignedIn() {
        List<String> shown = AppScreens.awaitText(onCircles(null), "Season 3 patch notes");
        assertTrue(shown.toString(), shown.contains("Star Harbor") && shown.contains("Neon Drift"));
        assertFalse(shown.toString(), shown.contains("Tile Garden"));
        AppScreens.forgetProcess();

        // Zhao has joined Tile Garden, listed under the user's circles with the link to manage them.
        MainActivity main = onCircles("13800000004");
        shown = AppScreens.awaitText(main, "Tile Garden");
        int manage = shown.indexOf(text(R.string.game_circle_manage));
        assertTrue(shown.toString(), manage >= 0 && manage < shown.indexOf("Tile Garden"));

        // A hot moment's circle joined from its button; once joined, the button asks first, and
        // the dialog's "Leave" leaves the circle on the server.
        AppScreens.awaitText(main, "Season 3 patch notes");
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.btn_join));
        AppScreens.awaitText(main, text(R.string.btn_joined));
        assertTrue(AppScreens.server().store.has("join", "u4", "c1"));
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.btn_joined));
        AppScreens.click(AppScreens.dialog().getWindow().getDecorView(), text(R.string.quit));
        for (int i = 0; i < 100 && AppScreens.server().store.has("join", "u4", "c1"); i++) {
            AppScreens.awaitTurn();
        }
        assertFalse(AppScreens.server().store.has("join", "u4", "c1"));
    }
}
