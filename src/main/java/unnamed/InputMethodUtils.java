package unnamed;

import android.app.Activity;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.widget.TextView;

/**
 * Input method state of the focused text field.
 */
public class InputMethodUtils {
    /** Whether the keyboard is still composing text (e.g. pinyin) in the focused field. */
    public static boolean isComposing(Activity activity) {
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (!(focus instanceof TextView)) {
            return false;
        }
        CharSequence text = ((TextView) focus).getText();
        return text instanceof Spannable && BaseInputConnection.getComposingSpanStart((Spannable) text) != -1;
    }
}
