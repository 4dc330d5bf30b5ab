package com.garvivan.forum.game;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.game.GameDownloadTaskActivity;
import com.garvivan.forum.activity.game.GameManageActivity;
import com.garvivan.forum.util.DownloadService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Job 8: a game's download from its detail, fetched from the stand-in server's file, and the
 * download task list, opened from the game manager, that shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest {

    @BeforeClass
    public static void serve() {
        AppScreens.server();
    }

    @After
    public void forgetProcess() {
        AppScreens.forgetProcess();
    }

    /** The service the app asked the system to start, once it has, with the clock running. */
    private static Intent awaitService(Class<?> type) {
        for (int i = 0; i < 100; i++) {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (started != null && type.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
            AppScreens.awaitTurn();
        }
        throw new AssertionError(type.getSimpleName() + " did not start");
    }

    @Test
    public void downloadsTheGameFromItsDetailAndListsTheTask() {
        // The user allows storage when the download asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GameDetailActivity detail = GameDetailTest.openGame("g1");
        AppScreens.awaitText(detail, "Build a fleet and trade across the stars.");
        AppScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.button_download));
        // The system starts the download service that the app asked for.
        Robolectric.buildService(DownloadService.class, awaitService(DownloadService.class)).create().startCommand(0, 1);
        AppScreens.awaitText(detail, detail.getString(R.string.install));
        GameManageActivity manage = AppScreens.launch(GameManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameManageActivity.class));
        // The manager's download card opens the task list.
        manage.binding.downloadBar.topLayout.performClick();
        GameDownloadTaskActivity tasks = AppScreens.follow(manage, GameDownloadTaskActivity.class);
        AppScreens.awaitText(tasks, "Star Harbor");
    }
}
