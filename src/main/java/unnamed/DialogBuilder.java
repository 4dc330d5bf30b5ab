/*
 * Confirm dialog that sets its cancel label and turns ConfirmDialog's confirm and cancel callbacks
 * into onAccepted and onCancelled calls on a ConfirmListener.
 */
package unnamed;

import android.content.Context;

/**
 * Two-button confirm dialog whose answer goes to a {@link ConfirmListener}.
 */
public class DialogBuilder extends ConfirmDialog {
    public DialogBuilder(Context context) {
        super(context);
    }

    public void setNegativeButton(CharSequence text) {
        setCancelText(text);
    }

    public void setConfirmListener(ConfirmListener listener) {
        // Each call replaces the dialog's listener, so only the last ConfirmListener set gets the
        // answer.
        setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                listener.onAccepted();
            }

            @Override
            public void onCancel() {
                listener.onCancelled();
            }
        });
    }
}
