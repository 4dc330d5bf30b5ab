package com.garvivan.forum.topic;


import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.AppScreens;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.MainActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.robolectric.RuntimeEnvironment;


/** Steps the topic tests share: the main screen signed in, a topic opened from the followed feed. */
public final class TopicScreens {

    private TopicScreens() {
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The main screen, signed in as {@code phone} from the followed feed's login button. */
    static MainActivity mainSignedIn(String phone) {
        MainActivity main = AppScreens.launchMain();
        View decor = main.getWindow().getDecorView();
        AppScreens.click(decor, text(R.string.attention));
        AppScreens.click(decor, text(R.string.login));
        LoginActivity login = AppScreens.follow(main, LoginActivity.class);
        AppScreens.signIn(login, phone);
        AppScreens.returnTo(main);
        // Tapping the shown Home tab again brings the followed feed to the top, signed in.
        AppScreens.click(decor, text(R.string.string_home_page));
        return main;
    }

    /** What the home tab's page of type {@code page} (followed or recommended feed) shows. */
    static View feed(MainActivity main, Class<? extends Fragment> page) {
        for (Fragment f : main.fragments.get(0).getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(page.getSimpleName() + " is not shown");
    }

    /** Lets the server answer until {@code text} shows below {@code root}. */
    static void awaitIn(View root, String text) {
        for (int i = 0; i < 100 && !AppScreens.visibleText(root).contains(text); i++) {
            AppScreens.awaitTurn();
        }
        if (!AppScreens.visibleText(root).contains(text)) {
            throw new AssertionError("\"" + text + "\" did not show in " + AppScreens.visibleText(root));
        }
    }

    /** Scrolls the list below {@code root} that holds rows until {@code title} shows, and clicks it. */
    static void clickRow(View root, String title) {
        for (int i = 0; i < 100 && !AppScreens.visibleText(root).contains(title); i++) {
            RecyclerView list = listWithRows(root);
            if (list != null && list.canScrollVertically(1)) {
                list.scrollBy(0, 200);
            } else if (list != null && list.getParent() instanceof TwinklingRefreshLayout) {
                // At the end of the list: pulling up loads the next page.
                ((TwinklingRefreshLayout) list.getParent()).startLoadMore();
            }
            AppScreens.awaitTurn();
        }
        AppScreens.click(root, title);
    }

    /** Clicks the row showing {@code title} below {@code root} of {@code from} and follows the screen it starts. */
    static <T extends Activity> T open(Activity from, View root, String title, Class<T> type) {
        clickRow(root, title);
        return AppScreens.follow(from, type);
    }

    private static RecyclerView listWithRows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 1) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listWithRows(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row below {@code root} (a child of a RecyclerView) that shows {@code text}. */
    public static View row(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            View row = root;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text field below {@code root}. */
    static View firstEdit(View root) {
        return first(root, android.widget.EditText.class, false);
    }

    /** The last image view below {@code root}. */
    static View lastImage(View root) {
        return first(root, android.widget.ImageView.class, true);
    }

    private static View first(View root, Class<?> type, boolean last) {
        View found = type.isInstance(root) ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = first(((ViewGroup) root).getChildAt(i), type, last);
                if (inner != null && (found == null || last)) {
                    found = inner;
                }
                if (found != null && !last) {
                    return found;
                }
            }
        }
        return found;
    }
}
