package unnamed;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Caps an EditText at a number of characters and tells a callback after each edit whether the
 * cap is reached.
 */
public class TextLengthLimiter {
    public static class Callback {
        /** Called after each edit; limited is true when the text is at the cap. */
        public void onLimitChanged(boolean limited) {
        }
    }

    public static void limit(final EditText editText, final int max, final Callback callback) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter.LengthFilter(max);
        editText.setFilters(filters);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callback != null) {
                    callback.onLimitChanged(s.length() >= max);
                }
            }
        });
    }

    public static void attach(EditText editText, int max, Callback callback) {
        limit(editText, max, callback);
    }
}
