// Stand-in for ijkplayer's IjkTrackInfo (tv.danmaku.ijk, not on Maven Central): a track and its type.
package tv.danmaku.ijk.media.player.misc;

public class IjkTrackInfo implements ITrackInfo {
    private final int trackType;

    public IjkTrackInfo(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public int getTrackType() {
        return trackType;
    }
}
