package com.garvivan.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppPreferences;

/** Job 2: the main screen's four tabs; the message tab sends a signed-out user to login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void serve() {
        AppScreens.server();
    }

    @After
    public void forgetProcess() {
        AppScreens.forgetProcess();
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void showsFourTabsAndSendsASignedOutUserToLogin() {
        AppPreferences.setUserIsFirstIn(false);
        MainActivity main = AppScreens.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        List<String> shown = AppScreens.visibleText(main.getWindow().getDecorView());
        for (int tab : new int[]{R.string.string_home_page, R.string.string_friend, R.string.string_message,
                R.string.string_mine}) {
            assertTrue(text(tab) + " in " + shown, shown.contains(text(tab)));
        }
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.string_message));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, main.currentIndex);
    }
}
