/*
 * Wraps an IjkMediaPlayer behind the BaseMediaPlayer interface and forwards its callbacks to the
 * inherited listener. createPlayer must run before any other call: it builds the player, sets the
 * native log level, applies options and registers this object for the callbacks. Control calls
 * that throw IllegalStateException, and failed data-source setup, become listener.onError instead
 * of propagating. The buffer percent is cached from buffering callbacks, while position, duration
 * and speed are read straight from the player. release detaches callbacks and frees the native
 * player on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkPlayerAdapter extends BaseMediaPlayer implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, IjkMediaPlayer.OnNativeInvokeListener {
    public IjkMediaPlayer player;
    public final Context context;
    /**
     * The last percentage from onBufferingUpdate; it stays 0 until the first update arrives.
     */
    public int bufferPercent;

    public IjkPlayerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getBufferPercent() {
        return bufferPercent;
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public float getSpeed() {
        return player.getSpeed(0);
    }

    @Override
    public long getTcpSpeed() {
        return player.getTcpSpeed();
    }

    @Override
    public void createPlayer() {
        player = new IjkMediaPlayer();
        // Passes 4 when the pool's logEnabled flag is set and 8 otherwise.
        IjkMediaPlayer.native_setLogLevel(NativeViewPool.getInstance().logEnabled
                ? 4
                : 8);
        // applyOptions has an empty body here, so overriding it is where player options go. reset
        // calls it again.
        applyOptions();
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnNativeInvokeListener(this);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() {
        try {
            player.pause();
        } catch (IllegalStateException e) {
            listener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            listener.onError();
        }
    }

    @Override
    public void release() {
        // Callbacks are detached before teardown so no further events reach the listener while the
        // player is being released.
        player.setOnErrorListener(null);
        player.setOnCompletionListener(null);
        player.setOnInfoListener(null);
        player.setOnBufferingUpdateListener(null);
        player.setOnPreparedListener(null);
        player.setOnVideoSizeChangedListener(null);
        // The native release runs on a new thread so the caller does not block, and any exception
        // there is only printed. The player field still refers to the released object afterwards.
        new Thread() {
            @Override
            public void run() {
                try {
                    player.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void reset() {
        player.reset();
        // After reset, the size listener and the options are set again, so the next source plays
        // with the same setup.
        player.setOnVideoSizeChangedListener(this);
        applyOptions();
    }

    @Override
    public void seekTo(long time) {
        try {
            // The long is narrowed to int before seeking, so values beyond Integer.MAX_VALUE do
            // not keep their value.
            player.seekTo((int) time);
        } catch (IllegalStateException e) {
            listener.onError();
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            player.setDataSource(new AssetDataSource(fd));
        } catch (Exception e) {
            listener.onError();
        }
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            final Uri uri = Uri.parse(path);
            // android.resource URIs are opened through AssetDataSource; every other URI goes to
            // the player together with the headers.
            if ("android.resource".equals(uri.getScheme())) {
                AssetDataSource md = AssetDataSource.fromUri(context, uri);
                player.setDataSource(md);
            } else {
                if (headers != null) {
                    // A non-empty User-Agent header is moved into the format option user_agent and
                    // removed from the map, which changes the caller's map.
                    String userAgent = headers.get("User-Agent");
                    if (!TextUtils.isEmpty(userAgent)) {
                        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", userAgent);
                        headers.remove("User-Agent");
                    }
                }
                player.setDataSource(context, uri, headers);
            }
        } catch (Exception e) {
            listener.onError();
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        player.setLooping(isLooping);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        bufferPercent = percent;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        listener.onCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        listener.onError();
        // Returning true reports the error as handled to the player.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        listener.onInfo(what, extra);
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        listener.onPrepared();
        //说明没有视频轨道，只有音频轨道
        if (!hasVideoTrack()) listener.onInfo(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        // Reads the size from the player rather than from the callback arguments. A zero width or
        // height is dropped, so the listener never receives an empty size.
        final int w = iMediaPlayer.getVideoWidth();
        final int h = iMediaPlayer.getVideoHeight();
        if (w != 0 && h != 0) {
            listener.onVideoSizeChanged(w, h);
        }
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        try {
            player.start();
        } catch (IllegalStateException e) {
            listener.onError();
        }
    }

    /**
     * Returns false when the track info is null or has no video-type track. For an audio-only
     * file, onPrepared then sends the rendering-start info itself.
     */
    public final boolean hasVideoTrack() {
        IjkTrackInfo[] trackInfo = player.getTrackInfo();
        if (trackInfo == null) return false;
        for (IjkTrackInfo info : trackInfo) {
            if (info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_VIDEO) return true;
        }
        return false;
    }

    @Override
    public boolean onNativeInvoke(int what, Bundle args) {
        // Every native invoke event is reported as handled without looking at what or args.
        return true;
    }

    public void applyOptions() {

    }
}
