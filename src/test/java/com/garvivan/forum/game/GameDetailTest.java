package com.garvivan.forum.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.game.GameIntroActivity;
import com.garvivan.forum.activity.game.GameVersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ShareMenuFactory;

/**
 * A game's detail, filled from the server: its info and, from there, its versions; a
 * subscription to a game not yet out; its share link copied.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest extends AppTest {

    /**
     * Opens a game's detail as the app's game rows do (the circle detail's game, search results,
     * topic game links): the id under TAG_TO_GAME_DETAIL_WITH_GAME_ID.
     */
    static GameDetailActivity openGame(String gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("TAG_TO_GAME_DETAIL_WITH_GAME_ID", gameId);
        return AppScreens.launch(GameDetailActivity.class, intent);
    }

    @Test
    public void detailShowsTheGameAndOpensItsIntroAndVersions() {
        GameDetailActivity detail = openGame("g1");
        AppScreens.awaitText(detail, "Harbor Works");
        AppScreens.click(detail.getWindow().getDecorView(), "Build a fleet and trade across the stars.");
        GameIntroActivity intro = AppScreens.follow(detail, GameIntroActivity.class);
        AppScreens.awaitText(intro, intro.getString(R.string.intro_label, "Build a fleet and trade across the stars."));
        AppScreens.returnTo(detail);
        AppScreens.click(detail.getWindow().getDecorView(), "Version 1.4.0");
        GameVersionActivity versions = AppScreens.follow(detail, GameVersionActivity.class);
        AppScreens.awaitText(versions, "1.3.0");
    }
    /**
     * A game not yet out shows its subscription gift bag; a signed-in user subscribes from its
     * subscriber count, the server keeps it and the detail offers the trial; then to the gift bag
     * itself; a second tap on the count, once confirmed, cancels the game's subscription.
     */
    @Test
    public void subscribesToAComingGameFromItsGiftBag() {
        GameEvaluateTest.signIn("13800000002");
        GameDetailActivity detail = openGame("g3");
        AppScreens.awaitText(detail, "Golden watering can");
        AppScreens.awaitText(detail, detail.getString(R.string.to_trial_text));
        AppScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.game_subscribe_user_num, "1"));
        AppScreens.awaitText(detail, detail.getString(R.string.start_trial_text));
        assertTrue(AppScreens.server().store.has("subscribe", "u2", "g3"));
        // and to its gift bag
        AppScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.try_again));
        AppScreens.awaitText(detail, detail.getString(R.string.reserved));
        assertTrue(AppScreens.server().store.has("welfareSubscribe", "u2", "w4"));
        // Subscribed, the same button asks before it cancels (a second on: it takes a tap a second).
        for (int i = 0; i < 25; i++) {
            AppScreens.awaitTurn();
        }
        AppScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.game_subscribe_user_num, "1"));
        AppScreens.click(AppScreens.screen(detail), detail.getString(R.string.rise_right_now_text));
        AppScreens.awaitText(detail, detail.getString(R.string.to_trial_text));
        assertFalse(AppScreens.server().store.has("subscribe", "u2", "g3"));
    }

    /** The toolbar's share, then copy link: the game's share link from the server is on the clipboard. */
    @Test
    public void copiesTheGamesShareLink() {
        GameDetailActivity detail = openGame("g1");
        AppScreens.awaitText(detail, "Harbor Works");
        detail.binding.toolbar.endImage.performClick();
        String copyLink = ShareMenuFactory.buildCopyLinkMenu().get(0).itemName;
        AppScreens.awaitText(detail, copyLink);
        AppScreens.click(AppScreens.screen(detail), copyLink);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppScreens.server().store.baseUrl + "share/games/g1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
