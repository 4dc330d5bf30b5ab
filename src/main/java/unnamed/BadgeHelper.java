/*
 * Turns a count into a badge view's look and makes any non-null view visible. Zero or less becomes
 * a bare 5dp dot with no text or stroke, and 1 to 9 an 18dp square. 10 to 99 becomes a
 * wrap-content pill with 6dp side padding, and anything larger shows "99+" in the same pill.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeHelper {
    public static void updateBadge(MsgView msgView, int count) {
        if (msgView == null) {
            return;
        }
        // The cast assumes the badge sits in a RelativeLayout; layout params of any other type
        // would throw ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics metrics = msgView.getResources().getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);

        if (count <= 0) {
            msgView.setStrokeWidth(0);
            msgView.setText("");
            // Sizes scale by screen density and are truncated: at density 2.625, 5dp is 13.125,
            // stored as 13px.
            lp.width = (int) (5 * metrics.density);
            lp.height = (int) (5 * metrics.density);
            msgView.setLayoutParams(lp);
        } else {
            lp.height = (int) (18 * metrics.density);
            if (count > 0 && count < 10) {//[1-9]
                lp.width = (int) (18 * metrics.density);
                msgView.setText(count + "");
            } else if (count > 9 && count < 100) {//[10-99]
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                msgView.setText(count + "");
            } else {//[100-]
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(lp);
        }
    }

}
