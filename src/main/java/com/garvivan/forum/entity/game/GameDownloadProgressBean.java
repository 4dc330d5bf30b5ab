/*
 * Pairs an okdownload task with its latest percent, current byte offset and speed calculator.
 */
package com.garvivan.forum.entity.game;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;

public class GameDownloadProgressBean {
    public DownloadTask downloadTask;
    public int progress;//百分比
    public long currentOffset;//当前大小 如 MB,GB
    public SpeedCalculator speed;//当前速度 KB/s
}
