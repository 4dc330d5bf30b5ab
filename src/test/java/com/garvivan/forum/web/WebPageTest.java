/*
 * Starts the app as on a first run and agrees to the privacy dialog. It then waits for
 * WebViewManager to receive its context and goes from the main screen to the login screen. There
 * it fires the first clickable span of the agreement text. The web page screen this opens must
 * have loaded the test server's agreement URL with type=1 into the web view under its container.
 */
package com.garvivan.forum.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.LauncherActivity;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.mine.WebChromeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WebViewManager;

/** An agreement link opens the web page screen on the agreement's page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTest {

    /**
     * Depth-first search for the first WebView at or under view. It gives null when there is none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theLoginScreensAgreementLinkOpensItsPage() {
        // A first start: agreeing to the privacy dialog starts the SDKs, the web view's among them.
        LauncherActivity launcher = AppScreens.launch(LauncherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class));
        AppScreens.click(AppScreens.screen(launcher), launcher.getString(R.string.agree_into));
        MainActivity main = AppScreens.follow(launcher, MainActivity.class);
        // Polls at most 100 times, at least about 5 seconds in all, because each pass drains the
        // main looper and then sleeps 50 ms. The loop ends early once appContext is set.
        for (int i = 0; i < 100 && WebViewManager.appContext == null; i++) {
            AppScreens.idle();
            SystemClock.sleep(50);
        }
        // A notice dialog may or may not be open at this point. It is dismissed only when present,
        // so it cannot cover the message tab clicked next.
        if (AppScreens.dialog() != null) {
            AppScreens.click(AppScreens.screen(main), main.getString(R.string.i_see));
        }
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.string_message));
        LoginActivity login = AppScreens.follow(main, LoginActivity.class);

        TextView agreement = login.findViewById(R.id.login_agreement_text);
        // The agreement text is a Spanned carrying clickable links. links[0] is the first in span
        // order, and it must open the page with type=1.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        WebChromeActivity web = AppScreens.follow(login, WebChromeActivity.class);
        WebView page = webViewIn(web.findViewById(R.id.web_container));
        // shadowOf(page) reports the last URL passed to the web view, so this checks the requested
        // URL without any page being rendered.
        assertEquals(AppScreens.server().baseUrl() + "agreement?type=1", shadowOf(page).getLastLoadedUrl());
    }
}
