/*
 * Builds a bottom-anchored publish menu in code as a vertical LinearLayout and turns its taps and
 * cancellations into PublishMenuListener calls. The publish and close rows are kept as fields so
 * onClick can tell them apart by identity. A back press or outside touch goes through the dialog's
 * cancel listener instead, and the publish and close taps do not dismiss the dialog here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Bottom menu of the main screen's publish button: a headline, a hint, the publish entry and a
 * close button. The listener gets the choice; closing is left to it.
 */
public class PublishMenuDialog extends BaseDialog.PopupHandle<PublishMenuDialog> {
    public final TextView publishView;
    public final TextView closeView;
    public PublishMenuListener listener;
    /** Kind of content the menu was opened for, as given by the opener. */
    public int type;

    public PublishMenuDialog(Context context) {
        super(context);
        // 16dp converted to pixels, reused as the outer padding and as the vertical spacing of the
        // two action rows.
        int pad = SizeUtils.dp2px(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(R.string.post_something_fun);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);
        TextView tips = new TextView(context);
        tips.setText(R.string.post_dialog_feature_tips);
        root.addView(tips);
        publishView = new TextView(context);
        publishView.setText(R.string.publish);
        publishView.setTextSize(16);
        publishView.setGravity(Gravity.CENTER);
        publishView.setPadding(0, pad, 0, pad);
        root.addView(publishView);
        closeView = new TextView(context);
        closeView.setText(android.R.string.cancel);
        closeView.setGravity(Gravity.CENTER);
        closeView.setPadding(0, pad, 0, 0);
        root.addView(closeView);
        setContentView(root);
        // Clicks on these two views are handled by onClick below.
        setOnClickListener(publishView, closeView);
        setGravity(Gravity.BOTTOM);
        // Fires only when the dialog is cancelled by the back key or an outside touch, not when it
        // is dismissed in code, so onCancel and onClose stay separate.
        getDialog().setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setListener(PublishMenuListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Taps made before setListener are dropped, and any other view falls through without a
        // call.
        if (listener == null) {
            return;
        }
        if (view == publishView) {
            listener.onSelectMedia();
        } else if (view == closeView) {
            listener.onClose();
        }
    }
}
