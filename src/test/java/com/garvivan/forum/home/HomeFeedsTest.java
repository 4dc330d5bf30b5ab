/*
 * Drives the main screen's home feeds in one pass. It opens the hot-topic feed, pulls up for a
 * second page and scrolls to a row from it, then pulls down and checks the adapter count drops
 * back to the first page's size. It taps a topic and inspects the recorded intent. It then opens
 * the attention page, signs in through the login screen and polls the HomeAttentionFragment's
 * visible text until followed topics show. Last, it taps the home tab again and checks that page
 * still shows them without the hot-feed topic. feedShowing finds a feed's refresh layout from a
 * row's text by walking the view tree.
 */
package com.garvivan.forum.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.AppTest;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.HomeAttentionFragment;

/**
 * The recommended feed pages on pulling up and starts over on pulling down, a topic row
 * opens its detail, and the followed feed shows, once signed in, the topics of the followed
 * users and joined circles.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedsTest extends AppTest {

    /**
     * Labels come from the application's resources, so the clicked text matches what the screen
     * renders.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The pull-to-refresh layout around the row that shows {@code text}. */
    private static TwinklingRefreshLayout feedShowing(View view, String text) {
        // Depth-first match: the first TextView whose trimmed text equals the target ends the
        // search, and its ancestors are climbed until a TwinklingRefreshLayout is reached.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString().trim())) {
            View parent = view;
            while (!(parent instanceof TwinklingRefreshLayout)) {
                parent = (View) parent.getParent();
            }
            return (TwinklingRefreshLayout) parent;
        }
        // Children are searched in index order, so the first match in layout order wins; null
        // comes back only when no view in the subtree matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TwinklingRefreshLayout found = feedShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void feedsPageRefreshAndOpenATopic() {
        MainActivity main = AppScreens.launchMain();
        View decor = main.getWindow().getDecorView();

        AppScreens.click(decor, text(R.string.hot_topic));
        AppScreens.awaitText(main, "Lap times thread");
        TwinklingRefreshLayout feed = feedShowing(decor, "Lap times thread");
        // The feed's RecyclerView is taken as the refresh layout's first child.
        RecyclerView list = (RecyclerView) feed.getChildAt(0);
        // The first page's size serves twice: as the signal that the next page has arrived and as
        // the count the refresh must restore.
        int firstPage = list.getAdapter().getItemCount();
        feed.startLoadMore();
        // Waits at most 100 turns; if no page arrives, the following awaitText is what fails.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == firstPage; i++) {
            AppScreens.awaitTurn();
        }
        // The second row of the next page: the oldest topics come after the first page's.
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(firstPage + 1, 0);
        AppScreens.awaitText(main, "Season 3 patch notes");

        feed.startRefresh();
        AppScreens.idle();
        // The list was left on the second page, so it is scrolled back to the top before looking
        // for the first page's topic.
        list.scrollToPosition(0);
        AppScreens.awaitText(main, "Lap times thread");
        // A refresh must replace the rows, not append them, so the count equals the first page's
        // again.
        assertEquals(firstPage, list.getAdapter().getItemCount());

        AppScreens.click(decor, "Lap times thread");
        // Robolectric records the started intent instead of launching the activity, so the test
        // can read its target class and the topic id extra.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("t12", detail.getStringExtra("TAG_TO_TOPIC_DETAIL_WITH_ID"));

        AppScreens.click(decor, text(R.string.attention));
        AppScreens.click(decor, text(R.string.login));
        LoginActivity login = AppScreens.follow(main, LoginActivity.class);
        AppScreens.signIn(login, "13800000001");
        AppScreens.returnTo(main);
        View followed = null;
        // The followed page is a child of the first main fragment; if no HomeAttentionFragment is
        // found, followed stays null.
        for (androidx.fragment.app.Fragment f : main.fragments.get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeAttentionFragment) {
                followed = f.getView();
            }
        }
        for (int i = 0; i < 100 && !AppScreens.visibleText(followed).contains("Fleet event this weekend"); i++) {
            AppScreens.awaitTurn();
        }
        // Back from the login screen, the Follow page lists the followed topics.
        assertTrue(AppScreens.visibleText(followed).toString(), AppScreens.visibleText(followed).contains("Fleet event this weekend"));
        // Tapping the shown Home tab again brings the followed feed to the top, signed in.
        AppScreens.click(decor, text(R.string.string_home_page));
        for (int i = 0; i < 100 && !AppScreens.visibleText(followed).contains("Fleet event this weekend"); i++) {
            AppScreens.awaitTurn();
        }
        List<String> shown = AppScreens.visibleText(followed);
        assertTrue(shown.toString(), shown.contains("Fleet event this weekend"));
        // The hot feed's topic must not appear among the followed page's texts.
        assertFalse(shown.toString(), shown.contains("Lap times thread"));
    }
}
