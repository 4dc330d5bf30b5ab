/*
 * Points the upgrade check at the test server's upgrade file, launches the main screen and waits
 * until it starts the upgrade screen. The test then launches that screen itself from the captured
 * intent, runs its download and checks the install intent it starts. The system property set at
 * the start of the test is cleared after it.
 */
package com.garvivan.forum.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.UpgradeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;


/**
 * Once the teen-mode notice is read, the main screen checks for an upgrade; the release
 * the upgrade service offers opens the upgrade screen, whose download ends in the install prompt,
 * which hands the downloaded package to the system installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends AppTest {

    /**
     * Runs after the test whether it passed or failed, so the upgrade URL it set does not reach
     * later tests in the same process.
     */
    @After
    public void forgetUpgradeUrl() {
        System.clearProperty("bugly.upgradeUrl");
    }

    @Test
    public void aNewerReleaseIsShownDownloadedAndOfferedForInstall() {
        // The URL is set before launch so that it is in place when the main screen's upgrade check
        // runs.
        System.setProperty("bugly.upgradeUrl", AppScreens.server().baseUrl() + "files/upgrade.json");
        MainActivity main = AppScreens.launchMain();
        Intent next = null;
        // Robolectric records started activities instead of opening them, so this polls up to 100
        // turns for the recorded intent, stopping as soon as one appears.
        for (int i = 0; i < 100 && next == null; i++) {
            AppScreens.awaitTurn();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());

        UpgradeActivity upgrade = AppScreens.launch(UpgradeActivity.class, next);
        List<String> shown = AppScreens.visibleText(upgrade.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("V 1.1.0") && shown.contains("Circles can be searched from the square."));
        AppScreens.click(upgrade.getWindow().getDecorView(), upgrade.getString(R.string.download));
        AppScreens.awaitText(upgrade, upgrade.getString(R.string.string_to_install));
        // The download must have written all 40000 bytes to upgrade-2.apk in the cache directory
        // by the time the install text shows.
        assertEquals(40000, new File(upgrade.getCacheDir(), "upgrade-2.apk").length());
        AppScreens.click(upgrade.getWindow().getDecorView(), upgrade.getString(R.string.string_to_install));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Action, MIME type and the last path segment of the data URI are joined into one string,
        // so one assertion checks all three.
        assertEquals("android.intent.action.VIEW application/vnd.android.package-archive upgrade-2.apk",
                install.getAction() + " " + install.getType() + " " + install.getData().getLastPathSegment());
    }
}
