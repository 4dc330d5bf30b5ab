/*
 * Drives LauncherActivity through AppScreens, clicking dialog buttons by their text and inspecting
 * the intents it starts. AppTest clears stores before each test, so each test begins as a first
 * start, and the second start within the first test shows that agreeing was kept.
 */
package com.garvivan.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first start, its privacy and permission dialogs, and a deep link's parameters. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest extends AppTest {
    /**
     * Null data gives a plain start without a link; launch runs the activity up to resumed and
     * lets its work settle.
     */
    private LauncherActivity start(Uri data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class).setData(data);
        return AppScreens.launch(LauncherActivity.class, intent);
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void agreeingOpensMainWithTheLinksParametersAndIsRemembered() {
        // The query's topicId=7 and from=share are expected on MainActivity as the string extras
        // "7" and "share".
        LauncherActivity launcher = start(Uri.parse("forum://open?topicId=7&from=share"));
        assertNotNull("privacy dialog on first start", AppScreens.dialog());
        // screen returns the privacy dialog's decor view while it is on top, so the agree button
        // is found inside the dialog.
        AppScreens.click(AppScreens.screen(launcher), text(R.string.agree_into));

        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("7", main.getExtras().getString("topicId"));
        assertEquals("share", main.getExtras().getString("from"));
        assertTrue(launcher.isFinishing());

        // Nothing is reset between the two starts, so the stored agreement keeps the dialog away
        // and MainActivity starts at once.
        LauncherActivity second = start(null);
        assertNull("no privacy dialog on the second start", AppScreens.dialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingShowsThePermissionDialogWhoseBackAndExitWork() {
        // Disagreeing opens the permission dialog; its look-agreement button returns to the
        // privacy dialog, and disagreeing again then disagree2 exits.
        LauncherActivity launcher = start(null);
        AppScreens.click(AppScreens.screen(launcher), text(R.string.disagree));
        AppScreens.click(AppScreens.screen(launcher), text(R.string.look_agreement));
        assertNotNull("privacy dialog again", AppScreens.dialog());
        AppScreens.click(AppScreens.screen(launcher), text(R.string.disagree));
        AppScreens.click(AppScreens.screen(launcher), text(R.string.disagree2));
        // Exiting finishes the launcher without queuing any intent.
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
