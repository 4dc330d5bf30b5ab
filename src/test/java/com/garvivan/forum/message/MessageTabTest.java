package com.garvivan.forum.message;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.message.MessageCommentActivity;
import com.garvivan.forum.activity.message.MessageFollowActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppPreferences;

/** Job 20: the messages tab's unread counts, and the comment and follow lists that it opens. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @BeforeClass
    public static void serve() {
        AppScreens.server();
    }

    @After
    public void forgetProcess() {
        AppScreens.forgetProcess();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The main screen on its messages tab, signed in as the user with {@code phone}. */
    static MainActivity signedInOnMessages(String phone) {
        AppPreferences.setUserIsFirstIn(false);
        MainActivity main = AppScreens.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppScreens.click(AppScreens.screen(main), text(R.string.i_see));
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.string_message));
        AppScreens.signIn(AppScreens.follow(main, LoginActivity.class), phone);
        AppScreens.returnTo(main);
        return main;
    }

    @Test
    public void countsAndListsComeFromTheServer() {
        MainActivity main = signedInOnMessages("13800000002");
        // Chen has one unread comment (from Wu) and one new follower (Lin), and the two system notices.
        List<String> shown = AppScreens.awaitText(main, "Season 3 is live");
        assertTrue(shown.toString(), shown.indexOf("1") == shown.indexOf(text(R.string.fans)) + 1);
        assertTrue(shown.toString(), shown.lastIndexOf("1") == shown.indexOf(text(R.string.comment)) + 1);

        AppScreens.click(main.getWindow().getDecorView(), text(R.string.comment));
        MessageCommentActivity comments = AppScreens.follow(main, MessageCommentActivity.class);
        shown = AppScreens.awaitText(comments, "Nice lap!");
        assertTrue(shown.toString(), shown.contains("Wu") && shown.contains("New record on Harbor Loop"));

        AppScreens.returnTo(main);
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.fans));
        MessageFollowActivity follows = AppScreens.follow(main, MessageFollowActivity.class);
        AppScreens.awaitText(follows, "Lin");
    }
}
