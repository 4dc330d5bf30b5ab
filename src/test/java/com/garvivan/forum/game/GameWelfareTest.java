/*
 * Signs in, opens game g1's detail, follows its look-more link to the related-games screen and
 * then returns to the same detail. From that detail it opens a welfare package, claims it and
 * waits for the claimed code to show. It then writes two other users' claims for package w3
 * straight into the server store. Finally it opens game g2 and expects the no-gifts-left label, so
 * g2 must read its claim state after those inserts.
 */
package com.garvivan.forum.game;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.game.GameRelatedRecommendActivity;
import com.garvivan.forum.activity.game.GameWelfarePackageDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game's related games, and a welfare package whose code a signed-in user claims. */
@RunWith(RobolectricTestRunner.class)
public class GameWelfareTest extends AppTest {

    @Test
    public void showsRelatedGamesAndClaimsAPackageCode() {
        GameEvaluateTest.signIn("13800000002");
        GameDetailActivity detail = GameDetailTest.openGame("g1");
        AppScreens.awaitText(detail, detail.getString(R.string.look_more));
        AppScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.look_more));
        GameRelatedRecommendActivity related = AppScreens.follow(detail, GameRelatedRecommendActivity.class);
        AppScreens.awaitText(related, "Harbor Tactics");
        // The detail activity is brought back to the front, so the package click that follows
        // lands on its window and not on the related-games screen.
        AppScreens.returnTo(detail);
        AppScreens.click(detail.getWindow().getDecorView(), "Season 3 starter pack");
        GameWelfarePackageDetailActivity welfare = AppScreens.follow(detail, GameWelfarePackageDetailActivity.class);
        AppScreens.awaitText(welfare, "2000 credits and a frigate skin.");
        AppScreens.click(welfare.getWindow().getDecorView(), "Receive");
        // The code text only appears after the receive request is answered, so this polls with
        // awaitText instead of asserting once.
        AppScreens.awaitText(welfare, "Code: SH3-7Q2M-K8PD");
        // Others have taken both codes of Neon Drift's package: it reads as all claimed.
        for (String user : new String[]{"u1", "u3"}) {
            JsonObject claim = new JsonObject();
            claim.addProperty("welfarePackageId", "w3");
            claim.addProperty("userId", user);
            AppScreens.server().store.insert("claims", claim);
        }
        // The label is resolved through the g1 detail's resources; both screens share the app's
        // strings.
        AppScreens.awaitText(GameDetailTest.openGame("g2"), detail.getString(R.string.gift_no_left));
    }
}
