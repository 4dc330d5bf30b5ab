/*
 * Signs in as u3, opens settings from the mine tab's drawer, and picks the no-auto-play option in
 * the universal settings. It then polls u3's userSettings record in the store until videoAutoPlay
 * reads NO, for at most 100 turns. After closing both settings screens, it logs out from the main
 * screen and confirms in the dialog. Finally it checks that preferences show no login and that the
 * login screen was started next.
 */
package com.garvivan.forum.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.MineSettingActivity;
import com.garvivan.forum.activity.mine.UniversalSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import forumserver.Store;
import unnamed.AppPreferences;

/** From the mine tab's drawer, settings store the video auto-play choice on the server; log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    @Test
    public void savesTheAutoPlayChoiceAndLogsOut() {
        MainActivity main = MineTabTest.mineTab("13800000003");
        MineTabTest.openDrawer(main);
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.setting));
        MineSettingActivity settings = AppScreens.follow(main, MineSettingActivity.class);
        AppScreens.click(settings.getWindow().getDecorView(), settings.getString(R.string.universal_setting));
        UniversalSettingActivity universal = AppScreens.follow(settings, UniversalSettingActivity.class);
        AppScreens.click(universal.getWindow().getDecorView(), universal.getString(R.string.text_setting_video_playback_not));
        String saved = null;
        for (int i = 0; i < 100 && !"NO".equals(saved); i++) {
            AppScreens.awaitTurn();
            // This reads the first userSettings record whose userId is u3, so that record must
            // exist in the store.
            saved = Store.str(AppScreens.server().store.where("userSettings", s -> "u3".equals(Store.str(s, "userId"))).get(0),
                    "videoAutoPlay");
        }
        assertEquals("NO", saved);

        // Both settings screens are finished so the main screen's logout entry can be clicked.
        universal.finish();
        settings.finish();
        AppScreens.returnTo(main);
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.string_logout_the_account));
        // The confirm button is found on the whole screen because it sits in a dialog rather than
        // the main window.
        AppScreens.click(AppScreens.screen(main), main.getString(R.string.string_confirm));
        assertFalse(AppPreferences.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
