/*
 * Signs in on the messages tab as a third seeded user and opens the likes-and-collections list. It
 * taps the message saying a post was collected and follows the started user-collection screen.
 * That screen must list a seeded topic together with the collector's name.
 */
package com.garvivan.forum.message;

import static org.junit.Assert.assertTrue;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.message.MessageSupportCollectionActivity;
import com.garvivan.forum.activity.message.MessageUserCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A collect message in the likes-and-collections list opens the collector's favourite topics. */
@RunWith(RobolectricTestRunner.class)
public class UserCollectionTest extends AppTest {

    @Test
    public void aCollectMessageOpensTheCollectorsFavouriteTopics() {
        // Wu has a message that Chen collected his post; Chen's collection (the seed) is that post.
        MainActivity main = MessageTabTest.signedInOnMessages("13800000003");
        AppScreens.click(main.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.received_support_collection));
        MessageSupportCollectionActivity likes = AppScreens.follow(main, MessageSupportCollectionActivity.class);
        AppScreens.awaitText(likes, "collected your post");
        // The row is clicked by its visible text, which only works once the awaitText call before
        // it has seen the row rendered.
        AppScreens.click(likes.getWindow().getDecorView(), "collected your post");
        MessageUserCollectionActivity collection = AppScreens.follow(likes, MessageUserCollectionActivity.class);
        assertTrue(AppScreens.awaitText(collection, "Beginner fleet guide").contains("Chen"));
    }
}
