package com.garvivan.forum.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.game.GameManageActivity;
import com.garvivan.forum.mine.MineTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import unnamed.GameFragment;
import unnamed.GameRankingHotFragment;
import unnamed.GameRankingReservationFragment;
import unnamed.GameRecommendFragment;

/**
 * Job 4: the game tab of the main screen: the recommended list and the hot ranking from the
 * server, a row that opens its game, a coming game reserved from the reservation ranking, and the
 * manage button that opens the game manager.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTabTest extends AppTest {

    /** The text shown by the page of {@code type} in the game tab's pagers, once {@code text} shows there. */
    private static List<String> awaitPage(MainActivity main, Class<? extends Fragment> type, String text) {
        for (int i = 0; i < 100; i++) {
            View page = page(main.fragments.get(1), type);
            if (page != null && AppScreens.visibleText(page).contains(text)) {
                return AppScreens.visibleText(page);
            }
            AppScreens.awaitTurn();
        }
        throw new AssertionError("\"" + text + "\" did not show on " + type.getSimpleName());
    }

    private static View page(Fragment parent, Class<? extends Fragment> type) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            View found = type.isInstance(child) ? child.getView() : page(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listsRanksOpensAndReservesGames() {
        MainActivity main = MineTabTest.mineTab("13800000002");
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.game));
        List<String> recommended = awaitPage(main, GameRecommendFragment.class, "Harbor Tactics");
        assertTrue(recommended.toString(), recommended.contains("Star Harbor"));

        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.game_ranking_hot));
        // By downloads and want-to-play marks (1520, 981, 410); two rows fit the screen.
        List<String> hot = awaitPage(main, GameRankingHotFragment.class, "Neon Drift").stream()
                .filter(List.of("Star Harbor", "Neon Drift", "Harbor Tactics")::contains).collect(Collectors.toList());
        assertEquals(List.of("Star Harbor", "Neon Drift"), hot.subList(0, 2));
        AppScreens.click(page(main.fragments.get(1), GameRankingHotFragment.class), "Neon Drift");
        GameDetailActivity detail = AppScreens.follow(main, GameDetailActivity.class);
        assertEquals("g2", detail.getIntent().getStringExtra("TAG_TO_GAME_DETAIL_WITH_GAME_ID"));
        AppScreens.returnTo(main);

        // The coming game with the most reservations comes first: Tile Garden (g3).
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.game_reservation));
        awaitPage(main, GameRankingReservationFragment.class, "Pixel Rally");
        View reservations = page(main.fragments.get(1), GameRankingReservationFragment.class);
        AppScreens.click(reservations, main.getString(R.string.mlgb_closed_adv));
        awaitPage(main, GameRankingReservationFragment.class, main.getString(R.string.mlgb_open_adv));
        assertTrue(AppScreens.server().store.has("subscribe", "u2", "g3"));

        ((GameFragment) main.fragments.get(1)).binding.manageView.performClick();
        AppScreens.follow(main, GameManageActivity.class);
    }
}
