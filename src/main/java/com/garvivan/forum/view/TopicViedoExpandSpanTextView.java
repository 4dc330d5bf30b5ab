/*
 * Collapses its text to a line budget by measuring with StaticLayout at layoutWidth: ellipsize
 * stores the full text, trims it until it plus a "..." and full_content suffix fits in
 * getMaxLines() lines, and appends that suffix as a clickable span that calls expandClickListener.
 * setExpandText shows the stored full text with a collapse label appended, whose click restores
 * collapsedLines. setLayoutWidth must be called first, because every measurement uses layoutWidth
 * minus horizontal padding, and setExpandText relies on ellipsize having stored originalText.
 */
package com.garvivan.forum.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.R;

import unnamed.ExpandClickableSpan;
import unnamed.LinkClickSpan;

/**
 * TextView 支持内容折叠展开功能
 *
 */
public class TopicViedoExpandSpanTextView extends TextView {

    public String originalText;//原始内容
    public OnClickListener expandClickListener;
    /**
     * Width used for all measurements; stays 0 until setLayoutWidth is called.
     */
    public int layoutWidth = 0;
    /**
     * Line count restored when the collapse label is clicked; updated by setMaxLines and by the
     * collapsedLines attribute.
     */
    public int collapsedLines = 3;
    public SpannableString expandSpanText = null;//收起按钮对象
    public String expandText = " 全文";//展开按钮显示文本
    public String collapseText = " 收起";//收起按钮显示文本
    public int expandTextSize = 16;//收起按钮内容大小

    public TopicViedoExpandSpanTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public TopicViedoExpandSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);

    }

    public TopicViedoExpandSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
            ta.getColor(R.styleable.ExpandTextView_expandColor, context.getColor(R.color.colorTheme));
            ta.getColor(R.styleable.ExpandTextView_collapseColor, context.getColor(R.color.colorTheme));
            // Custom labels get a leading space, matching the defaults; an empty or missing
            // attribute keeps the default.
            expandText = StringUtils.isEmpty(ta.getString(R.styleable.ExpandTextView_expandText)) ? expandText : " " + ta.getString(R.styleable.ExpandTextView_expandText);
            collapseText = StringUtils.isEmpty(ta.getString(R.styleable.ExpandTextView_collapseText)) ? collapseText : " " + ta.getString(R.styleable.ExpandTextView_collapseText);
            collapsedLines = ta.getInt(R.styleable.ExpandTextView_collapsedLines, 3);
            expandTextSize = ta.getInt(R.styleable.ExpandTextView_expandTextSize, 16);
            ta.recycle();
        }
        setHighlightColor(Utils.getApp().getColor(R.color.colorTransParent));
        setMovementMethod(LinkMovementMethod.getInstance());
    }


    public final void initExpandSpan() {
        /**
         * 初始化收起按钮的Span
         * */
        String text = collapseText;
        // Built once, lazily, by setExpandText; the span covers the whole collapse label and its
        // click calls onExpandClicked.
        expandSpanText = new SpannableString(text);
        expandSpanText.setSpan(
                new ExpandClickableSpan(
                        getContext(),
                        v -> {
                            onExpandClicked(v);
                        },
                        R.color.colorTheme, expandTextSize
                )
                , 0, text.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public void setExpandClickListener(OnClickListener expandClickListener) {
        this.expandClickListener = expandClickListener;
    }

    /**
     * 默认TextView折叠时的行数
     */
    @Override
    public void setMaxLines(int maxLines) {
        // Any maxLines set here is also kept as the collapsed height that onExpandClicked
        // restores.
        this.collapsedLines = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * 保存原始的内容
     * 超出最大行数时截断内容并追加全文按钮
     */
    public void ellipsize() {
        originalText = getText().toString();
        int maxLines = getMaxLines();
        //无需显示收起和全文,则直接返回
        if (maxLines == -1) {
            return;
        }
        //自定义布局
        Layout layout = createLayout(originalText);
        //少于最大行数，无须折叠
        if (getLineCount() <= maxLines && layout.getLineCount() <= maxLines) {
            return;
        }
        // Cuts at the end of the last allowed line, so before the suffix is added the kept text
        // fills exactly maxLines lines.
        String showAggregationStr = originalText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
        //加上后缀的布局
        Layout trimmingLayout = createLayout(showAggregationStr + "..." + Utils.getApp().getString(R.string.full_content));
        //截断位置
        int length = showAggregationStr.length();
        // One trailing character is dropped per pass until the cut text plus the "..." suffix fits
        // in maxLines. length keeps the full cut length when it already fits.
        while (trimmingLayout.getLineCount() > maxLines) {
            length = showAggregationStr.length() - 1;
            if (length == -1) {
                break;
            }
            showAggregationStr = showAggregationStr.substring(0, length);

            trimmingLayout = createLayout(showAggregationStr + "..." + Utils.getApp().getString(R.string.full_content));
        }
        // One more character is dropped whenever length is positive, whether or not the loop ran.
        length = length > 0 ? length - 1 : length;
        Editable editable = getEditableText();
        if (editable != null) {
            // An ImageSpan found at length and ending exactly one character after it moves the cut
            // back by one; for example end 10 and length 9 give 10 > 9 and 9 > 8, so length
            // becomes 8.
            ImageSpan[] spans = editable.getSpans(length, length, ImageSpan.class);
            if (spans.length > 0) {
                //避免截断在图片Span中间
                if (length > 0 && editable.getSpanEnd(spans[0]) > length && length > editable.getSpanEnd(spans[0]) - 2) {
                    length = length - 1;
                }
            }
            // Only an Editable buffer is cut and rewritten; when getEditableText() returns null
            // the displayed text is left unchanged.
            Editable subEditText = (Editable) editable.subSequence(0, length);
            subEditText.insert(subEditText.length(), getExpandSpan());
            setText(subEditText);
            return;
        }

    }

    /**
     * 收起点击事件处理
     */
    private void onExpandClicked(View v) {
        // Calls super directly so collapsedLines is not overwritten by the override above.
        super.setMaxLines(collapsedLines);
    }

    /**
     * 创建一个布局对象
     *
     * @return 新的Layout
     */
    public final Layout createLayout(String content) {

        // Measures content with the view's paint and line spacing at layoutWidth minus horizontal
        // padding, with includepad off.
        return new StaticLayout(content, getPaint(), layoutWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    /**
     * 生成一个Span对象用来代表全文
     */
    private CharSequence getExpandSpan() {
        // A new span is built on each call; its click goes through dispatchExpandClick, which does
        // nothing without a listener.
        String mMoreText = "..." + Utils.getApp().getString(R.string.full_content);
        LinkClickSpan linkSpan = new LinkClickSpan(v -> dispatchExpandClick(v));
        SpannableString spannableString = new SpannableString(mMoreText);
        spannableString.setSpan(linkSpan, 0, mMoreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void dispatchExpandClick(View v) {
        if (null != expandClickListener) {
            expandClickListener.onClick(v);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setExpandText(String content) {
        if (expandSpanText == null) initExpandSpan();

        Layout contentLayout = createLayout(content);
        // If appending the collapse label to content adds a line, the label is put on its own line
        // with a newline; content only decides this, while the text shown is originalText.
        boolean isLengthOver2Line = createLayout(content + collapseText).getLineCount() > contentLayout.getLineCount();
        if (isLengthOver2Line) {
            setText(originalText + "\n");
        } else {
            setText(originalText);
        }
        append(expandSpanText);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
