package com.garvivan.forum.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleIntroActivity;
import com.garvivan.forum.activity.gamecircle.GameCircleManageActivity;
import com.garvivan.forum.activity.topic.NewTopicPostActivity;
import com.luck.picture.lib.PictureSelector;

import forumserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A circle's detail (plates, topics), joining it, its intro, and managing joined circles. */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest extends AppTest {

    @Test
    public void detailShowsPlatesAndTopicsAndJoiningAddsTheCircle() {
        MainActivity main = CircleTabTest.onCircles("13800000004");
        AppScreens.awaitText(main, "Season 3 patch notes");
        AppScreens.click(main.getWindow().getDecorView(), "Season 3 patch notes");
        GameCircleDetailActivity detail = AppScreens.follow(main, GameCircleDetailActivity.class);
        AppScreens.awaitText(detail, "Guides");
        List<String> shown = AppScreens.awaitText(detail, "Trade route map");
        assertTrue(shown.toString(), shown.contains("News"));

        // The header's "Join" joins the circle; its intro then shows the circle as joined.
        View join = detail.findViewById(R.id.circle_header_join);
        AppScreens.click((View) join.getParent(), detail.getString(R.string.join));
        for (int i = 0; i < 100 && !AppScreens.server().store.has("join", "u4", "c1"); i++) {
            AppScreens.awaitTurn();
        }
        assertTrue(AppScreens.server().store.has("join", "u4", "c1"));

        // The plate row's Post opens the picker, then the post screen with the circle; the topic
        // published there is stored with the circle.
        AppScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.post));
        detail.onActivityResult(shadowOf(detail).getNextStartedActivityForResult().requestCode, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>()));
        NewTopicPostActivity post = AppScreens.follow(detail, NewTopicPostActivity.class);
        ((EditText) post.findViewById(R.id.title_edit)).setText("Convoy at dawn");
        ((EditText) post.findViewById(R.id.content_edit)).setText("Exit the third hairpin wide.");
        AppScreens.click(post.getWindow().getDecorView(), post.getString(R.string.publish));
        for (int i = 0; i < 100 && !post.isFinishing(); i++) {
            AppScreens.awaitTurn();
        }
        assertEquals("c1", Store.str(AppScreens.server().store.where("topics", t -> "Convoy at dawn".equals(Store.str(t, "title"))).get(0), "circleId"));
        AppScreens.returnTo(detail);
        // The circle's list reads the new topic's text as typed, without the markup it was sent as.
        assertTrue(AppScreens.awaitText(detail, "Exit the third hairpin wide.").contains("Convoy at dawn"));
        AppScreens.click((View) join.getParent(), "Star Harbor");
        GameCircleIntroActivity intro = AppScreens.follow(detail, GameCircleIntroActivity.class);
        AppScreens.awaitText(intro, "Fleet building, trade routes and season news.");
        AppScreens.awaitText(intro, intro.getString(R.string.circle_manager_text));

        // Back on the circles tab, the joined circles are managed from their list.
        AppScreens.returnTo(main);
        AppScreens.click(main.getWindow().getDecorView(), main.getString(R.string.game_circle_manage));
        GameCircleManageActivity manage = AppScreens.follow(main, GameCircleManageActivity.class);
        shown = AppScreens.awaitText(manage, "Star Harbor");
        assertTrue(shown.toString(), shown.contains("Tile Garden"));
    }
}
