package com.garvivan.forum.view.videoPlay;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * The video topic's player controller: the standard controller where a single tap can be made to
 * pause or resume playback (setSingleClickStopPlay) and a double tap can be handed to a listener
 * instead of toggling playback.
 */
public class TopicVideoController extends StandardVideoController {
    private boolean singleClickStopPlay;
    private DoubleClickListener doubleClickListener;

    public TopicVideoController(@NonNull Context context) {
        super(context);
    }

    public void setSingleClickStopPlay(boolean singleClickStopPlay) {
        this.singleClickStopPlay = singleClickStopPlay;
    }

    public void setDoubleClickListener(DoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (singleClickStopPlay && mControlWrapper != null) {
            mControlWrapper.togglePlay();
            return true;
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (doubleClickListener != null) {
            doubleClickListener.onDoubleClick();
            return true;
        }
        return super.onDoubleTap(e);
    }

    public interface DoubleClickListener {
        void onDoubleClick();
    }
}
