package com.garvivan.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import forumserver.ForumServer;
import unnamed.ApiConfig;

/** Runs the app as a phone would under Robolectric: the stand-in server, activities, dialogs. */
public final class AppScreens {
    private static ForumServer server;
    private static final java.util.Map<Activity, ActivityController<?>> CONTROLLERS = new java.util.HashMap<>();

    private AppScreens() {
    }

    /** Starts the stand-in forum server once and points the app's ApiConfig at it. */
    public static synchronized ForumServer server() {
        if (server == null) {
            try {
                server = ForumServer.start();
            } catch (IOException e) {
                throw new IllegalStateException("the stand-in server did not start", e);
            }
            System.setProperty("forum.baseUrl", server.baseUrl());
            ApiConfig.baseUrl = server.baseUrl();
        }
        return server;
    }

    /**
     * Robolectric makes a new Application (and new preferences) for every test but keeps static
     * state: clears what a new process would not have, the download singleton that
     * MyApplication.onCreate sets, its static download lists, the message bus's receivers and the
     * preference stores opened on the old Application; and
     * puts the stand-in server's store back to its seed, so no test sees what another posted.
     */
    public static void forgetProcess() {
        try {
            java.lang.reflect.Field singleton = com.liulishuo.okdownload.OkDownload.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            forgetStores();
            java.lang.reflect.Field receivers = unnamed.EventBus.class.getDeclaredField("SUBSCRIPTIONS");
            receivers.setAccessible(true);
            ((java.util.Map<?, ?>) receivers.get(null)).clear();
            com.garvivan.forum.MyApplication.downloadTasks.clear();
            com.garvivan.forum.MyApplication.gameItems.clear();
            com.garvivan.forum.MyApplication.downloadRequests.clear();
            com.garvivan.forum.MyApplication.downloadViews.clear();
            if (server != null) {
                server.reseed();
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Drops the key-value stores held in memory. Each keeps the preferences of the application it
     * was opened under, and a late answer of the test before may open one before this test's
     * application replaces the old one: {@link AppTest} calls this once the test's application is
     * up.
     */
    public static void forgetStores() {
        try {
            java.lang.reflect.Field stores = unnamed.KeyValueStorage.class.getDeclaredField("STORES");
            stores.setAccessible(true);
            synchronized (unnamed.KeyValueStorage.class) {
                ((java.util.Map<?, ?>) stores.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main loop run, with the clock, until {@code text} shows below the screen of
     * {@code activity}: answers of the stand-in server arrive from OkHttp's threads.
     */
    public static List<String> awaitText(Activity activity, String text) {
        List<String> shown = visibleText(screen(activity));
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            awaitTurn();
            shown = visibleText(screen(activity));
        }
        if (!shown.contains(text)) {
            throw new AssertionError("\"" + text + "\" did not show in " + shown);
        }
        return shown;
    }

    /**
     * Signs in on the login screen as a user would: phone number, agreement, get the code, then
     * the code that the stand-in server sent, and submit. Returns the code screen.
     */
    public static Activity signIn(Activity login, String phone) {
        ((android.widget.EditText) login.findViewById(com.garvivan.forum.R.id.login_phone_edit)).setText(phone);
        login.findViewById(com.garvivan.forum.R.id.login_agreement_check).performClick();
        click(login.getWindow().getDecorView(), login.getString(com.garvivan.forum.R.string.get_verification_code));
        Activity note = null;
        for (int i = 0; i < 100 && note == null; i++) {
            awaitTurn();
            Intent next = shadowOf(login).peekNextStartedActivity();
            if (next != null) {
                note = follow(login, com.garvivan.forum.activity.login.NoteVerificationActivity.class);
            }
        }
        if (note == null) {
            throw new AssertionError("the code screen did not start");
        }
        List<View> edits = new ArrayList<>();
        collectEdits(note.getWindow().getDecorView(), edits);
        ((android.widget.EditText) edits.get(0)).setText(server().smsCode(phone));
        click(note.getWindow().getDecorView(), note.getString(com.garvivan.forum.R.string.submit));
        for (int i = 0; i < 100 && !note.isFinishing(); i++) {
            awaitTurn();
        }
        return note;
    }

    /** One turn of waiting: a little real time for the server's threads, then the main loop with its clock. */
    public static void awaitTurn() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static void collectEdits(View view, List<View> edits) {
        if (view instanceof android.widget.EditText) {
            edits.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectEdits(((ViewGroup) view).getChildAt(i), edits);
            }
        }
    }

    /**
     * A start after the first, past the privacy dialog: the main screen, once the daily teen-mode
     * notice is read.
     */
    public static com.garvivan.forum.activity.MainActivity launchMain() {
        unnamed.AppPreferences.setUserIsFirstIn(false);
        com.garvivan.forum.activity.MainActivity main = launch(com.garvivan.forum.activity.MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.garvivan.forum.activity.MainActivity.class));
        click(screen(main), main.getString(com.garvivan.forum.R.string.i_see));
        return main;
    }

    /** Starts, resumes and shows an activity, and lets its work settle. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Follows the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        CONTROLLERS.get(from).pause().stop();
        return launch(expected, next);
    }

    /** Shows {@code activity} again, as when the screens started over it have finished. */
    public static void returnTo(Activity activity) {
        CONTROLLERS.get(activity).restart().resume();
        idle();
    }

    /** The dialog on top, if one is showing. */
    public static Dialog dialog() {
        return topDialog(null);
    }

    /** The root of what the user sees: the activity's showing dialog on top, else its window. */
    public static View screen(Activity activity) {
        Dialog dialog = topDialog(activity);
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** The last shown dialog still showing, of {@code owner} (any owner when null). */
    private static Dialog topDialog(Activity owner) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && (owner == null || ownedBy(shown.get(i), owner))) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static boolean ownedBy(Dialog dialog, Activity activity) {
        for (android.content.Context c = dialog.getContext(); c instanceof android.content.ContextWrapper;
                c = ((android.content.ContextWrapper) c).getBaseContext()) {
            if (c == activity) {
                return true;
            }
        }
        return dialog.getOwnerActivity() == activity;
    }

    /** The text of every shown TextView below {@code root}, in layout order. */
    public static List<String> visibleText(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks the shown view below {@code root} whose text is {@code text}. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + visibleText(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws {@code root} as a phone screen would show it and writes it as PNG. */
    public static File writePng(View root, String name) throws IOException {
        int width = 1080;
        int height = 1920;
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        } catch (IllegalArgumentException drawerNeedsExactSize) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
        height = Math.max(1, root.getMeasuredHeight());
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
