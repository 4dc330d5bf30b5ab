package com.garvivan.forum.view.richeditor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvivan.forum.view.TopicPostRichEdittext;

import java.util.List;

import unnamed.EditorBlock;
import unnamed.EditorPopupParams;
import unnamed.InlineStyleSpan;
import unnamed.SpanTouchInfo;
import unnamed.Typed;

/**
 * The rich topic editor: text in lines (blocks), each typed by a {@link BlockTypeSpan}
 * ("block_normal_text", "block_headline", "block_quote") with inline styles, and non-text blocks
 * (image, video, link) shown as a picture of their view on a line of their own. getContent()
 * reads the blocks back; a touch on a non-text block goes to the listener given with it, and
 * makes it the selected block that getRichUtils().deleteSelectedBlock() removes.
 */
public class RichTextView extends TopicPostRichEdittext {
    /** The character that a non-text block's picture stands on. */
    private static final String BLOCK_CHAR = "\uFFFC";

    private RichUtils richUtils;
    private SpanTouchInfo selectedBlock;

    public RichTextView(@NonNull Context context) {
        super(context);
    }

    public RichTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RichUtils getRichUtils() {
        if (richUtils == null) {
            richUtils = new RichUtils(activityOf(getContext()), this);
        }
        return richUtils;
    }

    /** The blocks of the editor, in order. */
    public List<EditorBlock> getContent() {
        return getRichUtils().parseEntities();
    }

    public void clearContent() {
        selectedBlock = null;
        setText("");
    }

    /** Adds a text block, with its type and inline styles, as a line at the end. */
    public void addTextBlock(EditorBlock block) {
        Editable text = getEditableText();
        String line = block.getText() == null ? "" : block.getText();
        int start = text.length();
        text.append(line).append('\n');
        if (!line.isEmpty()) {
            text.setSpan(new BlockTypeSpan(block.getType()), start, start + line.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (block.getInlineStyles() != null) {
            for (EditorBlock.InlineStyleEntity style : block.getInlineStyles()) {
                int from = Math.min(start + style.getOffset(), start + line.length());
                int to = Math.min(from + style.getLength(), start + line.length());
                text.setSpan(new InlineStyleSpan(style.getType()), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setSelection(text.length());
    }

    /**
     * Inserts a non-text block at the cursor, on a line of its own, showing {@code picture} at
     * most as wide as the text area.
     */
    public void insertBlock(Bitmap picture, EditorPopupParams<?> params, OnBlockTouchListener listener) {
        BitmapDrawable drawable = new BitmapDrawable(getResources(), picture);
        int width = picture.getWidth();
        int height = picture.getHeight();
        int room = getWidth() - getTotalPaddingLeft() - getTotalPaddingRight();
        if (room > 0 && width > room) {
            height = height * room / width;
            width = room;
        }
        drawable.setBounds(0, 0, width, height);
        SpanTouchInfo span = new BlockSpan(drawable, params, listener);

        Editable text = getEditableText();
        int at = Math.max(getSelectionStart(), 0);
        if (at > 0 && text.charAt(at - 1) != '\n') {
            text.insert(at, "\n");
            at++;
        }
        text.insert(at, BLOCK_CHAR + "\n");
        text.setSpan(span, at, at + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(at + 2);
    }

    /** Removes the selected non-text block with its line; nothing when none is selected. */
    void deleteBlock() {
        Editable text = getEditableText();
        int start = selectedBlock == null ? -1 : text.getSpanStart(selectedBlock);
        if (start < 0) {
            return;
        }
        int end = text.getSpanEnd(selectedBlock);
        if (end < text.length() && text.charAt(end) == '\n') {
            end++;
        }
        text.removeSpan(selectedBlock);
        text.delete(start, end);
        selectedBlock = null;
        setSelection(start);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            BlockSpan block = blockAt(event);
            if (block != null) {
                selectedBlock = block;
                if (block.listener != null) {
                    block.listener.onTouch(block, event, this);
                }
            }
        }
        return handled;
    }

    /** The non-text block drawn under the touch, if any. */
    private BlockSpan blockAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        float x = event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        BlockSpan[] spans = getEditableText().getSpans(layout.getLineStart(line), layout.getLineEnd(line), BlockSpan.class);
        for (BlockSpan span : spans) {
            float left = span.getOffsetX();
            if (x >= left && x <= left + span.getDrawable().getBounds().width()) {
                return span;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Told of a touch on a non-text block: the block's span, the touch, and the editor.
     */
    public interface OnBlockTouchListener {
        void onTouch(SpanTouchInfo block, MotionEvent event, TextView editor);
    }

    /**
     * The type of a text block, over its line's text.
     */
    public static class BlockTypeSpan implements Typed {
        private final String type;

        public BlockTypeSpan(String type) {
            this.type = type;
        }

        @Override
        public String getType() {
            return type;
        }
    }

    /** A non-text block's span with the listener of its touches. */
    private static class BlockSpan extends SpanTouchInfo {
        final OnBlockTouchListener listener;

        BlockSpan(BitmapDrawable picture, EditorPopupParams<?> params, OnBlockTouchListener listener) {
            super(picture, params);
            this.listener = listener;
        }
    }
}
