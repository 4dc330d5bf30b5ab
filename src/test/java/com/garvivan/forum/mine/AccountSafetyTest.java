/*
 * Reaches account safety through accountSafe: sign in on the mine tab, then drawer, settings and
 * the account-and-safety entry. verify runs one phone-code screen: it fills the screen's first
 * edit field with the phone and requests a code. It then polls the server for that code, types it
 * into the second field, submits, and waits until the screen starts another activity or finishes.
 * The phone-change test verifies the old number, then the new one, and checks the server's user
 * record. The deletion test verifies, steps through both cancellation screens, confirms twice,
 * waits for sign-out and checks the record's deleted flag.
 */
package com.garvivan.forum.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.mine.AccountSafeActivity;
import com.garvivan.forum.activity.mine.CancelAccountStep1Activity;
import com.garvivan.forum.activity.mine.CancelAccountStep2Activity;
import com.garvivan.forum.activity.mine.VerifyCancelMobileActivity;
import com.garvivan.forum.activity.mine.MineSettingActivity;
import com.garvivan.forum.activity.mine.VerifyNewMobileActivity;
import com.garvivan.forum.activity.mine.VerifyOldMobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import forumserver.Store;

/**
 * From settings, account safety changes the bound phone (a code to the old number, then to
 * the new one) and deletes the account in two steps after a code to its phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest extends AppTest {

    /**
     * Appends every EditText in depth-first order to found and returns that same list; verify
     * depends on the phone field coming first and the code field second.
     */
    private static List<EditText> edits(android.view.View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                edits(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Types the phone, asks for the code once the number is accepted, types the code and submits. */
    private static void verify(Activity screen, String phone) {
        // The fields are collected once, before the code is requested, so later indexes refer to
        // the views present at this point.
        List<EditText> fields = edits(screen.getWindow().getDecorView(), new ArrayList<>());
        fields.get(0).setText(phone);
        // A fixed five turns, not a poll, gives the number check time to finish before the code
        // button is pressed.
        for (int i = 0; i < 5; i++) {
            AppScreens.awaitTurn(); // the number is checked with the server
        }
        AppScreens.click(screen.getWindow().getDecorView(), screen.getString(R.string.get_verification_code));
        String code = null;
        // The code stays null until the server has issued one for this phone; polling stops after
        // 100 turns.
        for (int i = 0; i < 100 && code == null; i++) {
            AppScreens.awaitTurn();
            code = AppScreens.server().smsCode(phone);
        }
        fields.get(1).setText(code);
        // One turn lets the screen take in the typed code before submit is pressed.
        AppScreens.awaitTurn();
        AppScreens.click(screen.getWindow().getDecorView(), screen.getString(R.string.submit));
        // Up to 40 turns; it stops on either a started activity (another step follows) or a
        // finishing screen (the last step), so callers can follow or check state.
        for (int i = 0; i < 40 && shadowOf(screen).peekNextStartedActivity() == null && !screen.isFinishing(); i++) {
            AppScreens.awaitTurn();
        }
    }

    /** Signs in as {@code phone} and opens account safety through the mine drawer's settings. */
    private static AccountSafeActivity accountSafe(String phone) {
        // The mine tab is opened signed in as this phone, which makes the settings path through
        // the drawer available.
        MainActivity main = MineTabTest.mineTab(phone);
        MineTabTest.openDrawer(main);
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.setting));
        MineSettingActivity settings = AppScreens.follow(main, MineSettingActivity.class);
        AppScreens.click(settings.getWindow().getDecorView(), settings.getString(R.string.account_and_safe));
        return AppScreens.follow(settings, AccountSafeActivity.class);
    }

    @Test
    public void changesTheBoundPhone() {
        AccountSafeActivity safe = accountSafe("13900000027");
        // No WeChat or QQ account is bound yet.
        assertTrue(AppScreens.visibleText(safe.getWindow().getDecorView()).contains(safe.getString(R.string.not_binding)));
        AppScreens.click(safe.getWindow().getDecorView(), safe.getString(R.string.mobile_number));
        // One turn lets the phone row's options appear; the next click goes to the foremost
        // screen, not the activity's own window.
        AppScreens.awaitTurn();
        AppScreens.click(AppScreens.screen(safe), safe.getString(R.string.mobile_change));
        VerifyOldMobileActivity old = AppScreens.follow(safe, VerifyOldMobileActivity.class);
        verify(old, "13900000027");
        VerifyNewMobileActivity fresh = AppScreens.follow(old, VerifyNewMobileActivity.class);
        verify(fresh, "13900000028");
        String id = unnamed.AppPreferences.getUserId();
        // The id read from preferences after the change must point to a server record that now
        // holds the new phone.
        assertEquals("13900000028", Store.str(AppScreens.server().store.get("users", id), "phone"));
    }

    @Test
    public void deletesTheAccountInTwoSteps() {
        AccountSafeActivity safe = accountSafe("13900000029");
        // The id is read while still signed in, so the user record can be looked up after
        // deletion.
        String id = unnamed.AppPreferences.getUserId();
        AppScreens.click(safe.getWindow().getDecorView(), safe.getString(R.string.cancellation));
        VerifyCancelMobileActivity check = AppScreens.follow(safe, VerifyCancelMobileActivity.class);
        verify(check, "13900000029");
        CancelAccountStep1Activity step1 = AppScreens.follow(check, CancelAccountStep1Activity.class);
        AppScreens.click(step1.getWindow().getDecorView(), step1.getString(R.string.next_step));
        CancelAccountStep2Activity step2 = AppScreens.follow(step1, CancelAccountStep2Activity.class);
        AppScreens.click(step2.getWindow().getDecorView(), step2.getString(R.string.reason_not));
        AppScreens.click(step2.getWindow().getDecorView(), step2.getString(R.string.confirm));
        // The second confirm targets the foremost screen over step two, not step two's own window.
        AppScreens.click(AppScreens.screen(step2), step2.getString(R.string.confirm));
        // Polls up to 100 turns for preferences to report signed out.
        for (int i = 0; i < 100 && unnamed.AppPreferences.isLoggedIn(); i++) {
            AppScreens.awaitTurn();
        }
        assertFalse(unnamed.AppPreferences.isLoggedIn());
        // The user stays in the store with deleted set to true; it is not removed.
        assertTrue(AppScreens.server().store.get("users", id).get("deleted").getAsBoolean());
    }
}
