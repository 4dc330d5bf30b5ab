/*
 * Callback contract for showing a text message with an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextMessageAction {
    void showMessage(Context context, String msg);
}
