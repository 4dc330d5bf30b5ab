package unnamed;

import android.content.Context;

/**
 * Daily notice about teen mode, with a single acknowledge button. The confirm listener gets the
 * dialog; the cancel listener runs when the dialog is cancelled (back key).
 */
public class TeenModeDialog extends ConfirmDialog {
    public interface OnConfirmListener {
        void onConfirm(BaseDialog dialog);
    }

    public OnConfirmListener confirmListener;

    public TeenModeDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.adolescent_model_title));
        setMessage(context.getString(R.string.adolescent_model_content));
        setCancelText(null);
        setConfirmText(context.getString(R.string.i_see));
        setListener(() -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(getDialog());
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setOnCancelListener(BaseDialog.OnCancelListener listener) {
        getDialog().setOnCancelListener(listener);
    }
}
