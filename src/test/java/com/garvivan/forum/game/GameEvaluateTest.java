/*
 * Signs users in, drives a game's detail, the evaluation editor, the complaint form and the mine
 * tab's evaluation list, and checks each result against the server's store rather than only the
 * screen. Rows are located by their visible text through find, then by climbing the view tree to
 * the row's like or menu button. Because replies arrive asynchronously, each check polls with
 * AppScreens.awaitTurn for up to 100 turns before asserting.
 */
package com.garvivan.forum.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.MotionEvent;
import android.widget.EditText;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.game.GameDetailActivity;
import com.garvivan.forum.activity.game.GameEvaluateComplaintActivity;
import com.garvivan.forum.activity.game.GameWritingEvaluateActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.mine.MineTabTest;
import com.garvivan.forum.view.RatingBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import forumserver.Store;


/**
 * A game's evaluations from the server; a signed-in user rates and writes one and sees it
 * shown, likes another's, deletes their own and reports another's; their own list of evaluations.
 */
@RunWith(RobolectricTestRunner.class)
public class GameEvaluateTest extends AppTest {

    /**
     * Opens the login screen directly and signs in with the given phone through AppScreens;
     * screens launched afterwards see that session, and GameDetailTest reuses it for its
     * subscription test.
     */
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
        // An ACTION_UP at 70% of the bar's width picks the rating: for a bar 100 px wide the touch
        // lands at x = 70; with width 0 it would land at x = 0.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        ((EditText) writing.findViewById(R.id.writing_evaluate_content)).setText("Fine trading, long nights.");
        AppScreens.click(writing.getWindow().getDecorView(), writing.getString(R.string.publish));
        AppScreens.returnTo(detail);
        AppScreens.awaitText(detail, "Fine trading, long nights.");
        // Likes another user's evaluation: its row's like count comes back from the server.
        String other = "Deep trade system, slow first hour.";
        likeOf(find(detail.getWindow().getDecorView(), other)).performClick();
        // Looks the row up afresh on each turn instead of keeping the first view, and stops once
        // its like count reads 1 or after 100 turns.
        for (int i = 0; i < 100 && !"1".equals(likeOf(find(detail.getWindow().getDecorView(), other)).getText().toString()); i++) {
            AppScreens.awaitTurn();
        }
        assertEquals("1", likeOf(find(detail.getWindow().getDecorView(), other)).getText().toString());
    }

    /**
     * The signed-in user deletes their own evaluation from its menu (the server drops it and it
     * leaves the screen) and reports another user's with a reason.
     */
    @Test
    public void deletesOwnEvaluationAndReportsAnother() {
        // Kept so the assertions can read the server's rows directly.
        Store store = AppScreens.server().store;
        signIn("13800000002");
        GameDetailActivity detail = GameDetailTest.openGame("g1");
        AppScreens.awaitText(detail, "Best fleet builder I have played.");
        // The own-evaluation block shows only once the user's evaluation has loaded; the assertion
        // further down shows that the deleted evaluation is ev1.
        View mine = detail.findViewById(R.id.my_evaluate_layout);
        for (int i = 0; i < 100 && mine.getVisibility() != View.VISIBLE; i++) {
            AppScreens.awaitTurn();
        }
        detail.findViewById(R.id.my_evaluate_more).performClick();
        // Lets the popup menu appear before its entries are searched.
        AppScreens.idle();
        // Two taps in order: the popup entry with this literal label, then the button carrying the
        // app's delete string.
        AppScreens.click(AppScreens.screen(detail), "删除");
        AppScreens.click(AppScreens.screen(detail), detail.getString(R.string.delete));
        for (int i = 0; i < 100 && mine.getVisibility() != View.GONE; i++) {
            AppScreens.awaitTurn();
        }
        assertNull(store.find("evaluations", "ev1"));
        assertEquals(View.GONE, mine.getVisibility());

        // find returns null when the text is not on a visible view, and the climb would then stop
        // with a NullPointerException.
        View row = find(detail.getWindow().getDecorView(), "Best fleet builder I have played.");
        while (row.findViewById(R.id.iv_evaluate_more) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_evaluate_more).performClick();
        AppScreens.idle();
        AppScreens.click(AppScreens.screen(detail), "举报");
        GameEvaluateComplaintActivity complaint = AppScreens.follow(detail, GameEvaluateComplaintActivity.class);
        // Counting rows first means the new complaint is the one at this index: with 3 earlier
        // complaints it is row 3.
        int before = store.rows("complaints").size();
        AppScreens.click(complaint.getWindow().getDecorView(), "Spam or ads");
        complaint.binding.submitButton.performClick();
        for (int i = 0; i < 100 && store.rows("complaints").size() == before; i++) {
            AppScreens.awaitTurn();
        }
        JsonObject report = store.rows("complaints").get(before);
        // ev2 is the other user's evaluation, the one whose menu was opened.
        assertEquals("ev2", Store.str(report, "businessId"));
        assertEquals("Spam or ads", report.getAsJsonArray("category").get(0).getAsString());
    }

    /** My evaluations, from the mine tab's drawer: the user's own are listed and one is deleted. */
    @Test
    public void listsAndDeletesMyEvaluations() {
        Store store = AppScreens.server().store;
        // mineTab signs in as this phone before showing the tab.
        MainActivity main = MineTabTest.mineTab("13800000002");
        MineTabTest.openDrawer(main);
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.game_evaluate));
        com.garvivan.forum.activity.mine.GameEvaluateActivity mine =
                AppScreens.follow(main, com.garvivan.forum.activity.mine.GameEvaluateActivity.class);
        AppScreens.awaitText(mine, "Deep trade system, slow first hour.");
        mine.findViewById(R.id.iv_mine_evaluate_more).performClick();
        AppScreens.idle();
        AppScreens.click(AppScreens.screen(mine), "Delete");
        // Polls the server until ev1 is gone; the empty-list text then shows the user had no other
        // evaluation listed.
        for (int i = 0; i < 100 && store.find("evaluations", "ev1") != null; i++) {
            AppScreens.awaitTurn();
        }
        assertNull(store.find("evaluations", "ev1"));
        AppScreens.awaitText(mine, mine.getString(R.string.evaluate_empty));
    }

    /**
     * Climbs from the given view through its parents to the first one holding a tv_like view, so
     * the returned count belongs to the same row as the text.
     */
    private static TextView likeOf(View content) {
        View row = content;
        while (row.findViewById(R.id.tv_like) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_like);
    }

    /**
     * Depth-first and in child order, skipping any view that is not VISIBLE along with its whole
     * subtree, and returning the first TextView whose text equals the argument exactly; a partial
     * match such as "Deep trade system" alone finds nothing.
     */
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
