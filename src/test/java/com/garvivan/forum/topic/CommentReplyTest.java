/*
 * Runs with native graphics and signs Chen (u2) in on the main screen. The test writes a comment
 * on topic t1 from its detail screen, finishes it on the publish screen, and waits until the store
 * holds it under t1. It then opens the replies of the comment "Hourly payouts are great." (m1),
 * publishes a reply there, and checks both the list and the store's commentId. Finally it opens an
 * existing reply's conversation and waits for both sides of it. Store writes are polled for up to
 * 100 turns where the screen alone would not show them.
 */
package com.garvivan.forum.topic;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.topic.TopicCommentPublishActivity;
import com.garvivan.forum.activity.topic.TopicConversationActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicReplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import forumserver.Store;
import unnamed.HomeAttentionFragment;

/**
 * A comment written in the topic's comment bar and finished on the publish screen is
 * stored and shown; a reply to a comment is stored and shown with the others; a reply opens its
 * conversation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentReplyTest extends AppTest {

    @Test
    public void commentReplyAndConversation() {
        Store store = AppScreens.server().store;
        // Posted outside any circle, as from the main screen's publish menu: it takes comments too.
        store.get("topics", "t1").remove("circleId");
        MainActivity main = TopicScreens.mainSignedIn("13800000002");
        View feed = TopicScreens.feed(main, HomeAttentionFragment.class);
        // The topic is opened from the home attention feed.
        TopicDetailActivity detail = TopicScreens.open(main, feed, "Season 3 patch notes", TopicDetailActivity.class);
        AppScreens.awaitText(detail, "Trade routes now pay out hourly; the frontier map doubled.");
        // Clicking the comment bar's hint shows the input that firstEdit then finds on the whole
        // screen.
        AppScreens.click(detail.getWindow().getDecorView(), TopicScreens.text(com.garvivan.forum.R.string.topic_detail_comment_hint));
        EditText input = (EditText) TopicScreens.firstEdit(AppScreens.screen(detail));
        input.setText("Sub-minute in the rain.");
        // The last image on the screen opens the publish screen with the typed text.
        TopicScreens.lastImage(AppScreens.screen(detail)).performClick();
        AppScreens.idle();
        TopicCommentPublishActivity publish = AppScreens.follow(detail, TopicCommentPublishActivity.class);
        publish.binding.submitText.performClick();
        for (int i = 0; i < 100 && store.where("comments", c -> "Sub-minute in the rain.".equals(Store.str(c, "content"))).isEmpty(); i++) {
            AppScreens.awaitTurn();
        }
        // The new comment must be stored under t1.
        assertEquals("t1", Store.str(store.where("comments", c -> "Sub-minute in the rain.".equals(Store.str(c, "content"))).get(0), "topicId"));
        AppScreens.returnTo(detail);
        AppScreens.awaitText(detail, "Sub-minute in the rain.");
        AppScreens.awaitText(detail, "Hourly payouts are great.");
        // Clicking a comment opens its replies screen.
        AppScreens.click(detail.getWindow().getDecorView(), "Hourly payouts are great.");
        TopicReplyActivity replies = AppScreens.follow(detail, TopicReplyActivity.class);
        AppScreens.awaitText(replies, "回复 Wu：Especially on the frontier.");
        AppScreens.click(replies.getWindow().getDecorView(), replies.getString(com.garvivan.forum.R.string.game_evaluate_reply));
        ((EditText) TopicScreens.firstEdit(AppScreens.screen(replies))).setText("Same here.");
        // The reply appears prefixed with the signed-in user Chen's name.
        AppScreens.click(AppScreens.screen(replies), replies.getString(com.garvivan.forum.R.string.publish));
        AppScreens.awaitText(replies, "回复 Chen：Same here.");
        // The reply is stored under comment m1, the one whose replies are open.
        assertEquals("m1", Store.str(store.where("replies", r -> "Same here.".equals(Store.str(r, "content"))).get(0), "commentId"));

        // Clicking an existing reply opens the conversation between the two users.
        AppScreens.click(replies.getWindow().getDecorView(), "回复 Wu：Especially on the frontier.");
        TopicConversationActivity conversation = AppScreens.follow(replies, TopicConversationActivity.class);
        AppScreens.awaitText(conversation, "回复 Chen：Agreed.");
        AppScreens.awaitText(conversation, "回复 Wu：Especially on the frontier.");
    }
}
