/*
 * Drives the circles tab into the square screen signed out and checks that the categories and
 * their circles load from the server. It also checks that picking a category swaps the listed
 * circles, and that typing into circle search finds a circle by name and opens it.
 */
package com.garvivan.forum.circle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleSearchActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleSquareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The circle square lists the server's categories and each one's circles; circle search. */
@RunWith(RobolectricTestRunner.class)
public class CircleSquareTest extends AppTest {

    @Test
    public void categoriesListTheirCirclesAndSearchFindsByName() {
        // A null phone skips sign-in, so the square is browsed signed out.
        MainActivity main = CircleTabTest.onCircles(null);
        AppScreens.awaitText(main, "Square");
        AppScreens.click(main.getWindow().getDecorView(), "Square");
        GameCircleSquareActivity square = AppScreens.follow(main, GameCircleSquareActivity.class);
        List<String> shown = AppScreens.awaitText(square, "Star Harbor");
        assertTrue(shown.toString(), shown.contains("Racing"));
        AppScreens.click(square.getWindow().getDecorView(), "Racing");
        shown = AppScreens.awaitText(square, "Neon Drift");
        // Picking Racing must replace the circle list, so Star Harbor, shown before the pick, may
        // no longer be visible.
        assertFalse(shown.toString(), shown.contains("Star Harbor"));

        AppScreens.click(square.getWindow().getDecorView(), square.getString(R.string.search_game_circle));
        GameCircleSearchActivity search = AppScreens.follow(square, GameCircleSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_input)).setText("tile");
        AppScreens.awaitText(search, "Tile Garden");
        AppScreens.click(search.getWindow().getDecorView(), "Tile Garden");
        // Waits for the tapped result's follower and topic counts; Neon Drift, listed under Racing
        // in the square, must not be among the visible text.
        shown = AppScreens.awaitText(search, "Followers 1 · Topics 4");
        assertFalse(shown.toString(), shown.contains("Neon Drift"));
    }
}
