package com.garvivan.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;


/**
 * The main screen's five tabs and the home feed from the server; the message tab sends a
 * signed-out user to login and comes back, with its badge count, once the user has signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * Resolves a string resource through the test's application, so checks match the labels the
     * app itself shows.
     */
    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void showsFiveTabsAndSendsASignedOutUserToLoginFromMessagesAndMine() {
        MainActivity main = AppScreens.launchMain();
        List<String> shown = AppScreens.visibleText(main.getWindow().getDecorView());
        for (int tab : new int[]{R.string.string_home_page, R.string.game, R.string.string_friend,
                R.string.string_message, R.string.string_mine}) {
            assertTrue(text(tab) + " in " + shown, shown.contains(text(tab)));
        }
        // For a signed-out user both tabs start LoginActivity instead of switching, and
        // currentIndex staying 0 shows home kept its place.
        for (int tab : new int[]{R.string.string_message, R.string.string_mine}) {
            AppScreens.click(main.getWindow().getDecorView(), text(tab));
            // getNextStartedActivity removes the intent it returns, so each loop turn sees only
            // the intent its own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(0, main.currentIndex);
        }
    }

    @Test
    public void homeShowsTheServersTopics() {
        MainActivity main = AppScreens.launchMain();
        // The hot topic list must be opened first; awaitText then polls up to 100 turns for the
        // seeded title.
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.hot_topic));
        AppScreens.awaitText(main, "Lap times thread");
    }

    @Test
    public void signingInReturnsToTheMessageTabWithItsUnreadCount() {
        MainActivity main = AppScreens.launchMain();
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.string_message));
        // follow pauses and stops main as login covers it; returnTo later restarts and resumes it.
        LoginActivity login = AppScreens.follow(main, LoginActivity.class);
        assertTrue(AppScreens.signIn(login, "13800000001").isFinishing());
        AppScreens.returnTo(main);
        // 3 is the message tab's place in the order checked above, home being 0.
        assertEquals(3, main.currentIndex);
        List<String> shown = AppScreens.awaitText(main, "3");
        // indexOf finds the first "3", which must sit right after the message label, so a 3 shown
        // elsewhere first fails the test.
        assertTrue(shown.toString(), shown.indexOf("3") == shown.indexOf(text(R.string.string_message)) + 1);
    }
}
