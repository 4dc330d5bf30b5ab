package com.garvivan.forum.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of a download row that shows the current download speed; rows show or hide it by state.
 */
public class CustomDownloadSpeedText extends AppCompatTextView {
    public CustomDownloadSpeedText(Context context) {
        super(context);
    }

    public CustomDownloadSpeedText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
