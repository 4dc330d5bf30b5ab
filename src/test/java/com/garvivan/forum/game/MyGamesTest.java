package com.garvivan.forum.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.game.GameManageActivity;
import com.garvivan.forum.topic.TopicScreens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import forumserver.Store;
import unnamed.ApkFileHelper;
import unnamed.CurrentGameFragment;
import unnamed.GameDetailBinding;

/**
 * My games: a game the signed-in user wants to play comes back from the server in the
 * game manager's list of games not installed; its other tabs list subscriptions and collections.
 * GameManageActivity is opened as the game tab's manage entry (GameVM) opens it; that tab has no
 * host in the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGamesTest extends AppTest {

    @Test
    public void listsTheGameTheUserWantsToPlay() throws Exception {
        GameEvaluateTest.signIn("13800000002");
        GameDetailActivity detail = GameDetailTest.openGame("g2");
        AppScreens.awaitText(detail, "Drift Lab");
        // Lin wants to play it already.
        assertTrue(AppScreens.visibleText(detail.getWindow().getDecorView()).contains("Want to play 1 · Subscribed 0"));
        // The want-to-play icon of the detail's bar.
        ((GameDetailBinding) detail.binding).toolbar.middleImage.performClick();
        AppScreens.awaitText(detail, "Want to play 2 · Subscribed 0");
        // Its package is on the device, not installed: the row offers to install it.
        File apk = ApkFileHelper.getApkFile("com.example.neondrift");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1});
        GameManageActivity manage = AppScreens.launch(GameManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameManageActivity.class));
        AppScreens.awaitText(manage, "Neon Drift");
        AppScreens.awaitText(manage, manage.getString(R.string.install));
    }
    /**
     * The manager's other tabs: the games the user subscribed to, and the collection of games
     * they want to play, from which one is removed.
     */
    @Test
    public void listsSubscriptionsAndRemovesACollectedGame() {
        Store store = AppScreens.server().store;
        GameEvaluateTest.signIn("13800000001");
        GameManageActivity manage = AppScreens.launch(GameManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameManageActivity.class));
        manage.findViewById(R.id.rb_current_game).performClick();
        AppScreens.awaitText(manage, "Tile Garden");
        manage.findViewById(R.id.rb_favorite).performClick();
        AppScreens.awaitText(manage, "Neon Drift");
        View collection = manage.getSupportFragmentManager().findFragmentByTag("2").getView();
        collection.findViewById(R.id.item_more_icon).performClick();
        for (int i = 0; i < 100 && AppScreens.visibleText(collection).contains("Neon Drift"); i++) {
            AppScreens.awaitTurn();
        }
        assertFalse(store.has("wantPlay", "u1", "g2"));
        assertFalse(AppScreens.visibleText(collection).contains("Neon Drift"));
    }

    /**
     * Subscribed games with a set release date show it under their name; Tile Garden, which has
     * no version yet, shows none, even in a row that scrolled back in from a dated game's.
     */
    @Test
    public void aSubscribedGameWithoutAReleaseDateShowsNoneAfterScrolling() {
        Store store = AppScreens.server().store;
        for (int i = 0; i < 9; i++) {
            JsonObject game = store.find("games", "g2").deepCopy();
            game.addProperty("name", "Neon Drift " + i);
            String id = store.insert("games", game).get("id").getAsString();
            JsonObject version = new JsonObject();
            version.addProperty("gameId", id);
            version.addProperty("releaseTimeType", "SPECIFIC");
            version.addProperty("releasedTime", 1767225600000L);
            store.insert("versions", version);
            store.set("subscribe", "u1", id, true);
        }
        GameEvaluateTest.signIn("13800000001");
        GameManageActivity manage = AppScreens.launch(GameManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameManageActivity.class));
        manage.findViewById(R.id.rb_current_game).performClick();
        AppScreens.idle();
        RecyclerView list = ((CurrentGameFragment) manage.fragments.get(1)).binding.recyclerView;
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            AppScreens.awaitTurn();
        }
        // Scrolled down and back up a row at a time, rows are recycled, so Tile Garden's row is
        // bound again from a view that last showed a dated game.
        int seen = 0;
        for (int direction : new int[]{1, -1}) {
            while (list.canScrollVertically(direction)) {
                list.scrollBy(0, direction * list.getChildAt(0).getHeight());
                AppScreens.idle();
                View row = TopicScreens.row(list, "Tile Garden");
                if (row != null) {
                    assertEquals("", ((TextView) row.findViewById(R.id.text_view_description)).getText().toString());
                    seen++;
                }
            }
        }
        assertTrue(seen > 0);
    }
}
