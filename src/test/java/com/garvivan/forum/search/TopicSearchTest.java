/*
 * Opens the circles tab with no sign-in and opens the circle detail by clicking a topic title. It
 * then waits for the detail's "Guides" text and opens topic search from the detail's search icon.
 * The keyword "route", sent with the Done action, must find a topic by its title and another by
 * its content. A topic without the keyword must stay out of the results.
 */
package com.garvivan.forum.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.activity.topic.TopicSearchActivity;
import com.garvivan.forum.circle.CircleTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Searching a circle's topics from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class TopicSearchTest extends AppTest {

    @Test
    public void findsTheCirclesTopicsByKeyword() {
        MainActivity main = CircleTabTest.onCircles(null);
        AppScreens.awaitText(main, "Season 3 patch notes");
        AppScreens.click(main.getWindow().getDecorView(), "Season 3 patch notes");
        GameCircleDetailActivity detail = AppScreens.follow(main, GameCircleDetailActivity.class);
        AppScreens.awaitText(detail, "Guides");
        detail.findViewById(R.id.circle_detail_search).performClick();
        // The click starts the search activity asynchronously, so the looper runs before following
        // it.
        AppScreens.idle();
        TopicSearchActivity search = AppScreens.follow(detail, TopicSearchActivity.class);

        EditText input = search.findViewById(R.id.search_input);
        input.setText("route");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Titles and contents match: "Trade route map", and the patch notes on trade routes.
        List<String> shown = AppScreens.awaitText(search, "Trade route map");
        assertTrue(shown.toString(), shown.contains("Season 3 patch notes"));
        // "Beginner fleet guide" has the keyword in neither title nor text, so it must not appear.
        assertFalse(shown.toString(), shown.contains("Beginner fleet guide"));
    }
}
