// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk, whose native ffmpeg core is not on Maven
// Central): the same calls carried out by the platform's android.media.MediaPlayer. ijk-only options and
// native-invoke hooks are taken and have no effect; the log level is ijk's own native setting.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * Wraps one platform MediaPlayer, passing playback calls straight through and rewrapping its
 * callbacks so that listeners receive this object. The stored speed is applied on start and on
 * later speed changes while playing.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    private final MediaPlayer player = new MediaPlayer();
    private float speed = 1f;

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        player.setDataSource(context, uri, headers);
    }

    public void setDataSource(final IMediaDataSource source) {
        player.setDataSource(new MediaDataSource() {
            @Override
            public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                return source.readAt(position, buffer, offset, size);
            }

            @Override
            public long getSize() throws IOException {
                return source.getSize();
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        });
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
        applySpeed();
    }

    public void pause() {
        player.pause();
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long msec) {
        player.seekTo((int) msec);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (player.isPlaying()) {
            applySpeed();
        }
    }

    /** As in ijk, the argument is not used: the current playback rate is returned. */
    public float getSpeed(float unused) {
        return speed;
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    private void applySpeed() {
        player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    /** Network speed of the stream in bytes a second; the platform player does not report it. */
    public long getTcpSpeed() {
        return 0;
    }

    public IjkTrackInfo[] getTrackInfo() {
        MediaPlayer.TrackInfo[] tracks = player.getTrackInfo();
        IjkTrackInfo[] result = new IjkTrackInfo[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            int type = tracks[i].getTrackType();
            // Text, subtitle and metadata tracks, which ijkplayer reports with types of their own,
            // all come out here as MEDIA_TRACK_TYPE_UNKNOWN.
            result[i] = new IjkTrackInfo(type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO ? ITrackInfo.MEDIA_TRACK_TYPE_VIDEO
                    : type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO ? ITrackInfo.MEDIA_TRACK_TYPE_AUDIO
                    : ITrackInfo.MEDIA_TRACK_TYPE_UNKNOWN);
        }
        return result;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        player.setOnPreparedListener(l == null ? null : mp -> l.onPrepared(this));
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        player.setOnCompletionListener(l == null ? null : mp -> l.onCompletion(this));
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        player.setOnBufferingUpdateListener(l == null ? null : (mp, percent) -> l.onBufferingUpdate(this, percent));
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        // The sample aspect ratio is always given as 1 and 1, whereas ijkplayer reports the
        // stream's own sarNum and sarDen.
        player.setOnVideoSizeChangedListener(l == null ? null : (mp, w, h) -> l.onVideoSizeChanged(this, w, h, 1, 1));
    }

    public void setOnErrorListener(OnErrorListener l) {
        player.setOnErrorListener(l == null ? null : (mp, what, extra) -> l.onError(this, what, extra));
    }

    public void setOnInfoListener(OnInfoListener l) {
        player.setOnInfoListener(l == null ? null : (mp, what, extra) -> l.onInfo(this, what, extra));
    }
}
