/*
 * Pairs the speed text view and the progress bar view that show one download's status.
 */
package com.garvivan.forum.entity.game;

import com.garvivan.forum.view.CustomDownloadSpeedText;
import com.garvivan.forum.view.FlikerProgressBar;

public class GameDownloadViewBean {
    public CustomDownloadSpeedText downloadSpeed;
    public FlikerProgressBar flikerProgressBar;
}
