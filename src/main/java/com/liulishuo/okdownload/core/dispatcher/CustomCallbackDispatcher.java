package com.liulishuo.okdownload.core.dispatcher;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * The app's callback dispatcher for OkDownload: a task's listener counts its progress on from
 * the offsets of the breakpoint that it is handed when the download starts or resumes, on the
 * main thread. The download does not wait for that: the bytes it writes meanwhile are added to
 * the breakpoint and come to the listener as progress too. So the listener is handed the
 * breakpoint as it was when the download went on from it, not the one that keeps growing.
 */
public class CustomCallbackDispatcher extends CallbackDispatcher {

    public CustomCallbackDispatcher() {
        this(new Handler(Looper.getMainLooper()));
    }

    private CustomCallbackDispatcher(Handler uiHandler) {
        super(uiHandler, new DefaultTransmitListener(uiHandler) {
            @Override
            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                                              @NonNull ResumeFailedCause cause) {
                super.downloadFromBeginning(task, info.copy(), cause);
            }

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
                super.downloadFromBreakpoint(task, info.copy());
            }
        });
    }
}
