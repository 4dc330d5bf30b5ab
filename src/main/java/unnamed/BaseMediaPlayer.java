package unnamed;

import android.view.SurfaceHolder;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * A dkplayer player core under the app's names: createPlayer is the set-up step, getBufferPercent
 * the buffered percentage, and listener the player's event listener.
 */
public abstract class BaseMediaPlayer extends AbstractPlayer {
    public PlayerEventListener listener;

    public abstract void createPlayer();

    public abstract int getBufferPercent();

    @Override
    public void initPlayer() {
        createPlayer();
    }

    @Override
    public int getBufferedPercentage() {
        return getBufferPercent();
    }

    @Override
    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        super.setPlayerEventListener(playerEventListener);
        listener = playerEventListener;
    }

    /** Stops playback and returns the player to its idle state. */
    @Override
    public void stop() {
        reset();
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        setSurface(holder != null ? holder.getSurface() : null);
    }

    /** Options are applied when the player is created, so there is nothing to set later. */
    @Override
    public void setOptions() {
    }
}
