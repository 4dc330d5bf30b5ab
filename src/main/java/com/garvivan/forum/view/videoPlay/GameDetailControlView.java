package com.garvivan.forum.view.videoPlay;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Playback controls of the game detail video: the same bar as topic videos (play/pause, seek,
 * time, full screen).
 */
public class GameDetailControlView extends TopicVideoControlView {
    public GameDetailControlView(@NonNull Context context) {
        super(context);
    }
}
