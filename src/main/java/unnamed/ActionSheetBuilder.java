/*
 * Each show() builds a new EditText and AlertDialog, so nothing typed carries over between
 * dialogs.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.garvivan.forum.R;

/**
 * Dialog asking for a web link: confirming hands the link typed in, trimmed, to the callback;
 * an empty one is not handed on.
 */
public class ActionSheetBuilder {
    private final Context context;
    private ValueCallback<String> callback;

    public ActionSheetBuilder(Context context) {
        this.context = context;
    }

    /**
     * The confirm handler reads this field when the button is pressed, so a callback set or
     * replaced after show() is the one that gets called.
     */
    public void setCallback(ValueCallback<String> callback) {
        this.callback = callback;
    }

    public void show() {
        EditText input = new EditText(context);
        input.setHint(R.string.input_net_link);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        new AlertDialog.Builder(context)
                .setTitle(R.string.add_net_link)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    String link = input.getText().toString().trim();
                    // With no callback set, a non-empty link is also dropped, without error.
                    if (!link.isEmpty() && callback != null) {
                        callback.call(link);
                    }
                })
                .show();
    }
}
