package com.garvivan.forum.game;

import android.app.Activity;
import android.content.Intent;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.game.GameDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @BeforeClass
    public static void serve() { AppScreens.server(); }
    @After
    public void forgetProcess() { AppScreens.forgetProcess(); }

    @Test
    public void circles() throws Exception {
        AppPreferences.setUserIsFirstIn(false);
        MainActivity main = AppScreens.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppScreens.click(AppScreens.screen(main), main.getString(R.string.i_see));
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.string_friend));
        for (int i = 0; i < 30; i++) { Thread.sleep(50); AppScreens.idle(); }
        System.out.println("CIRCLES " + AppScreens.visibleText(main.getWindow().getDecorView()));
        AppScreens.click(main.getWindow().getDecorView(), "Star Harbor");
        Intent next = shadowOf(main).peekNextStartedActivity();
        System.out.println("NEXT " + next);
    }

    @Test
    public void detail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("TAG_TO_GAME_DETAIL_WITH_GAME_ID", "g1");
        Activity a = AppScreens.launch(GameDetailActivity.class, intent);
        for (int i = 0; i < 30; i++) { Thread.sleep(50); AppScreens.idle(); }
        System.out.println("DETAIL " + AppScreens.visibleText(a.getWindow().getDecorView()));
        AppScreens.writePng(a.getWindow().getDecorView(), "gamedetail");
    }
}
