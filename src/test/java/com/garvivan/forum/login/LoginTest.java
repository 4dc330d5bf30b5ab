/*
 * Opens login from the mine tab and registers a QQ package with Robolectric's package manager, so
 * the QQ button has an installed app to hand off to. After ticking the agreement and tapping QQ,
 * it delivers a QQ response directly through onActivityResult. The login screen then starts phone
 * binding, where the test enters a new phone and requests a code. It reads that code from the
 * server, submits it on the verification screen and waits for that screen to finish. Preferences
 * must then show the user signed in, the new phone and a stored QQ auth. awaitStart polls for
 * started activities, and firstEdit finds the input field to type into.
 */
package com.garvivan.forum.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.login.NoteVerificationActivity;
import com.garvivan.forum.activity.login.PhoneBindingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import unnamed.AppPreferences;

/**
 * QQ sign-in is handed to the QQ stand-in; an account it answers that no user has bound
 * goes to phone binding, whose SMS code (on the code screen) signs in as that phone's user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    /**
     * Polls up to 100 turns until the activity has started another one; peek leaves the recorded
     * intent in place for AppScreens.follow to take.
     */
    private static void awaitStart(Activity from) {
        for (int i = 0; i < 100 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            AppScreens.awaitTurn();
        }
    }

    @Test
    public void anUnboundQqAccountIsBoundToAPhoneBySmsCode() {
        MainActivity main = AppScreens.launchMain();
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.string_mine));
        LoginActivity login = AppScreens.follow(main, LoginActivity.class);

        // A PackageInfo whose applicationInfo carries the same package name is enough for the
        // shadow package manager to list QQ as installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(login.getPackageManager()).installPackage(qq);
        login.findViewById(R.id.login_agreement_check).performClick();
        login.findViewById(R.id.login_qq_button).performClick();
        AppScreens.idle();
        // the QQ app answers the sign-in it was handed
        login.onActivityResult(11101, Activity.RESULT_OK, new Intent()
                .putExtra("key_response", "{\"access_token\":\"qq-token\",\"openid\":\"qq-open-21\"}"));
        // The binding screen is started only after the response is handled asynchronously, so the
        // test waits before following it.
        awaitStart(login);
        PhoneBindingActivity binding = AppScreens.follow(login, PhoneBindingActivity.class);

        String phone = "13900000021";
        firstEdit(binding.getWindow().getDecorView()).setText(phone);
        AppScreens.click(binding.getWindow().getDecorView(), binding.getString(R.string.get_verification_code));
        awaitStart(binding);
        NoteVerificationActivity note = AppScreens.follow(binding, NoteVerificationActivity.class);
        // The code is read from the server for this phone, so it matches whatever the server
        // issued.
        firstEdit(note.getWindow().getDecorView()).setText(AppScreens.server().smsCode(phone));
        AppScreens.click(note.getWindow().getDecorView(), note.getString(R.string.submit));
        // Each pass waits up to 100 turns for a start, and the loop ends once the verification
        // screen is finishing, so the wait can run to 100 × 100 turns.
        for (int i = 0; i < 100 && !note.isFinishing(); i++) {
            awaitStart(note);
        }
        assertTrue(AppPreferences.isLoggedIn());
        assertEquals(phone, AppPreferences.getUserTel());
        // A non-null QQ auth shows the bound phone account also kept the QQ sign-in.
        assertTrue(AppPreferences.getUserQqAuth() != null);
    }

    /**
     * Depth-first in child order: returns the first EditText found, or null when the subtree has
     * none.
     */
    private static EditText firstEdit(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
