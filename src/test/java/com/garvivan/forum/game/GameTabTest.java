package com.garvivan.forum.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.game.GameManageActivity;
import com.garvivan.forum.mine.MineTabTest;
import com.garvivan.forum.util.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import unnamed.GameDownloadStore;
import unnamed.GameFragment;
import unnamed.GameRankingHotFragment;
import unnamed.GameRankingReservationFragment;
import unnamed.GameRecommendFragment;

/**
 * The game tab of the main screen: the recommended list and the hot ranking from the
 * server, a row that opens its game, a hot row's Download that starts its game's download, a coming
 * game reserved from the reservation ranking, and the manage button that opens the game manager.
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

        // The first hot row's Download (storage allowed) starts Star Harbor's download, over a slow
        // network; the system starts the service that the app asked for, and the row's bar pauses it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppScreens.server().fileBytesPerSecond = 20_000;
        View hotPage = page(main.fragments.get(1), GameRankingHotFragment.class);
        AppScreens.click(hotPage, main.getString(R.string.download));
        Intent service = null;
        for (int i = 0; i < 100 && service == null; i++) {
            AppScreens.awaitTurn();
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 100 && GameDownloadStore.getInt("g1") == 0; i++) {
            AppScreens.awaitTurn();
        }
        assertTrue(MyApplication.downloadTasks.containsKey("g1"));
        hotPage.findViewById(R.id.fprv_downloading).performClick();
        for (int i = 0; i < 100 && MyApplication.downloadTasks.containsKey("g1"); i++) {
            AppScreens.awaitTurn();
        }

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
