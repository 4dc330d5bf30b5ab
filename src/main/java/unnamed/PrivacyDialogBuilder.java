/*
 * Builds the first-start privacy dialog on top of ConfirmDialog. The message is a
 * SpannableStringBuilder with four clickable link lines appended, and both the buttons and the
 * links forward to a PrivacyDialogListener. The lambdas read privacyListener only when clicked, so
 * a listener set after the constructor still takes effect.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Privacy terms dialog of the first start. The text ends with links to the privacy policy, the
 * service agreement, the child agreement and the third-party sharing list; the buttons are
 * disagree (left) and agree (right).
 */
public class PrivacyDialogBuilder extends ConfirmDialog {
    public PrivacyDialogListener privacyListener;

    public PrivacyDialogBuilder(Context context) {
        super(context);
        setTitle(context.getString(R.string.privacy_agreement_title));
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(R.string.privacy_agreement_text));
        appendLink(text, context.getString(R.string.privacy_policy_text), () -> privacyListener.onPrivacyPolicyClick());
        appendLink(text, context.getString(R.string.service_agreement_text), () -> privacyListener.onServiceAgreementClick());
        appendLink(text, context.getString(R.string.child_agreement_text), () -> privacyListener.onChildAgreementClick());
        appendLink(text, context.getString(R.string.third_party_sharing_text), () -> privacyListener.onThirdPartySharingClick());
        setMessage(text);
        setCancelText(context.getString(R.string.disagree));
        setConfirmText(context.getString(R.string.agree_into));
        // super is named because this class's own setListener takes a PrivacyDialogListener.
        // Confirm maps to onAgree and cancel to onDisagree, and both are ignored while no listener
        // is set.
        super.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                if (privacyListener != null) {
                    privacyListener.onAgree();
                }
            }

            @Override
            public void onCancel() {
                if (privacyListener != null) {
                    privacyListener.onDisagree();
                }
            }
        });
    }

    /**
     * Puts each label on its own line and makes only the label clickable. With
     * SPAN_EXCLUSIVE_EXCLUSIVE, the newline appended by the next call does not join this span.
     */
    private void appendLink(SpannableStringBuilder text, String label, Runnable action) {
        text.append('\n');
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A click before setListener is ignored rather than calling into a null listener.
                if (privacyListener != null) {
                    action.run();
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setListener(PrivacyDialogListener listener) {
        this.privacyListener = listener;
    }
}
