/*
 * Bundles, for each kind of tip, the string resources for a dialog's title, message and button,
 * plus an icon drawable, all read back through getters; STORAGE is the only constant.
 */
package unnamed;

/**
 * Texts and icon of a permission tip dialog.
 */
public enum AlertDialogInfo {
    /**
     * The icon is a platform drawable, not one of the app's own resources.
     */
    STORAGE(R.string.permission_storage_title, R.string.permission_storage_content,
            R.string.enable_permissions_confirm, android.R.drawable.ic_dialog_alert);

    private final int titleResId;
    private final int messageResId;
    private final int buttonTextResId;
    private final int iconRes;

    AlertDialogInfo(int titleResId, int messageResId, int buttonTextResId, int iconRes) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.buttonTextResId = buttonTextResId;
        this.iconRes = iconRes;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public int getButtonTextResId() {
        return buttonTextResId;
    }

    public int getIconRes() {
        return iconRes;
    }
}
