package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The theme's list divider drawn between list items, with the orientation given as an enum
 * (HORIZONTAL for a horizontally laid-out list).
 */
public class DividerDecoration extends DividerItemDecoration {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public DividerDecoration(Context context, Orientation orientation) {
        super(context, orientation == Orientation.HORIZONTAL
                ? DividerItemDecoration.HORIZONTAL : DividerItemDecoration.VERTICAL);
    }
}
