/*
 * Signs in through the Mine tab, opens the follow list and reaches the user Chen from it. The
 * first test follows and unfollows on Chen's personal page. The second unfollows from the follow
 * search. Each test checks the shown text and also whether the test server's store holds the
 * record ("follow", "u1", "u2"). Every wait polls with AppScreens.awaitTurn at most 100 times, so
 * the server's answers can arrive before the assertions run.
 */
package com.garvivan.forum.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.mine.MyAttentionsActivity;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.mine.MineTabTest;
import com.garvivan.forum.topic.TopicScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The page of a followed user, opened from my follows, shows their topics; unfollow and follow again. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest extends AppTest {

    /** Waits for the server's answer to turn the follow button's text to {@code text}. */
    private static void awaitButton(PersonalActivity page, int text) {
        // The loop stops as soon as the text matches. After 100 turns it falls through to the
        // assertion below, which then reports the text that is actually shown.
        for (int i = 0; i < 100 && !page.getString(text).contentEquals(page.binding.globalInfo.rightButton.getText()); i++) {
            AppScreens.awaitTurn();
        }
        org.junit.Assert.assertEquals(page.getString(text), page.binding.globalInfo.rightButton.getText().toString());
    }

    @Test
    public void showsTheUsersTopicsAndFollowsAndUnfollows() throws InterruptedException {
        MainActivity main = MineTabTest.mineTab("13800000001");
        AppScreens.awaitText(main, "Lin");
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.personal_attention));
        MyAttentionsActivity follows = AppScreens.follow(main, MyAttentionsActivity.class);
        AppScreens.awaitText(follows, "Chen");
        AppScreens.click(follows.getWindow().getDecorView(), "Chen");
        PersonalActivity page = AppScreens.follow(follows, PersonalActivity.class);
        List<String> shown = AppScreens.awaitText(page, "Drift tuning tips");
        assertTrue(shown.toString(), shown.contains("Racing and rhythm games."));

        // Chen starts out followed, so this click unfollows. The button must then show the
        // common_section_details_view string, and the store must no longer hold the follow record.
        page.binding.globalInfo.rightButton.performClick(); // "Following"
        awaitButton(page, R.string.common_section_details_view);
        assertFalse(AppScreens.server().store.has("follow", "u1", "u2"));
        Thread.sleep(1100); // the button takes one click a second
        page.binding.globalInfo.rightButton.performClick(); // "Follow"
        awaitButton(page, R.string.hasView);
        assertTrue(AppScreens.server().store.has("follow", "u1", "u2"));
    }

    @Test
    public void unfollowsFromTheFollowSearch() {
        // This test takes the same route to the follow list as the test above. Here the unfollow
        // goes through the search results and a confirmation dialog.
        MainActivity main = MineTabTest.mineTab("13800000001");
        AppScreens.awaitText(main, "Lin");
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.personal_attention));
        MyAttentionsActivity follows = AppScreens.follow(main, MyAttentionsActivity.class);
        AppScreens.awaitText(follows, "Chen");
        follows.binding.searchEdit.setText("Chen");
        // The search list fills only after the text change is handled, so the row is polled for
        // instead of read at once.
        for (int i = 0; i < 100 && TopicScreens.row(follows.binding.searchList, "Chen") == null; i++) {
            AppScreens.awaitTurn();
        }
        TextView label = TopicScreens.row(follows.binding.searchList, "Chen").findViewById(R.id.attention_relation_tv);
        label.performClick();
        // Idling lets the confirmation dialog that the label's click opens appear before its
        // confirm button is looked for.
        AppScreens.idle();
        AppScreens.click(AppScreens.screen(follows), follows.getString(R.string.confirm));
        // Waits until the server's store no longer holds the follow record, which shows that the
        // unfollow request has been handled.
        for (int i = 0; i < 100 && AppScreens.server().store.has("follow", "u1", "u2"); i++) {
            AppScreens.awaitTurn();
        }
        AppScreens.idle();
        // The row is looked up again instead of reusing label, so the check reads the row that the
        // list shows now.
        label = TopicScreens.row(follows.binding.searchList, "Chen").findViewById(R.id.attention_relation_tv);
        assertEquals(follows.getString(R.string.attention), label.getText().toString());
    }
}
