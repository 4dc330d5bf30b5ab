/*
 * Gives each tracking call a static entry point that turns it into a text line kept in memory and
 * sent to Logger. Every method from countCircleSearchClick down calls record with its own name, so
 * the list holds calls in the order they arrived. flush and release empty it. The shared events
 * list is guarded by its own monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the analytics SDK: no data leaves the device. Each call is recorded as a line
 * "name [arguments]" in a local list (also written to the log) until flush or release clears it.
 */
public class Analytics {
    /**
     * Public and mutable. Code that reads or copies it should synchronize on the list, as record
     * and flush do, or a concurrent add can make iteration throw ConcurrentModificationException.
     */
    public static final List<String> events = new ArrayList<>();

    /**
     * The args array is passed through as is, so it stays flat. trackShare("post", 3) gives
     * "trackShare [post, 3]", a call with no arguments gives "trackShare []", and a null array
     * gives "trackShare null".
     */
    private static void record(String name, Object... args) {
        String line = name + " " + Arrays.toString(args);
        // Only the add holds the lock; logging runs after it is released, so Logger is never
        // called while the list is locked.
        synchronized (events) {
            events.add(line);
        }
        Logger.d("Analytics", line);
    }

    /**
     * Drops every recorded line without writing it anywhere; later calls fill the same list again.
     */
    public static void flush() {
        synchronized (events) {
            events.clear();
        }
    }

    /**
     * Does nothing beyond flush; recording keeps working afterwards, since no state marks the
     * class as released.
     */
    public static void release() {
        flush();
    }

    /**
     * Like each recorder below, it forwards its arguments untouched: any number and any types are
     * accepted, and none are checked.
     */
    public static void countCircleSearchClick(Object... args) {
        record("countCircleSearchClick", args);
    }

    public static void countTopicSearchClick(Object... args) {
        record("countTopicSearchClick", args);
    }

    public static void logEvent(Object... args) {
        record("logEvent", args);
    }

    public static void onDiscussionLinkClicked(Object... args) {
        record("onDiscussionLinkClicked", args);
    }

    public static void onDiscussionTagClick(Object... args) {
        record("onDiscussionTagClick", args);
    }

    public static void onEmptyCircleOpened(Object... args) {
        record("onEmptyCircleOpened", args);
    }

    public static void onEnterTopicDetail(Object... args) {
        record("onEnterTopicDetail", args);
    }

    public static void onEvent(Object... args) {
        record("onEvent", args);
    }

    public static void onGameLinkClicked(Object... args) {
        record("onGameLinkClicked", args);
    }

    public static void onGameTagClick(Object... args) {
        record("onGameTagClick", args);
    }

    public static void onOpenGameDetail(Object... args) {
        record("onOpenGameDetail", args);
    }

    public static void onPersonalPageOpened(Object... args) {
        record("onPersonalPageOpened", args);
    }

    public static void onReplySupportTopicOpened(Object... args) {
        record("onReplySupportTopicOpened", args);
    }

    public static void onSquareOpened(Object... args) {
        record("onSquareOpened", args);
    }

    public static void onTopicDetailOpened(Object... args) {
        record("onTopicDetailOpened", args);
    }

    public static void onTopicOpened(Object... args) {
        record("onTopicOpened", args);
    }

    public static void track(Object... args) {
        record("track", args);
    }

    public static void trackCircleDetail(Object... args) {
        record("trackCircleDetail", args);
    }

    public static void trackCircleOpen(Object... args) {
        record("trackCircleOpen", args);
    }

    public static void trackDiscussionClick(Object... args) {
        record("trackDiscussionClick", args);
    }

    public static void trackEvent(Object... args) {
        record("trackEvent", args);
    }

    public static void trackGameClick(Object... args) {
        record("trackGameClick", args);
    }

    public static void trackGameDetail(Object... args) {
        record("trackGameDetail", args);
    }

    public static void trackGameSearch(Object... args) {
        record("trackGameSearch", args);
    }

    public static void trackJoinCircle(Object... args) {
        record("trackJoinCircle", args);
    }

    public static void trackOpenCircle(Object... args) {
        record("trackOpenCircle", args);
    }

    public static void trackOpenGame(Object... args) {
        record("trackOpenGame", args);
    }

    public static void trackOpenTopic(Object... args) {
        record("trackOpenTopic", args);
    }

    public static void trackPersonalPage(Object... args) {
        record("trackPersonalPage", args);
    }

    public static void trackPostClick(Object... args) {
        record("trackPostClick", args);
    }

    public static void trackPostPage(Object... args) {
        record("trackPostPage", args);
    }

    public static void trackSearch(Object... args) {
        record("trackSearch", args);
    }

    public static void trackSearchClick(Object... args) {
        record("trackSearchClick", args);
    }

    public static void trackShare(Object... args) {
        record("trackShare", args);
    }

    public static void trackTabClick(Object... args) {
        record("trackTabClick", args);
    }

    public static void trackTabSelected(Object... args) {
        record("trackTabSelected", args);
    }

    public static void trackTopTopicClick(Object... args) {
        record("trackTopTopicClick", args);
    }

    public static void trackTopicDetail(Object... args) {
        record("trackTopicDetail", args);
    }

    public static void trackTopicOpen(Object... args) {
        record("trackTopicOpen", args);
    }

    /**
     * Last recorder; a new tracking method needs only a record call with its own name to show up
     * in the list.
     */
    public static void trackWantPlay(Object... args) {
        record("trackWantPlay", args);
    }
}
