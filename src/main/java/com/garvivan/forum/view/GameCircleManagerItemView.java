package com.garvivan.forum.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root of a row in the joined-circle management list; takes the row's click and long click.
 */
public class GameCircleManagerItemView extends ConstraintLayout {
    public GameCircleManagerItemView(Context context) {
        super(context);
    }

    public GameCircleManagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
