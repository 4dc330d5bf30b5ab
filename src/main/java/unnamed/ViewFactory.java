package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * The video player's core factory as the app writes it: subclasses make the player in
 * createWidget, which the player library calls through createPlayer.
 */
public abstract class ViewFactory<P extends AbstractPlayer> extends PlayerFactory<P> {

    public abstract P createWidget(Context context);

    @Override
    public P createPlayer(Context context) {
        return createWidget(context);
    }
}
