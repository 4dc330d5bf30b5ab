package com.garvivan.forum.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.message.MessageCommentActivity;
import com.garvivan.forum.activity.message.MessageFollowActivity;
import com.garvivan.forum.activity.message.MessageNoticeActivity;
import com.garvivan.forum.activity.message.MessageSupportCollectionActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.MessageFragment;


/**
 * The messages tab's unread counts and its game messages, and the comment, follow, like and notice
 * lists that it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest extends AppTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The main screen on its messages tab, signed in as the user with {@code phone}. */
    static MainActivity signedInOnMessages(String phone) {
        MainActivity main = AppScreens.launchMain();
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.string_message));
        AppScreens.signIn(AppScreens.follow(main, LoginActivity.class), phone);
        AppScreens.returnTo(main);
        return main;
    }

    /** The unread count shown right after the entry labelled {@code label}. */
    private static String countAfter(List<String> shown, int label) {
        return shown.get(shown.indexOf(text(label)) + 1);
    }

    /** Pulls {@code list} up for its next page, and scrolls to the row that makes {@code rows}. */
    private static void pullUpToRow(TwinklingRefreshLayout refresh, RecyclerView list, int rows) {
        refresh.startLoadMore();
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < rows; i++) {
            AppScreens.awaitTurn();
        }
        list.scrollToPosition(rows - 1);
    }

    @Test
    public void countsAndListsComeFromTheServer() {
        AppScreens.server().store.set("follow", "u2", "u1", false); // Chen has not followed Lin back
        MainActivity main = signedInOnMessages("13800000002");
        // Chen has one unread like (from Lin), one new follower (Lin), one comment (from Wu), and the two notices.
        List<String> shown = AppScreens.awaitText(main, "Season 3 is live");
        assertEquals(shown.toString(), "1", countAfter(shown, R.string.received_support_collection));
        assertEquals(shown.toString(), "1", countAfter(shown, R.string.fans));
        assertEquals(shown.toString(), "1", countAfter(shown, R.string.comment));

        AppScreens.click(main.getWindow().getDecorView(), text(R.string.comment));
        MessageCommentActivity comments = AppScreens.follow(main, MessageCommentActivity.class);
        shown = AppScreens.awaitText(comments, "Nice lap!");
        assertTrue(shown.toString(), shown.contains("Wu") && shown.contains("New record on Harbor Loop"));
        // Like on Wu's comment message is stored on that comment (m3).
        comments.getWindow().getDecorView().findViewById(R.id.tv_like).performClick();
        for (int i = 0; i < 100 && !AppScreens.server().store.has("likeComment", "u2", "m3"); i++) {
            AppScreens.awaitTurn();
        }
        assertTrue(AppScreens.server().store.has("likeComment", "u2", "m3"));

        AppScreens.returnTo(main);
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.fans));
        MessageFollowActivity follows = AppScreens.follow(main, MessageFollowActivity.class);
        assertTrue(AppScreens.awaitText(follows, "Lin").contains(text(R.string.back_fans)));

        AppScreens.returnTo(main);
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.received_support_collection));
        MessageSupportCollectionActivity likes = AppScreens.follow(main, MessageSupportCollectionActivity.class);
        assertTrue(AppScreens.awaitText(likes, "Lin").contains("liked your post"));

        AppScreens.returnTo(main);
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.message_notice));
        MessageNoticeActivity notices = AppScreens.follow(main, MessageNoticeActivity.class);
        assertTrue(AppScreens.awaitText(notices, "Welcome to the forum").contains("Season 3 is live"));
    }

    @Test
    public void pullingUpTheLikesLoadsTheirLastPage() {
        // Twenty newer likes from Wu fill the first page; Lin's like is alone on the second.
        for (int i = 0; i < 20; i++) {
            JsonObject like = new JsonObject();
            like.addProperty("type", "likeCollect");
            like.addProperty("userId", "u2");
            like.addProperty("fromUserId", "u3");
            like.addProperty("title", "liked your post");
            like.addProperty("content", "liked your post");
            like.addProperty("businessId", "t2");
            AppScreens.server().store.insert("messages", like);
        }
        MainActivity main = signedInOnMessages("13800000002");
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.received_support_collection));
        MessageSupportCollectionActivity likes = AppScreens.follow(main, MessageSupportCollectionActivity.class);
        AppScreens.awaitText(likes, "Wu");
        pullUpToRow(likes.binding.refreshLayout, likes.binding.recyclerView, 21);
        assertTrue(AppScreens.awaitText(likes, "Lin").contains("liked your post"));
    }

    @Test
    public void pullingUpTheGameMessagesLoadsTheirLastPage() {
        // Twenty newer game messages fill the first page; Lin's seeded one is alone on the second.
        for (int i = 0; i < 20; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("type", "game");
            message.addProperty("userId", "u1");
            message.addProperty("gameId", "g3");
            message.addProperty("title", "Update " + i);
            message.addProperty("content", "A new version is out.");
            message.addProperty("createTime", 1734000000000L + i);
            AppScreens.server().store.insert("messages", message);
        }
        MainActivity main = signedInOnMessages("13800000001");
        AppScreens.awaitText(main, "Update 19");
        MessageFragment messages = (MessageFragment) main.fragments.get(main.currentIndex);
        pullUpToRow(messages.binding.refreshLayout, messages.binding.recyclerView, 22);
        AppScreens.awaitText(main, "Tile Garden opens soon");
    }

    @Test
    public void anEmptyListsGoPublishOpensTheMainPublishMenu() {
        // Zhao has no comments: the list's empty row offers to publish.
        MainActivity main = signedInOnMessages("13800000004");
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.comment));
        MessageCommentActivity comments = AppScreens.follow(main, MessageCommentActivity.class);
        AppScreens.awaitText(comments, text(R.string.to_posted));
        AppScreens.click(comments.getWindow().getDecorView(), text(R.string.to_posted));
        assertTrue(comments.isFinishing());
        AppScreens.returnTo(main);
        // The publish menu (PublishMenuDialog) shows over the home tab.
        assertTrue(AppScreens.visibleText(AppScreens.screen(main)).contains(text(R.string.post_something_fun)));
        assertEquals(0, main.currentIndex);
    }

    @Test
    public void pullingToRefreshTheCommentMessagesShowsANewComment() {
        MainActivity main = signedInOnMessages("13800000002");
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.comment));
        MessageCommentActivity comments = AppScreens.follow(main, MessageCommentActivity.class);
        AppScreens.awaitText(comments, "Nice lap!");
        // Lin comments on Chen's topic while the list is open; Chen pulls down to refresh.
        JsonObject comment = new JsonObject();
        comment.addProperty("type", "comment");
        comment.addProperty("userId", "u2");
        comment.addProperty("fromUserId", "u1");
        comment.addProperty("title", "New record on Harbor Loop");
        comment.addProperty("content", "Great line through turn 3");
        comment.addProperty("businessId", "t2");
        AppScreens.server().store.insert("messages", comment);
        ((TwinklingRefreshLayout) comments.findViewById(R.id.message_comment_refresh)).startRefresh();
        assertTrue(AppScreens.awaitText(comments, "Great line through turn 3").contains("Nice lap!"));
    }
}
