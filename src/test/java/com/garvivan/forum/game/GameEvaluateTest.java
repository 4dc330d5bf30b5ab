package com.garvivan.forum.game;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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


/**
 * Job 6: a game's evaluations from the server; a signed-in user rates and writes one and sees it
 * shown, and likes another's.
 */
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
    public void listsWritesAndLikesEvaluations() {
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
        // Likes another user's evaluation: its row's like count comes back from the server.
        String other = "Deep trade system, slow first hour.";
        likeOf(find(detail.getWindow().getDecorView(), other)).performClick();
        for (int i = 0; i < 100 && !"1".equals(likeOf(find(detail.getWindow().getDecorView(), other)).getText().toString()); i++) {
            AppScreens.awaitTurn();
        }
        assertEquals("1", likeOf(find(detail.getWindow().getDecorView(), other)).getText().toString());
    }

    private static TextView likeOf(View content) {
        View row = content;
        while (row.findViewById(R.id.tv_like) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_like);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
