package unnamed;

import android.content.Context;

/**
 * Shown when the privacy terms are declined: explains that the app needs them, and offers exit
 * (left) or back to the terms (right).
 */
public class PermissionDialogBuilder extends ConfirmDialog {
    public PermissionDialogListener permissionListener;

    public PermissionDialogBuilder(Context context) {
        super(context);
        setTitle(context.getString(R.string.privacy_agreement_inquiry_title));
        setMessage(context.getString(R.string.privacy_agreement_inquiry_text));
        setCancelText(context.getString(R.string.disagree2));
        setConfirmText(context.getString(R.string.look_agreement));
        super.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                if (permissionListener != null) {
                    permissionListener.onBack();
                }
            }

            @Override
            public void onCancel() {
                if (permissionListener != null) {
                    permissionListener.onExit();
                }
            }
        });
    }

    public void setListener(PermissionDialogListener listener) {
        this.permissionListener = listener;
    }
}
