package com.liulishuo.okdownload.core.file;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;

/**
 * The app's file strategy for OkDownload: files grow as their blocks arrive instead of having the
 * whole length reserved before the download starts, which some storage does not allow.
 */
public class CustomProcessFileStrategy extends ProcessFileStrategy {

    @Override
    public boolean isPreAllocateLength(@NonNull DownloadTask task) {
        return false;
    }
}
