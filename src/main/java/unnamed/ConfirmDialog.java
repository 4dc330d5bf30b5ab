/*
 * Builds a centred confirmation dialog entirely in code: the constructor lays out a rounded white
 * card holding a title, a message and a row of two equal-width buttons, then registers both
 * buttons with the base handle's click listener. The text setters route through one helper that
 * also shows or hides the view, so an empty text removes a part from the layout. Clicks arrive in
 * onClick, which closes the dialog before it calls the listener. The many short alias methods only
 * forward to these core setters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Centered dialog with an optional title, an optional message and two buttons: cancel on the
 * left, confirm on the right. Either button dismisses the dialog and then tells the listener.
 * Its views are built in code.
 */
public class ConfirmDialog extends BaseDialog.PopupHandle<ConfirmDialog> {
    /**
     * The title and message start hidden (GONE) and appear only once given non-empty text.
     */
    public final TextView titleView;
    public final TextView messageView;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public ConfirmDialogListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        // Twenty dp on the top and sides, with a smaller 12 dp at the bottom because the button
        // row brings its own padding.
        int pad = SizeUtils.dp2px(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(SizeUtils.dp2px(280));
        root.setPadding(pad, pad, pad, SizeUtils.dp2px(12));
        // A GradientDrawable is used instead of a plain colour so the card gets 12 dp rounded
        // corners.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(SizeUtils.dp2px(12));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextSize(15);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(0, SizeUtils.dp2px(12), 0, 0);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, SizeUtils.dp2px(16), 0, 0);
        // The buttons are added in order, so cancel sits at index 0 (left) and confirm at index 1
        // (right).
        cancelButton = addButton(buttons, context.getString(android.R.string.cancel), Color.GRAY);
        confirmButton = addButton(buttons, context.getString(android.R.string.ok), Color.rgb(0xFF, 0x6A, 0x00));
        root.addView(buttons);
        setContentView(root);
        setOnClickListener(cancelButton, confirmButton);
    }

    /**
     * Width 0 with weight 1 splits the row evenly between the visible buttons; a GONE button frees
     * its share, so confirm fills the row when cancel is hidden.
     */
    private static TextView addButton(LinearLayout row, String text, int color) {
        TextView button = new TextView(row.getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10));
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Null and empty text both hide the view, e.g. setTitle("") collapses the title and lets the
     * message move up.
     */
    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        setText(titleView, title);
    }

    /** Links (clickable spans) in the message react to taps. */
    public void setMessage(CharSequence message) {
        setText(messageView, message);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Unlike the other setters, this never changes visibility, so the confirm button stays shown
     * even with empty text.
     */
    public void setConfirmText(CharSequence text) {
        confirmButton.setText(text);
    }

    /** An empty text hides the cancel button. */
    public void setCancelText(CharSequence text) {
        setText(cancelButton, text);
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    // The same calls under the other names the screens use.
    public void setTitleText(CharSequence title) { setTitle(title); }
    public void setContent(CharSequence message) { setMessage(message); }
    public void setContentText(CharSequence text) { setCancelText(text); }
    public void setLeftText(CharSequence text) { setCancelText(text); }
    public void setNegativeText(CharSequence text) { setCancelText(text); }
    public void setRightText(CharSequence text) { setConfirmText(text); }
    public void setPositiveText(CharSequence text) { setConfirmText(text); }
    public void setPositiveButton(CharSequence text) { setConfirmText(text); }
    public void setButtonText(CharSequence text) { setConfirmText(text); }
    public void setDialogListener(ConfirmDialogListener listener) { setListener(listener); }
    public void setOnDialogClickListener(ConfirmDialogListener listener) { setListener(listener); }
    public void showDialog() { show(); }

    /** Buttons named by side, as the circles tab names them: the left one confirms. */
    public void setLeftButtonText(CharSequence text) {
        setConfirmText(text);
        // The parent is the button row built in the constructor; once confirm is moved to index 0,
        // cancel becomes the right-hand button, and repeated calls leave that order unchanged.
        LinearLayout buttons = (LinearLayout) confirmButton.getParent();
        buttons.removeView(confirmButton);
        buttons.addView(confirmButton, 0);
    }

    public void setRightButtonText(CharSequence text) { setCancelText(text); }
    public void dismissDialog() { dismiss(); }

    @Override
    public void onClick(View view) {
        // Dismissing comes first, so the dialog closes even when no listener is set, and it is
        // already gone when a listener callback runs.
        dismiss();
        if (listener == null) {
            return;
        }
        // Identity checks against the two views that were registered for clicks in the
        // constructor.
        if (view == confirmButton) {
            listener.onConfirm();
        } else if (view == cancelButton) {
            listener.onCancel();
        }
    }
}
