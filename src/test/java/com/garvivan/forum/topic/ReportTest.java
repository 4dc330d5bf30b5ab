/*
 * Reports content through the app's screens and checks what the in-test server stores. The report
 * helper picks a reason, submits the complaint, waits for the store's complaint count to grow,
 * then returns to the topic detail with the newest complaint. The test signed in as another user
 * reports a topic from the toolbar menu, then a comment from its long-press menu. Each report
 * reads the complaint count before submitting, so each check looks at exactly one new complaint.
 */
package com.garvivan.forum.topic;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.topic.TopicComplaintActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import forumserver.Store;
import unnamed.HomeAttentionFragment;

/**
 * A topic and a comment of another user are reported from the topic detail's menus with
 * a chosen reason; the server keeps each complaint.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest extends AppTest {

    /** Picks the reason on the complaint screen, submits it and returns the stored complaint. */
    private static JsonObject report(TopicDetailActivity detail, String reason, int before) {
        Store store = AppScreens.server().store;
        TopicComplaintActivity complaint = AppScreens.follow(detail, TopicComplaintActivity.class);
        AppScreens.click(complaint.getWindow().getDecorView(), reason);
        complaint.binding.submitButton.performClick();
        // Waits at most 100 turns while the count still equals before. The assertion below then
        // fails if nothing was added, or if more than one complaint was added.
        for (int i = 0; i < 100 && store.rows("complaints").size() == before; i++) {
            AppScreens.awaitTurn();
        }
        List<JsonObject> complaints = store.rows("complaints");
        assertEquals(before + 1, complaints.size());
        AppScreens.returnTo(detail);
        // Takes the last row as the complaint just submitted.
        return complaints.get(complaints.size() - 1);
    }

    @Test
    public void reportsATopicAndAComment() {
        Store store = AppScreens.server().store;
        MainActivity main = TopicScreens.mainSignedIn("13800000002");
        View feed = TopicScreens.feed(main, HomeAttentionFragment.class);
        TopicDetailActivity detail = TopicScreens.open(main, feed, "Season 3 patch notes", TopicDetailActivity.class);
        AppScreens.awaitText(detail, "Map screenshots coming soon.");

        detail.binding.B.B.performClick();
        AppScreens.awaitText(detail, "举报");
        AppScreens.click(AppScreens.screen(detail), "举报");
        // The count is read before the complaint screen opens, so it is the baseline for this
        // complaint only.
        JsonObject topic = report(detail, "Spam or ads", store.rows("complaints").size());
        assertEquals("t1", Store.str(topic, "businessId"));
        assertEquals("Spam or ads", topic.getAsJsonArray("category").get(0).getAsString());

        // A long press on the comment's row opens its menu, and idle lets the menu show before its
        // item is clicked.
        TopicScreens.row(detail.getWindow().getDecorView(), "Map screenshots coming soon.").performLongClick();
        AppScreens.idle();
        AppScreens.click(AppScreens.screen(detail), "举报");
        JsonObject comment = report(detail, "False information", store.rows("complaints").size());
        assertEquals("m2", Store.str(comment, "businessId"));
        assertEquals("False information", comment.getAsJsonArray("category").get(0).getAsString());
    }
}
