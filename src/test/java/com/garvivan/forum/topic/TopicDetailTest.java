package com.garvivan.forum.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicReplyActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import forumserver.Store;
import unnamed.HomeAttentionFragment;
import unnamed.ShareMenuFactory;
import unnamed.TopicCommentItemBinding;

/**
 * A topic opened from the followed feed shows its content and comment floors; like,
 * collect and following the author reach the server; its share link is copied; the user deletes
 * their own comment. An image
 * topic of the recommended feed opens the image detail with its comments and their images.
 * (The topic text is precomputed text, which needs the native graphics mode.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicDetailTest extends AppTest {

    @Test
    public void showsATopicWithItsCommentsAndActsOnIt() {
        Store store = AppScreens.server().store;
        JsonObject own = new JsonObject();
        own.addProperty("topicId", "t12");
        own.addProperty("userId", "u2");
        own.addProperty("content", "My best is 1:32.");
        own.addProperty("floor", 1);
        store.insert("comments", own);
        // t12's text as the post screen stores it: two pieces with a discussion between them.
        store.get("topics", "t12").add("contentSeparate", JsonParser.parseString("[{\"type\":\"TEXT\",\"text\":\"Post your best lap here.\"},"
                + "{\"type\":\"DISCUSSION\",\"title\":\"Season 3 tips\",\"data_id\":\"d1\"},{\"type\":\"TEXT\",\"text\":\"Harbor Loop only.\"}]"));

        MainActivity main = TopicScreens.mainSignedIn("13800000002");
        View feed = TopicScreens.feed(main, HomeAttentionFragment.class);
        TopicDetailActivity detail = TopicScreens.open(main, feed, "Lap times thread", TopicDetailActivity.class);
        AppScreens.awaitText(detail, "Post your best lap here.");
        AppScreens.awaitText(detail, "My best is 1:32.");
        // The second piece is laid out under the first, not squeezed beside it.
        assertTrue(detail.binding.A.G.getChildAt(1).getWidth() > 0);
        detail.binding.C.B.performClick();
        detail.binding.C.z.performClick();
        AppScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.topic_detail_follow));
        AppScreens.awaitText(detail, detail.getString(R.string.topic_detail_followed));
        assertTrue(store.has("likeTopic", "u2", "t12"));
        assertTrue(store.has("collect", "u2", "t12"));
        assertTrue(store.has("follow", "u2", "u4"));
        assertEquals("1", detail.binding.C.B.getText().toString());
        detail.binding.B.B.performClick();
        String copyLink = ShareMenuFactory.buildSingleLinkMenu().get(0).itemName;
        AppScreens.awaitText(detail, copyLink);
        AppScreens.click(AppScreens.screen(detail), copyLink);
        assertEquals(store.baseUrl + "share/topics/t12", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        // A like on the comment, then a second tap, takes the like back on the server.
        TopicScreens.row(detail.getWindow().getDecorView(), "My best is 1:32.").findViewById(R.id.tv_support).performClick();
        for (int i = 0; i < 100 && !store.has("likeComment", "u2", Store.str(own, "id")); i++) {
            AppScreens.awaitTurn();
        }
        TopicScreens.row(detail.getWindow().getDecorView(), "My best is 1:32.").findViewById(R.id.tv_support).performClick();
        for (int i = 0; i < 100 && store.has("likeComment", "u2", Store.str(own, "id")); i++) {
            AppScreens.awaitTurn();
        }
        assertFalse(store.has("likeComment", "u2", Store.str(own, "id")));

        TopicScreens.row(detail.getWindow().getDecorView(), "My best is 1:32.").performLongClick();
        AppScreens.idle();
        AppScreens.click(AppScreens.screen(detail), "删除");
        AppScreens.click(AppScreens.screen(detail), detail.getString(R.string.dialog_confirm));
        for (int i = 0; i < 100 && store.find("comments", Store.str(own, "id")) != null; i++) {
            AppScreens.awaitTurn();
        }
        assertNull(store.find("comments", Store.str(own, "id")));
        detail.finish();
        AppScreens.returnTo(main);

        // An image topic opens the image detail screen, with a reply under one of its comments.
        JsonObject reply = new JsonObject();
        reply.addProperty("commentId", "m14");
        reply.addProperty("topicId", "t14");
        reply.addProperty("userId", "u2");
        reply.addProperty("replyUserId", "u4");
        reply.addProperty("content", "Golden hour helps.");
        store.insert("replies", reply);
        AppScreens.click(main.getWindow().getDecorView(), TopicScreens.text(R.string.hot_topic));
        feed = TopicScreens.feed(main, unnamed.HomeRecommendFragment.class);
        TopicScreens.awaitIn(feed, "Lap times thread");
        TopicDetailV2Activity images = TopicScreens.open(main, feed, "Harbor at dawn", TopicDetailV2Activity.class);
        AppScreens.awaitText(images, "Screenshots from the new dock.");
        AppScreens.awaitText(images, "The dock lighting is lovely.");
        AppScreens.awaitText(images, "Two more from the pier.");
        assertTrue(AppScreens.visibleText(images.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("：Golden hour helps.")));
        View withImages = TopicScreens.row(images.getWindow().getDecorView(), "Two more from the pier.");
        assertEquals(2, ((RecyclerView) withImages.findViewById(R.id.recyclerViewTopicImg)).getChildCount());

        // A comment with no replies takes its first one through the row's reply control.
        View replyControl = ((TopicCommentItemBinding) DataBindingUtil.getBinding(withImages)).commentView;
        assertTrue(replyControl.isShown() && replyControl.getWidth() > 0);
        replyControl.performClick();
        TopicReplyActivity replies = AppScreens.follow(images, TopicReplyActivity.class);
        AppScreens.click(replies.getWindow().getDecorView(), replies.getString(R.string.game_evaluate_reply));
        ((EditText) TopicScreens.firstEdit(AppScreens.screen(replies))).setText("Which pier?");
        AppScreens.click(AppScreens.screen(replies), replies.getString(R.string.publish));
        for (int i = 0; i < 100 && store.where("replies", r -> "Which pier?".equals(Store.str(r, "content"))).isEmpty(); i++) {
            AppScreens.awaitTurn();
        }
        assertEquals("m15", Store.str(store.where("replies", r -> "Which pier?".equals(Store.str(r, "content"))).get(0), "commentId"));
    }
}
