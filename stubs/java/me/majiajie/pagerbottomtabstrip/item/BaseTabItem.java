// Stand-in for PagerBottomTabStrip's BaseTabItem (me.majiajie:pager-bottom-tab-strip, not on Maven Central):
// one tab of the bottom bar, checked or not, with a message badge.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);

    /** A count of 0 or less hides the badge. */
    public abstract void setMessageNumber(int number);

    public abstract String getTitle();
}
