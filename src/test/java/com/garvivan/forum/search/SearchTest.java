package com.garvivan.forum.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.game.GameSearchActivity;
import com.garvivan.forum.activity.game.GameSearchPageActivity;
import com.garvivan.forum.util.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.ApkFileHelper;
import unnamed.GameSearchFragment;
import unnamed.SearchAllFragment;


/**
 * Search from the home screen: hot keywords, suggestions as the user types, then results by
 * tab; a typed keyword sent from the keyboard shows the topics that have it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void suggestionsThenResultsForAllCirclesAndGames() {
        MainActivity main = AppScreens.launchMain();
        // The header's search icon, right of the refresh icon.
        ((ViewGroup) main.findViewById(R.id.group_header)).getChildAt(2).performClick();
        GameSearchActivity search = AppScreens.follow(main, GameSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_input)).setText("harbor");
        AppScreens.idle();
        assertFalse(AppScreens.visibleText(search.getWindow().getDecorView()).contains(text(R.string.game_search_hot)));
        List<String> shown = AppScreens.awaitText(search, "Harbor Tactics");
        assertTrue(shown.toString(), shown.contains("Star Harbor"));
        AppScreens.click(search.getWindow().getDecorView(), "Star Harbor");
        GameSearchPageActivity page = AppScreens.follow(search, GameSearchPageActivity.class);
        // Each tab fills from its own answer of the server.
        AppScreens.awaitText(page, "Download");
        shown = AppScreens.awaitText(page, "Join");
        // The circle and the game of that name on the all tab, and (pages beside it) on the circle
        // tab with its join button and on the game tab with its download button.
        assertTrue(shown.toString(), shown.contains("Followers 2 · Topics 6") && shown.contains("Strategy"));
        assertTrue(shown.toString(), shown.contains("Join") && shown.contains("Download"));
        // The game tab's result row reads Download: with storage allowed, it starts that game's
        // download (the system starts the service that the app asked for), which brings the
        // game's package onto the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            if (tab instanceof GameSearchFragment) {
                // The all tab's card reads Download too: wait for the game tab's own row.
                View list = tab.getView().findViewById(R.id.search_game_list);
                for (int i = 0; i < 100 && !AppScreens.visibleText(list).contains("Download"); i++) {
                    AppScreens.awaitTurn();
                }
                AppScreens.click(list, "Download");
            }
        }
        Intent service = null;
        for (int i = 0; i < 100 && service == null; i++) {
            AppScreens.awaitTurn();
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !ApkFileHelper.hasApk("com.example.starharbor"); i++) {
            AppScreens.awaitTurn();
        }
        assertTrue(ApkFileHelper.hasApk("com.example.starharbor"));
    }

    @Test
    public void typedKeywordShowsTopicResults() {
        MainActivity main = AppScreens.launchMain();
        ((ViewGroup) main.findViewById(R.id.group_header)).getChildAt(2).performClick();
        GameSearchActivity search = AppScreens.follow(main, GameSearchActivity.class);
        EditText input = search.findViewById(R.id.search_input);
        input.setText("harbor");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        GameSearchPageActivity page = AppScreens.follow(search, GameSearchPageActivity.class);
        // The all tab lists the related topics under its own heading.
        AppScreens.awaitText(page, "Harbor at dawn");
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SearchAllFragment) {
                assertTrue(AppScreens.visibleText(tab.getView()).contains("Harbor at dawn"));
            }
        }
        AppScreens.click(page.getWindow().getDecorView(), "Topics");
        // The topics whose title or text has the keyword.
        List<String> shown = AppScreens.awaitText(page, "Harbor at dawn");
        assertTrue(shown.toString(), shown.contains("New record on Harbor Loop"));
    }
}
