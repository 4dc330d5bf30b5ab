/*
 * Keeps the application context and, on copy, puts the given text on the primary clip as a
 * plain-text ClipData labelled "text".
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies plain text to the system clipboard.
 */
public class ClipboardHelper {
    private final Context context;

    private ClipboardHelper(Context context) {
        // The application context is kept rather than the one passed in, so a helper made from an
        // Activity does not hold on to that Activity.
        this.context = context.getApplicationContext();
    }

    public static ClipboardHelper with(Context context) {
        return new ClipboardHelper(context);
    }

    public void copy(CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, copy does nothing and reports no error.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
