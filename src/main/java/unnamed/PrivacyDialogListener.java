package unnamed;

/**
 * Choices of the privacy dialog shown at first start: agree, disagree, and the four agreement
 * links in its text.
 */
public interface PrivacyDialogListener {
    void onAgree();

    void onDisagree();

    void onPrivacyPolicyClick();

    void onServiceAgreementClick();

    void onChildAgreementClick();

    void onThirdPartySharingClick();
}
