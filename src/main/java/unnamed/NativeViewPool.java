package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Keeps the app's shared video players by tag (one player per screen kind), so a screen can
 * find, pause, resume and release the player another part of it created.
 */
public class NativeViewPool {
    private static final NativeViewPool INSTANCE = new NativeViewPool();

    /** Native player logging; on only for a debuggable build (set by init). */
    public volatile boolean logEnabled;
    private final Map<String, Entry> entries = new HashMap<>();

    public static NativeViewPool getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        logEnabled = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The user agreed to play over a mobile network; players stop asking. */
    public void setPlayConfirmed(boolean confirmed) {
        VideoViewManager.instance().setPlayOnMobileNetwork(confirmed);
    }

    public synchronized void add(VideoView videoView, String tag) {
        entries.put(tag, new Entry(videoView));
    }

    public void put(VideoView videoView, String tag) {
        add(videoView, tag);
    }

    public void attach(VideoView videoView, String tag) {
        add(videoView, tag);
    }

    public synchronized Entry get(String tag) {
        return entries.get(tag);
    }

    /** Forgets the player under tag without releasing it. */
    public synchronized void remove(String tag) {
        entries.remove(tag);
    }

    /** Releases the player under tag and forgets it. */
    public void releaseByTag(String tag) {
        Entry entry;
        synchronized (this) {
            entry = entries.remove(tag);
        }
        if (entry != null) {
            entry.destroy();
        }
    }

    public void release(String tag) {
        releaseByTag(tag);
    }

    /** Releases every player. */
    public void release() {
        ArrayList<Entry> all;
        synchronized (this) {
            all = new ArrayList<>(entries.values());
            entries.clear();
        }
        for (Entry entry : all) {
            entry.destroy();
        }
    }

    /** A pooled player. */
    public static class Entry {
        public final VideoView videoView;

        public Entry(VideoView videoView) {
            this.videoView = videoView;
        }

        public void pause() {
            videoView.pause();
        }

        public void resume() {
            videoView.resume();
        }

        /** Takes the player's view off the screen. */
        public void detach() {
            ScreenKeepOnUtils.removeFromParent(videoView);
        }

        /** Whether a video was set up in the player (it left the idle state). */
        public boolean isLoaded() {
            return videoView.getCurrentPlayState() != VideoView.STATE_IDLE;
        }

        public void destroy() {
            videoView.release();
        }
    }
}
