package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Builds a topic's rich text in a text view, piece by piece at a given index (past the end or
 * negative means the end), leaving the cursor after what was inserted so that the next piece
 * follows it:
 * - insertText / appendText: plain text; insertLineBreak / appendBreak: a line break;
 * - insertImage / insertDrawable / appendIcon: an icon sized to the text, taking two characters
 *   (the icon and a gap) as the editor expects before a game label;
 * - insertLink and its aliases: a coloured, clickable label of a game (GameSpan), a discussion
 *   (DiscussionSpan) or a friend (ClickableLinkSpan) carrying its id;
 * - format: one piece of the posted content, as BlockFormatter writes it;
 * - updateSelection: a cursor put inside a label moves to its end, so labels act as one unit.
 */
public class RichTextHelper {

    /** Receives a tap on an inserted label. */
    public interface OnSpanClick {
        void onSpanClick(ClickableSpan span);
    }

    public static String format(ContentType type, String text, String url) {
        String name;
        switch (type) {
            case CHANG_LINE:
                name = "change_line";
                break;
            case GAME:
                name = "game";
                break;
            case FRIEND:
                name = "at";
                break;
            case DISCUSSION:
                name = "discussion";
                break;
            default:
                name = "text";
                break;
        }
        return BlockFormatter.format(name, text, url);
    }

    public static void insertText(TextView view, String text, int index) {
        insert(view, text == null ? "" : text, index, null);
    }

    public static void appendText(TextView view, String text, int index) {
        insertText(view, text, index);
    }

    public static void insertLineBreak(TextView view, int index) {
        insert(view, "\n", index, null);
    }

    public static void appendBreak(TextView view, int index) {
        insertLineBreak(view, index);
    }

    public static void insertImage(TextView view, Drawable drawable, int index) {
        if (drawable == null) {
            return;
        }
        int height = (int) view.getTextSize();
        int width = drawable.getIntrinsicHeight() > 0
                ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
        int start = insert(view, "  ", index, null);
        view.getEditableText().setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM),
                start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void insertDrawable(TextView view, Drawable drawable, int index) {
        insertImage(view, drawable, index);
    }

    public static void appendIcon(TextView view, Drawable drawable, int index) {
        insertImage(view, drawable, index);
    }

    public static void insertLink(TextView view, String text, String id, int index, int color, ContentType type, OnSpanClick listener) {
        ClickableSpan span;
        if (type == ContentType.GAME) {
            GameSpan gameSpan = new GameSpan(color, text, id);
            gameSpan.setListener(listener == null ? null : listener::onSpanClick);
            span = gameSpan;
        } else if (type == ContentType.DISCUSSION) {
            DiscussionSpan discussionSpan = new DiscussionSpan(color, text, id);
            discussionSpan.setListener(listener);
            span = discussionSpan;
        } else {
            ClickableLinkSpan linkSpan = new ClickableLinkSpan(color, text, id);
            linkSpan.setListener(listener == null ? null : listener::onSpanClick);
            span = linkSpan;
        }
        insert(view, text == null ? "" : text, index, span);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void insertLabel(TextView view, String text, String id, int index, int color, ContentType type, OnSpanClick listener) {
        insertLink(view, text, id, index, color, type, listener);
    }

    public static void insertClickableSpan(TextView view, String text, String id, int index, int color, ContentType type, OnSpanClick listener) {
        insertLink(view, text, id, index, color, type, listener);
    }

    public static void insertClickableText(TextView view, String text, String id, int index, int color, ContentType type, OnSpanClick listener) {
        insertLink(view, text, id, index, color, type, listener);
    }

    public static void appendClickable(TextView view, String text, String id, int index, int color, ContentType type, OnSpanClick listener) {
        insertLink(view, text, id, index, color, type, listener);
    }

    public static void updateSelection(EditText view, int index) {
        Editable editable = view.getEditableText();
        for (ClickableSpan span : editable.getSpans(index, index, ClickableSpan.class)) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if (start < index && index < end) {
                view.setSelection(end);
                return;
            }
        }
    }

    /**
     * Inserts piece (with span over it, if any) and puts the cursor after it. The view's text is
     * made editable first. Returns where the piece starts.
     */
    private static int insert(TextView view, CharSequence piece, int index, Object span) {
        Editable editable = view.getEditableText();
        if (editable == null) {
            view.setText(view.getText(), TextView.BufferType.EDITABLE);
            editable = view.getEditableText();
        }
        int start = index < 0 || index > editable.length() ? editable.length() : index;
        editable.insert(start, piece);
        if (span != null) {
            editable.setSpan(span, start, start + piece.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Selection.setSelection(editable, start + piece.length());
        return start;
    }
}
