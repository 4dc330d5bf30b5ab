/*
 * Gives the binding classes one static entry point for TextView text binding; each method forwards
 * its arguments unchanged to TextViewBindingAdapter and adds nothing of its own.
 */
package unnamed;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The android:text binding adapter the binding classes call: hands each call to the data binding
 * library's TextViewBindingAdapter.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /**
     * Used by two-way binding to read the view's current text back as a String.
     */
    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        // textAttrChanged is how two-way binding learns of edits; the three other callbacks may be
        // null.
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }
}
