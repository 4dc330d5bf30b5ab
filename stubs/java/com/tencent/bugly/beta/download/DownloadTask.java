// Stand-in for Bugly's download of the upgrade package: where it is saved and how far it is.
package com.tencent.bugly.beta.download;

import java.io.File;

public class DownloadTask {
    public static final int INIT = 0;
    public static final int DOWNLOADING = 1;
    public static final int COMPLETE = 2;
    public static final int FAILED = 5;

    private final File saveFile;
    volatile long savedLength;
    volatile long totalLength;
    volatile int status = INIT;

    public DownloadTask(File saveFile) {
        this.saveFile = saveFile;
    }

    public File getSaveFile() {
        return saveFile;
    }

    public long getSavedLength() {
        return savedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public int getStatus() {
        return status;
    }

    public void setProgress(long saved, long total, int status) {
        this.savedLength = saved;
        this.totalLength = total;
        this.status = status;
    }
}
