package com.garvivan.forum.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.message.MessageCommentActivity;
import com.garvivan.forum.activity.topic.DiscussionListActivity;
import com.garvivan.forum.activity.topic.NewTopicPostActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicDraftsActivity;
import com.garvivan.forum.activity.topic.TopicPostActivity;
import com.garvivan.forum.activity.topic.TopicSelectInsertInfoActivity;
import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import forumserver.Store;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import unnamed.IntentKeys;
import unnamed.NewTopicImageItem;

/**
 * A topic written on the post screen, with a picture from the picker, is published; the
 * discussion inserted into it lists it, and its detail shows the game inserted into it.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicPublishTest extends AppTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The main screen that the post screen was opened from. */
    private static MainActivity main;

    private static NewTopicPostActivity postScreenWithAPicture() throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "harbor.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return postScreenWith(picture, "image/png");
    }

    /**
     * The post screen as the main screen's publish menu opens it: Zhao (no comments yet) is led
     * from the empty comment list to the menu, picks "publish", and the picker returns the file.
     */
    private static NewTopicPostActivity postScreenWith(File file, String mimeType) {
        main = AppScreens.launchMain();
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.string_message));
        AppScreens.signIn(AppScreens.follow(main, LoginActivity.class), "13800000004");
        AppScreens.returnTo(main);
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.comment));
        MessageCommentActivity comments = AppScreens.follow(main, MessageCommentActivity.class);
        AppScreens.awaitText(comments, text(R.string.to_posted));
        AppScreens.click(comments.getWindow().getDecorView(), text(R.string.to_posted));
        AppScreens.returnTo(main);
        AppScreens.click(AppScreens.screen(main), text(R.string.publish));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(9, picker.requestCode);

        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        main.onActivityResult(9, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        return AppScreens.follow(main, NewTopicPostActivity.class);
    }

    @Test
    public void titleTextAndAPictureArePublished() throws IOException {
        Store store = AppScreens.server().store;
        int files = store.files.size();
        NewTopicPostActivity post = postScreenWithAPicture();
        // The picture goes up to the server's upload endpoint as soon as the screen opens.
        for (int i = 0; i < 100 && store.files.size() == files; i++) {
            AppScreens.awaitTurn();
        }
        assertEquals(files + 1, store.files.size());
        ((EditText) post.findViewById(R.id.title_edit)).setText("Night run on Harbor Loop");
        EditText content = post.findViewById(R.id.content_edit);
        content.setText("Wet track, new line through turn 3. ");
        content.setSelection(content.length());
        // A discussion and a game go in as labels, each picked on the insert screen.
        AppScreens.click(post.getWindow().getDecorView(), "#");
        TopicSelectInsertInfoActivity pick = AppScreens.follow(post, TopicSelectInsertInfoActivity.class);
        AppScreens.awaitText(pick, "#Season 3 tips");
        AppScreens.click(pick.getWindow().getDecorView(), "#Season 3 tips");
        shadowOf(post).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AppScreens.returnTo(post);
        AppScreens.click(post.getWindow().getDecorView(), text(R.string.game));
        TopicSelectInsertInfoActivity insert = AppScreens.follow(post, TopicSelectInsertInfoActivity.class);
        AppScreens.awaitText(insert, "Star Harbor");
        AppScreens.click(insert.getWindow().getDecorView(), "Star Harbor");
        assertTrue(insert.isFinishing());
        shadowOf(post).receiveResult(insert.getIntent(), shadowOf(insert).getResultCode(), shadowOf(insert).getResultIntent());
        AppScreens.returnTo(post);
        AppScreens.click(post.getWindow().getDecorView(), text(R.string.publish));
        for (int i = 0; i < 100 && !post.isFinishing(); i++) {
            AppScreens.awaitTurn();
        }
        List<JsonObject> topics = store.where("topics", t -> "Night run on Harbor Loop".equals(Store.str(t, "title")));
        assertEquals(1, topics.size());
        JsonObject topic = topics.get(0);
        assertTrue(topic.toString(), Store.str(topic, "content").contains("Wet track, new line through turn 3."));
        assertTrue(topic.toString(), topic.get("contentSeparate").toString().contains("g1"));
        assertEquals(1, topic.getAsJsonArray("images").size());
        assertTrue(post.isFinishing());
        // The home feed under it shows the new topic on top.
        AppScreens.returnTo(main);
        AppScreens.awaitText(main, "Night run on Harbor Loop");
        // Its discussion lists it, and its detail shows the inserted game.
        DiscussionListActivity discussion = TopicScreens.open(main, main.getWindow().getDecorView(), "Season 3 tips", DiscussionListActivity.class);
        AppScreens.awaitText(discussion, "Night run on Harbor Loop");
        discussion.finish();
        AppScreens.returnTo(main);
        TopicDetailV2Activity detail = TopicScreens.open(main, main.getWindow().getDecorView(), "Night run on Harbor Loop", TopicDetailV2Activity.class);
        TopicScreens.awaitIn(detail.binding.header.gamesList, "Star Harbor");
        // It is the user's own topic: its toolbar offers no Follow.
        assertEquals(View.GONE, detail.binding.topBar.followText.getVisibility());
    }

    @Test
    public void aDraftIsSavedAndReopenedFromTheDrafts() throws IOException {
        NewTopicPostActivity post = postScreenWithAPicture();
        // The server stores the file before its answer reaches the app, and the draft keeps the
        // picture only once the app holds the uploaded key.
        for (int i = 0; i < 100 && post.viewModel.imageItems.stream().noneMatch(item -> item instanceof NewTopicImageItem
                && !StringUtils.isEmpty(((NewTopicImageItem) item).imageDesc)); i++) {
            AppScreens.awaitTurn();
        }
        ((EditText) post.findViewById(R.id.title_edit)).setText("Rain setup notes");
        ((EditText) post.findViewById(R.id.content_edit)).setText("Softer rear, more wing.");
        // Back asks whether to keep the unfinished topic.
        post.onBackPressed();
        AppScreens.click(AppScreens.screen(post), text(R.string.save_and_quit));
        assertTrue(post.isFinishing());

        // The mine tab's topic list leads to the drafts, and the draft reopens on the post screen.
        AppScreens.returnTo(main);
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.string_mine));
        AppScreens.awaitText(main, text(R.string.drafts));
        AppScreens.click(main.getWindow().getDecorView(), text(R.string.drafts));
        TopicDraftsActivity drafts = AppScreens.follow(main, TopicDraftsActivity.class);
        // The draft's title is drawn inside its row, not kept off to the right behind "Delete".
        assertTrue(drafts.findViewById(R.id.item_topic_draft_title).getGlobalVisibleRect(new Rect()));
        AppScreens.click(drafts.getWindow().getDecorView(), "Rain setup notes");
        NewTopicPostActivity reopened = AppScreens.follow(drafts, NewTopicPostActivity.class);
        assertEquals("Rain setup notes", ((EditText) reopened.findViewById(R.id.title_edit)).getText().toString());
        assertEquals("Softer rear, more wing.", ((EditText) reopened.findViewById(R.id.content_edit)).getText().toString());
        // The draft's picture comes back through the server's upload-token answer.
        for (int i = 0; i < 100 && reopened.viewModel.imageItems.size() < 2; i++) {
            AppScreens.awaitTurn();
        }
        assertEquals(1, reopened.viewModel.imageItems.size() - 1);
    }

    @Test
    public void aPickedVideoIsPublishedAsAVideoTopic() throws IOException {
        Store store = AppScreens.server().store;
        int files = store.files.size();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lap.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        NewTopicPostActivity post = postScreenWith(video, "video/mp4");
        for (int i = 0; i < 100 && post.viewModel.topicRequest.video.src == null; i++) {
            AppScreens.awaitTurn();
        }
        assertTrue(store.files.size() > files);
        ((EditText) post.findViewById(R.id.title_edit)).setText("Full lap, dry");
        AppScreens.click(post.getWindow().getDecorView(), text(R.string.publish));
        for (int i = 0; i < 100 && !post.isFinishing(); i++) {
            AppScreens.awaitTurn();
        }
        JsonObject topic = store.where("topics", t -> "Full lap, dry".equals(Store.str(t, "title"))).get(0);
        assertEquals("SEPARATE_VIDEO", Store.str(topic, "type"));
        assertEquals(post.viewModel.topicRequest.video.src, Store.str(topic.getAsJsonArray("video").get(0).getAsJsonObject(), "src"));
    }

    /**
     * The rich post screen, as a push message for a circle names it to the main screen (whose
     * redirect passes the message's extras on): a title and text typed in are published there.
     */
    @Test
    public void titleAndTextOnTheRichPostScreenArePublished() throws IOException {
        TopicScreens.mainSignedIn("13800000004");
        GameCircleItemBean circle = new GameCircleItemBean();
        circle.id = "c1";
        circle.name = "Star Harbor";
        MainActivity main = AppScreens.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(IntentKeys.TARGET_ACTIVITY, TopicPostActivity.class.getName())
                .putExtra("TAG_TO_TOPIC_POST_WITH_CIRCLE_INFO", circle));
        TopicPostActivity post = AppScreens.follow(main, TopicPostActivity.class);
        post.binding.titleEdit.setText("Convoy route for the weekend");
        ((EditText) post.findViewById(R.id.rich_editor)).setText("Meet at the north gate.");
        AppScreens.click(post.getWindow().getDecorView(), text(R.string.publish));
        for (int i = 0; i < 100 && !post.isFinishing(); i++) {
            AppScreens.awaitTurn();
        }
        JsonObject topic = AppScreens.server().store.where("topics", t -> "Convoy route for the weekend".equals(Store.str(t, "title"))).get(0);
        assertEquals("c1", Store.str(topic, "circleId"));
        assertTrue(topic.toString(), URLDecoder.decode(Store.str(topic, "content"), "UTF-8").contains("Meet at the north gate."));
    }
}
