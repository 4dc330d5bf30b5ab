package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Dialog listing items by their text (toString) to pick one: the item shown as selected is the
 * one equal to, or showing the same text as, setSelected's; a tap hands the index to the
 * callback and closes the dialog.
 */
public class SingleChoiceDialogBuilder {
    private final Context context;
    private String title;
    private ValueCallback<Integer> callback;
    private Object selected;
    private List<?> items;

    public SingleChoiceDialogBuilder(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCallback(ValueCallback<Integer> callback) {
        this.callback = callback;
    }

    public void setSelected(Object selected) {
        this.selected = selected;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    public void show() {
        CharSequence[] texts = new CharSequence[items.size()];
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = String.valueOf(item);
            if (selected != null && (selected.equals(item) || String.valueOf(selected).equals(texts[i]))) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(texts, checked, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.call(which);
                    }
                })
                .show();
    }
}
