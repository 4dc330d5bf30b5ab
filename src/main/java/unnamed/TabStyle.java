/*
 * Plain mutable holder for one tab's look and state: enabled and selected flags, title, text and
 * background colours, side margins, and its icon and label views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

public class TabStyle {
    public boolean enabled;
    public boolean selected;
    public String title;
    /**
     * Both colours are packed ARGB ints, as the ColorInt annotation marks.
     */
    @ColorInt
    public int textColor;
    @ColorInt
    public int backgroundColor;
    public int leftMargin;
    public int rightMargin;
    public ImageView icon;
    public TextView label;

    public ImageView getIcon() {
        return icon;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public TextView getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * enabled is the only field with a setter; the others are public and written directly.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
