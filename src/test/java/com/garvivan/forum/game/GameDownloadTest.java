package com.garvivan.forum.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Switch;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.game.GameDownloadTaskActivity;
import com.garvivan.forum.activity.game.GameManageActivity;
import com.garvivan.forum.activity.game.GameRelatedRecommendActivity;
import com.garvivan.forum.activity.mine.DownloadSettingActivity;
import com.garvivan.forum.activity.mine.MineSettingActivity;
import com.garvivan.forum.mine.MineTabTest;
import com.garvivan.forum.util.DownloadService;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.SettingSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import unnamed.ApkFileHelper;
import unnamed.DownloadManager;
import unnamed.GameDetailBinding;
import unnamed.GameDownloadStore;


/**
 * A game's download from its detail, fetched from the stand-in server's file, paused and
 * resumed there, and the download task list, opened from the game manager, that shows it with
 * its version and size and clears it; the download setting.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest extends AppTest {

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
        AppScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.game_recommend_download));
        // The system starts the download service that the app asked for.
        Robolectric.buildService(DownloadService.class, awaitService(DownloadService.class)).create().startCommand(0, 1);
        AppScreens.awaitText(detail, detail.getString(R.string.install));
        GameManageActivity manage = AppScreens.launch(GameManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameManageActivity.class));
        // The manager's download card opens the task list.
        manage.binding.downloadBar.topLayout.performClick();
        GameDownloadTaskActivity tasks = AppScreens.follow(manage, GameDownloadTaskActivity.class);
        AppScreens.awaitText(tasks, "Star Harbor");
        AppScreens.awaitText(tasks, tasks.getString(R.string.apk_version_and_size_label, "1.4.0", "200.0KB"));
        // Clearing the list, once confirmed, takes the task and its package away.
        AppScreens.click(tasks.getWindow().getDecorView(), tasks.getString(R.string.clear_all_download_list));
        AppScreens.click(AppScreens.screen(tasks), tasks.getString(R.string.confirm));
        assertFalse(AppScreens.visibleText(tasks.getWindow().getDecorView()).contains("Star Harbor"));
        assertFalse(ApkFileHelper.hasApkFile("com.example.starharbor"));

        // Over a slow network, with Neon Drift and Star Harbor downloading, Harbor Tactics waits;
        // its row among Star Harbor's related games cancels it, and it leaves no task behind.
        AppScreens.server().fileBytesPerSecond = 1_000;
        for (String id : new String[]{"g2", "g1", "g4"}) {
            GameDetailActivity game = GameDetailTest.openGame(id);
            AppScreens.awaitText(game, game.getString(R.string.game_recommend_download));
            AppScreens.click(game.getWindow().getDecorView(), game.getString(R.string.game_recommend_download));
            if (!id.equals("g4")) {
                Robolectric.buildService(DownloadService.class, awaitService(DownloadService.class)).create().startCommand(0, 1);
                for (int i = 0; i < 100 && !MyApplication.downloadTasks.containsKey(id); i++) {
                    AppScreens.awaitTurn();
                }
            }
        }
        detail = GameDetailTest.openGame("g1");
        AppScreens.awaitText(detail, detail.getString(R.string.look_more));
        AppScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.look_more));
        GameRelatedRecommendActivity related = AppScreens.follow(detail, GameRelatedRecommendActivity.class);
        AppScreens.awaitText(related, "Harbor Tactics");
        related.findViewById(R.id.imgStop).performClick();
        manage = AppScreens.launch(GameManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameManageActivity.class));
        manage.binding.downloadBar.topLayout.performClick();
        tasks = AppScreens.follow(manage, GameDownloadTaskActivity.class);
        // The list counts the two running downloads only.
        assertTrue(AppScreens.awaitText(tasks, "Neon Drift").contains(tasks.getString(R.string.all_download_task_label, "2")));
        DownloadManager.getInstance().cancelAll();
    }

    /**
     * Over a slow network the user pauses the download from the detail's progress bar: the task
     * stops where it was and the detail and the task list say so; tapping again resumes it to the
     * end, and the package on the device is the server's, byte for byte.
     */
    @Test
    public void pausesAndResumesADownload() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppScreens.server().fileBytesPerSecond = 20_000; // the 200 KB package would take ten seconds
        GameDetailActivity detail = GameDetailTest.openGame("g1");
        AppScreens.awaitText(detail, "Build a fleet and trade across the stars.");
        AppScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.game_recommend_download));
        Robolectric.buildService(DownloadService.class, awaitService(DownloadService.class)).create().startCommand(0, 1);
        FlikerProgressBar bar = ((GameDetailBinding) detail.binding).content.downloadButton;
        for (int i = 0; i < 100 && GameDownloadStore.getInt("g1") == 0; i++) {
            AppScreens.awaitTurn();
        }
        bar.performClick();
        for (int i = 0; i < 100 && MyApplication.downloadTasks.containsKey("g1"); i++) {
            AppScreens.awaitTurn();
        }
        int paused = GameDownloadStore.getInt("g1");
        assertTrue("paused at " + paused, paused > 0 && paused < 100);
        assertTrue(bar.isStopped());
        AppScreens.awaitText(detail, detail.getString(R.string.game_detail_download_stop_label, String.valueOf(paused)));
        // A second on, nothing more has come; the next tap is past the bar's 600 ms tap filter.
        for (int i = 0; i < 20; i++) {
            AppScreens.awaitTurn();
        }
        assertEquals(paused, GameDownloadStore.getInt("g1"));
        // The task list shows it paused.
        GameManageActivity manage = AppScreens.launch(GameManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameManageActivity.class));
        manage.binding.downloadBar.topLayout.performClick();
        GameDownloadTaskActivity tasks = AppScreens.follow(manage, GameDownloadTaskActivity.class);
        AppScreens.awaitText(tasks, tasks.getString(R.string.has_stop));
        tasks.finish();
        manage.finish();
        AppScreens.returnTo(detail);

        AppScreens.server().fileBytesPerSecond = 50_000;
        bar.performClick();
        Robolectric.buildService(DownloadService.class, awaitService(DownloadService.class)).create().startCommand(0, 2);
        // The main thread is busy for a moment while the download starts again, so the resumed
        // bytes reach the device before its first callbacks reach the screen.
        Thread.sleep(1000);
        for (int i = 0; i < 100 && GameDownloadStore.getInt("g1") <= paused; i++) {
            AppScreens.awaitTurn();
        }
        // The resumed part is counted against the whole package, not against what was left.
        assertEquals(AppScreens.server().store.files.get("apk/com.example.starharbor.apk").length,
                MyApplication.downloadTasks.get("g1").getInfo().getTotalLength());
        AppScreens.awaitText(detail, detail.getString(R.string.install));
        String shown = detail.viewModel.downloadProgressText.get();
        assertTrue(shown, Integer.parseInt(shown.substring(0, shown.indexOf('%'))) <= 100);
        assertArrayEquals(AppScreens.server().store.files.get("apk/com.example.starharbor.apk"),
                Files.readAllBytes(ApkFileHelper.getApkFile("com.example.starharbor").toPath()));
    }

    /** The download setting, from the drawer's settings: a press of its switch is kept for the next visit. */
    @Test
    public void keepsTheDownloadSetting() {
        MainActivity main = MineTabTest.mineTab("13800000003");
        MineTabTest.openDrawer(main);
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.setting));
        MineSettingActivity settings = AppScreens.follow(main, MineSettingActivity.class);
        AppScreens.click(settings.getWindow().getDecorView(), settings.getString(R.string.download_setting));
        DownloadSettingActivity download = AppScreens.follow(settings, DownloadSettingActivity.class);
        Switch toggle = ((SettingSwitchView) download.binding.switchView).switchView;
        boolean was = toggle.isChecked();
        toggle.setPressed(true);
        toggle.performClick();
        download.finish();
        AppScreens.returnTo(settings);
        // Back on the list more than a second later: its rows take one tap a second.
        for (int i = 0; i < 25; i++) {
            AppScreens.awaitTurn();
        }
        AppScreens.click(settings.getWindow().getDecorView(), settings.getString(R.string.download_setting));
        download = AppScreens.follow(settings, DownloadSettingActivity.class);
        assertEquals(!was, ((SettingSwitchView) download.binding.switchView).switchView.isChecked());
    }
}
