package com.garvivan.forum.game;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.game.GameWritingEvaluateActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.view.RatingBar;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: a game's evaluations from the server; a signed-in user rates and writes one and sees it shown. */
@RunWith(RobolectricTestRunner.class)
public class GameEvaluateTest {

    @BeforeClass
    public static void serve() {
        AppScreens.server();
    }

    @After
    public void forgetProcess() {
        AppScreens.forgetProcess();
    }

    static void signIn(String phone) {
        LoginActivity login = AppScreens.launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppScreens.signIn(login, phone);
    }

    @Test
    public void listsEvaluationsAndShowsTheOneWritten() {
        signIn("13800000001");
        GameDetailActivity detail = GameDetailTest.openGame("g1");
        AppScreens.awaitText(detail, "Best fleet builder I have played.");
        AppScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.come_to_say_your_evaluate));
        GameWritingEvaluateActivity writing = AppScreens.follow(detail, GameWritingEvaluateActivity.class);
        RatingBar stars = writing.findViewById(R.id.writing_evaluate_rating);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        ((EditText) writing.findViewById(R.id.writing_evaluate_content)).setText("Fine trading, long nights.");
        AppScreens.click(writing.getWindow().getDecorView(), writing.getString(R.string.publish));
        AppScreens.returnTo(detail);
        AppScreens.awaitText(detail, "Fine trading, long nights.");
    }
}
