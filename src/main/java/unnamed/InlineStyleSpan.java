package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * A character style of a text block of the rich topic editor, by its type: "bold", "italic",
 * "underline" or "strike_through".
 */
public class InlineStyleSpan extends CharacterStyle {
    private final String type;

    public InlineStyleSpan(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        switch (type) {
            case "bold":
                tp.setFakeBoldText(true);
                break;
            case "italic":
                tp.setTextSkewX(-0.25f);
                break;
            case "underline":
                tp.setUnderlineText(true);
                break;
            case "strike_through":
                tp.setStrikeThruText(true);
                break;
            default:
                break;
        }
    }
}
