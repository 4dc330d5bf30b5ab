/*
 * Shows a piece of text cut down to a line limit, ending in "..." and a tappable expand label, and
 * swaps it for the full text ending in a tappable collapse label. The constructors read XML
 * attributes first and then build the expand label span. setCloseText stores the full text in
 * collapsedText and truncates it by measuring candidate strings with createLayout. The click
 * handlers switch between setExpandText and setCloseText and always redisplay from collapsedText.
 * All measurement uses availableWidth, so setAvailableWidth should be called before any text is
 * set.
 */
package com.garvivan.forum.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;

import unnamed.ExpandClickableSpan;

@SuppressLint("AppCompatCustomView")
public class ExpandTextView extends TextView {
    /**
     * Pixel width used by createLayout, minus horizontal padding. It stays 0 until
     * setAvailableWidth is called.
     */
    public int availableWidth = 0;
    /**
     * Line limit restored on collapse. The setMaxLines override keeps it in step, and expanding
     * calls super.setMaxLines directly so this value survives.
     */
    public int maxLinesCollapsed = 3;
    /**
     * Holds expandText with its click span and is shown after "..." while collapsed. It is built
     * by the constructors and rebuilt by both color setters.
     */
    public SpannableString closeSpan = null;
    /**
     * Holds collapseText and is built lazily on the first setExpandText call.
     */
    public SpannableString expandSpan = null;
    /**
     * Full, untruncated text last passed to setCloseText. Both expand and collapse redisplay from
     * it.
     */
    public String collapsedText;
    public String expandText = " 全文";
    public String collapseText = " 收起";
    public OnClickListener clickListener;
    // -1 means no color was set
    public int collapseColor = Color.WHITE;
    public int expandColor = Color.WHITE;
    public int spanTextSize = 16;

    public ExpandTextView(Context context) {
        super(context);
        initAttributes(context, null);
        initExpandSpan();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        // Must run after initAttributes so the span uses the color, label and size read from XML
        // rather than the field defaults.
        initExpandSpan();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
        initExpandSpan();
    }


