package unnamed;

import xyz.doikki.videoplayer.controller.ControlWrapper;

/**
 * The player and controller controls handed to a video component; every call goes to the
 * player's ControlWrapper.
 */
public class VideoPlayerController extends ControlWrapper {
    public VideoPlayerController(ControlWrapper wrapper) {
        super(wrapper, wrapper);
    }
}
