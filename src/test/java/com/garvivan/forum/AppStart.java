package com.garvivan.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garvivan.forum.activity.LauncherActivity;
import com.garvivan.forum.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * The start (README: "Start the app"): runs the app from LauncherActivity with MyApplication and the
 * stand-in server, writes the screen a user sees to target/start.png and prints its visible text.
 * Not part of the test run; `-Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void serve() {
        AppScreens.server();
    }

    @Test
    public void start() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        Activity shown = AppScreens.launch(LauncherActivity.class, intent);
        if (shadowOf(shown).peekNextStartedActivity() != null) {
            shown = AppScreens.follow(shown, MainActivity.class);
        }
        View screen = AppScreens.screen(shown);
        File png = AppScreens.writePng(screen, "start");
        System.out.println("== " + shown.getClass().getSimpleName()
                + (AppScreens.dialog() != null ? " with a dialog" : "") + " (" + png + ")");
        for (String text : AppScreens.visibleText(screen)) {
            System.out.println(text);
        }
    }
}