    /**
     * Reads attributes by styleable index. A label read from XML gets a leading space, and an
     * empty or missing label keeps the default. With null attrs nothing changes, so the
     * one-argument constructor keeps the field defaults.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
            collapseColor = ta.getColor(2, context.getColor(R.color.white));
            expandColor = ta.getColor(0, context.getColor(R.color.white));
            expandText = StringUtils.isEmpty(ta.getString(3)) ? expandText : (" " + ta.getString(3));
            collapseText = StringUtils.isEmpty(ta.getString(1)) ? collapseText : (" " + ta.getString(1));
            maxLinesCollapsed = ta.getInt(4, 3);
            spanTextSize = ta.getInt(5, 16);
            ta.recycle();
        }
    }

    public final void initExpandSpan() {
        closeSpan = new SpannableString(expandText);
        // The span's tap calls onExpandClick, and spanTextSize is passed along with the color.
        ExpandClickableSpan closeSpanClickable = new ExpandClickableSpan(getContext(), v -> {
            onExpandClick(v);
        }, expandColor == -1 ? R.color.white : expandColor, spanTextSize);
        closeSpan.setSpan(closeSpanClickable, 0, expandText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置展开文字颜色
     */
    public void setExpandColor(int color){
        // Returns early when the color is unchanged, so calling this never picks up a new
        // expandText; use setExpandColorAndText for that.
        if(expandColor == color){
            return;
        }
        expandColor = color;
        closeSpan = new SpannableString(expandText);
        ExpandClickableSpan closeSpanClickable = new ExpandClickableSpan(getContext(), v -> {
            onExpandClickAlt(v);
        }, expandColor == -1 ? R.color.white : expandColor, spanTextSize);
        closeSpan.setSpan(closeSpanClickable, 0, expandText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置展开文字颜色和文字
     */
    public void setExpandColorAndText(int color, String txt){
        // A null txt counts as the built-in default label here as well, so null with the current
        // color and default label does nothing. A non-null txt is used as given, without the
        // leading space that initAttributes adds.
        if(expandColor == color && (txt == null ? " 全文" : txt).equals(expandText)){
            return;
        }
        if(txt == null){
            expandText = " 全文";
        } else {
            expandText = txt;
        }
        expandColor = color;
        closeSpan = new SpannableString(expandText);
        ExpandClickableSpan closeSpanClickable = new ExpandClickableSpan(getContext(), v -> {
            onExpandClickAltTwo(v);
        }, expandColor == -1 ? R.color.white : expandColor, spanTextSize);
        closeSpan.setSpan(closeSpanClickable, 0, expandText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void initCollapseSpan() {
        expandSpan = new SpannableString(collapseText);
        ExpandClickableSpan expandSpanClickable = new ExpandClickableSpan(getContext(), v -> {
            onCollapseClick(v);
        }, collapseColor == -1 ? R.color.white : collapseColor, spanTextSize);
        expandSpan.setSpan(expandSpanClickable, 0, collapseText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setAvailableWidth(int availableWidth) {
        this.availableWidth = availableWidth;
    }

    /**
     * A null argument is shown as an empty string. The label span is built first if it is missing.
     */
    public void setCloseText(CharSequence charSequence) {
        if (closeSpan == null) {
            initExpandSpan();
        }
        if (charSequence == null) {
            charSequence = "";
        }
        collapsedText = charSequence.toString();
        boolean trimmed = false;
        String workingText = collapsedText;
        // TextView reports -1 when no line limit is set; the text is then shown unchanged and
        // without a label.
        int lineCount = getMaxLines();
        if (lineCount != -1) {
            Layout layout = createLayout(workingText);
            if (layout.getLineCount() > lineCount) {
                String trimmedText = collapsedText.substring(0, layout.getLineEnd(lineCount - 1)).trim();
                workingText = trimmedText + "..." + closeSpan;
                Layout tempLayout = createLayout(workingText);
                // If the cut falls right after a newline, the target shrinks by one line.
                if (collapsedText.length() > layout.getLineEnd(lineCount - 1) - 1 && collapsedText.charAt(layout.getLineEnd(lineCount - 1) - 1) == '\n')
                    lineCount--;

                // Drops one trailing character at a time until text plus "..." plus label fits the
                // target line count, stopping once the text is empty.
                while (tempLayout.getLineCount() > lineCount) {
                    int lastSpace = trimmedText.length() - 1;
                    if (lastSpace == -1)
                        break;
                    trimmedText = trimmedText.substring(0, lastSpace);
                    workingText = trimmedText + "..." + closeSpan;
                    tempLayout = createLayout(workingText);
                }
                // The label is concatenated only to measure. The final text ends in "...", and
                // closeSpan itself is appended so the label keeps its span.
                workingText = trimmedText + "...";
                trimmed = true;
            }
        }
        setText(workingText);
        if (trimmed) {
            append(closeSpan);
            // Lets tappable spans in the text receive touches.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Builds the layout with the view's paint and line spacing, without including font padding.
     * Example: availableWidth 720 with padding of 16 on each side lays out at 688.
     */
    public final Layout createLayout(String text) {
        return new StaticLayout(text, getPaint(), availableWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    /**
     * When a listener is set, the tap is handed to it and the text stays collapsed. Otherwise the
     * limit is lifted through super, so maxLinesCollapsed keeps its value, and the full text is
     * shown.
     */
    private void onExpandClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        } else {
            super.setMaxLines(Integer.MAX_VALUE);
            setExpandText(collapsedText);
        }
    }

    /**
     * Same behavior as onExpandClick; used by spans built in setExpandColor.
     */
    private void onExpandClickAlt(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        } else {
            super.setMaxLines(Integer.MAX_VALUE);
            setExpandText(collapsedText);
        }
    }

    /**
     * Same behavior as onExpandClick; used by spans built in setExpandColorAndText.
     */
    private void onExpandClickAltTwo(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        } else {
            super.setMaxLines(Integer.MAX_VALUE);
            setExpandText(collapsedText);
        }
    }

    /**
     * Restores the stored limit and runs the truncation again on the full text.
     */
    private void onCollapseClick(View v) {
        super.setMaxLines(maxLinesCollapsed);
        setCloseText(collapsedText);
    }

    public void setExpandClickListener(OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    @SuppressLint("SetTextI18n")
    public void setExpandText(String str) {
        if (expandSpan == null) {
            initCollapseSpan();
        }

        // Measures str with and without the collapse label. If adding the label adds a line, a
        // newline is placed before it so the label starts a line of its own. Example: str fills
        // exactly 4 lines, and with the label it needs 5, so "\n" is inserted.
        Layout layout = createLayout(str);
        Layout expandLayout = createLayout(str + collapseText);
        if (expandLayout.getLineCount() > layout.getLineCount()) {
            setText(collapsedText + "\n");
        } else {
            setText(collapsedText);
        }
        append(expandSpan);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Records the limit so onCollapseClick can restore it after expanding.
        maxLinesCollapsed = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * Applies the same truncation as setCloseText, but to the text currently displayed. The result
     * is built from a prefix of getText(), so spans already on that prefix are kept. When the text
     * fits, it is left as is, but the movement method is still set.
     */
    public void ellipsizeText() {
        int lineCounts = getMaxLines();
        String copy = getText().toString();
        String fullStr = getText().toString();
        boolean needToEllipsize = false;
        if (lineCounts == -1) {
            needToEllipsize = false;
        } else {
            Layout layout = createLayout(copy);
            if (layout.getLineCount() > lineCounts) {
                String lessContent = fullStr.substring(0, layout.getLineEnd(lineCounts - 1)).trim();
                copy = lessContent + "..." + closeSpan;
                Layout layout2 = createLayout(copy);

                if (fullStr.length() > layout.getLineEnd(lineCounts - 1) - 1 && fullStr.charAt(layout.getLineEnd(lineCounts - 1) - 1) == '\n')
                    lineCounts--;
                while (layout2.getLineCount() > lineCounts) {
                    int lastSpace = lessContent.length() - 1;
                    if (lastSpace == -1)
                        break;

                    lessContent = lessContent.substring(0, lastSpace);
                    copy = lessContent + "..." + closeSpan;
                    layout2 = createLayout(copy);
                }
                copy = lessContent;
                needToEllipsize = true;
            }
        }
        if (needToEllipsize) {
            SpannableStringBuilder s = new SpannableStringBuilder();
            s.append(getText().subSequence(0, copy.length())).append("...").append(closeSpan);
            setText(s);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
