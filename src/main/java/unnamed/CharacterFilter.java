package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for names and introductions: drops line breaks and emoji (characters outside the
 * basic plane and pictographic symbols); all other input passes unchanged.
 */
public class CharacterFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean drop = c == '\n' || c == '\r' || Character.isSurrogate(c)
                    || Character.getType(c) == Character.OTHER_SYMBOL;
            if (drop && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (!drop && kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
