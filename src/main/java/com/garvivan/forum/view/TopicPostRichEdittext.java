/*
 * Edit box for composing a topic post whose Editable mixes plain text with ClickableSpan labels,
 * and turns that content into either one formatted string or a list of TopicPostEditBean items.
 * Both conversions cut the text around each span, emit each newline as a CHANG_LINE entry and the
 * text between newlines as TEXT entries, and put each span in its place; a GameSpan's start is
 * pulled back two characters before cutting. Each constructor builds a BackspaceInputConnection,
 * which onCreateInputConnection wraps around the framework connection so a listener from
 * setBackspaceListener can be attached. onSelectionChanged keeps the last selection and forwards
 * caret moves to the SelectionListener.
 */
package com.garvivan.forum.view;

import android.content.Context;
import android.text.Editable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.garvivan.forum.entity.topic.TopicPostEditBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.BackspaceInputConnection;
import unnamed.ClickableLinkSpan;
import unnamed.ContentType;
import unnamed.DiscussionSpan;
import unnamed.GameSpan;
import unnamed.Logger;
import unnamed.RichTextHelper;

/**
 * 帖子发布富文本输入编辑框
 */
public class TopicPostRichEdittext extends AppCompatEditText {

    /**
     * Receives caret positions from onSelectionChanged; stays null until
     * setOnSelectionChangeListener is called, and every use checks for null.
     */
    public SelectionListener selectionListener;
    /**
     * Created by initInputConnection in every constructor, so it exists before the framework asks
     * for a connection; onCreateInputConnection points it at the framework's own connection each
     * time one is created.
     */
    public BackspaceInputConnection inputConnection;
    /**
     * Last selection stored by onSelectionChanged when it was not an empty selection at a negative
     * offset; the initial -1 tells the replay branch there is nothing to report yet.
     */
    public int selectionStart = -1;
    public int selectionEnd = -1;

    public TopicPostRichEdittext(@NonNull Context context) {
        super(context);
        initInputConnection();
    }

    public TopicPostRichEdittext(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initInputConnection();
    }

    public TopicPostRichEdittext(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInputConnection();
    }

    //转化类型
    public final String spanToString(ClickableSpan spans) {
        // Maps a label span to its serialized form by type: GameSpan to GAME, DiscussionSpan to
        // DISCUSSION, and anything else to FRIEND, each with the span's text and url passed to
        // RichTextHelper.format.
        if (spans instanceof GameSpan) {
            GameSpan gameSpan = (GameSpan) spans;
            return RichTextHelper.format(ContentType.GAME, gameSpan.getText(), gameSpan.getUrl());
        } else if (spans instanceof DiscussionSpan) {
            DiscussionSpan discussionSpan = (DiscussionSpan) spans;
            return RichTextHelper.format(ContentType.DISCUSSION, discussionSpan.getText(), discussionSpan.getUrl());
        } else {
            // Any span reaching this branch must be a ClickableLinkSpan; another ClickableSpan
            // subclass makes this cast throw ClassCastException, and a null span fails on the
            // getText call.
            ClickableLinkSpan clickableLinkSpan = (ClickableLinkSpan) spans;
            return RichTextHelper.format(ContentType.FRIEND, clickableLinkSpan.getText(), clickableLinkSpan.getUrl());
        }
    }

    public final void initInputConnection() {
        // Built with a null target; onCreateInputConnection supplies the real target before the
        // connection is handed to the input method.
        inputConnection = new BackspaceInputConnection(null, true);
    }

    /**
     * 获取输入框内游戏数量
     */
    public int getContentGameNum() {
        // Counts only GameSpan instances among the ClickableSpans over the whole text;
        // DiscussionSpan and other labels are ignored.
        int gameCount = 0;
        Editable editable = getEditableText();
        ClickableSpan[] gameSpans = editable.getSpans(0, editable.length(), ClickableSpan.class);
        if (gameSpans.length > 0) {
            for (ClickableSpan span : gameSpans) {
                if (span instanceof GameSpan) {
                    gameCount += 1;
                }
            }
        }
        return gameCount;
    }

    /**
     * 获取输入框内游戏标签数量
     */
    public int getGameSpanNum() {
        Editable editable = getEditableText();
        // Same count as getContentGameNum, but returns 0 before querying spans when the text is
        // empty.
        if (editable.length() == 0) return 0;
        ClickableSpan[] gameSpans = editable.getSpans(0, editable.length(), ClickableSpan.class);
        if (gameSpans.length == 0) {
            return 0;
        } else {
            int num = 0;
            for (int i = 0; i < gameSpans.length; i++) {
                if (gameSpans[i] instanceof GameSpan) {
                    num += 1;
                }
            }
            return num;
        }
    }

    /**
     * 输入框内容解析后返回string
     */
    public String getTopicContentLabelStr() {
        // Returns an empty string for empty text; otherwise a concatenation of
        // RichTextHelper.format pieces in text order.
        String rtLabelStrData = "";
        Editable editable = getEditableText();
        if (editable.length() == 0) return rtLabelStrData;
        String contentStr = getEditableText().toString();
        List<Object> spanList = new ArrayList<>();
        int imageIndex = -1;
        // Walks span boundaries: nextSpanTransition returns the next offset after imageIndex where
        // a ClickableSpan starts or ends, or editable.length() when there is none, which ends the
        // loop. At each boundary the first ClickableSpan reported at the offset just after it is
        // kept unless already kept, so spanList holds each span once, in the order its boundaries
        // are met.
        while (imageIndex < editable.length()) {
            imageIndex = editable.nextSpanTransition(imageIndex, editable.length(), ClickableSpan.class);
            ClickableSpan[] spans = editable.getSpans(imageIndex + 1, imageIndex + 1, ClickableSpan.class);
            if (spans.length > 0 && !spanList.contains(spans[0])) {
                spanList.add(spans[0]);
            }
        }
        ClickableSpan[] spans = spanList.toArray(new ClickableSpan[spanList.size()]);
        // 获取所有换行的下标
        List<Integer> lineSeparatorIndex = new ArrayList<>();
        // Newline offsets over the whole text; used only when there are no spans, since each gap
        // between spans is rescanned on its own below.
        for (int i = 0; i < contentStr.length(); i++) {
            if (contentStr.charAt(i) == '\n') {
                lineSeparatorIndex.add(i);
            }
        }
        StringBuilder sb = new StringBuilder();

        // Without spans the whole text becomes TEXT pieces split by newlines. Example: "ab\n\ncd"
        // has newlines at 2 and 3, giving TEXT "ab", CHANG_LINE, CHANG_LINE (no TEXT for the empty
        // piece between 2 and 3), then TEXT "cd" because 3 + 1 < 6.
        if (spans.length == 0) {//没有标签
            //循环有换行符才加入换行
            if (lineSeparatorIndex.size() > 0) {
                for (int i = 0; i < lineSeparatorIndex.size(); i++) {
                    if (i == 0) {
                        // A newline at offset 0 has no text before it, so only the CHANG_LINE is
                        // emitted.
                        if (lineSeparatorIndex.get(i) != 0) {
                            sb.append(RichTextHelper.format(ContentType.TEXT, contentStr.substring(0, lineSeparatorIndex.get(i)), null));
                        }
                    } else {
                        if (lineSeparatorIndex.get(i - 1) + 1 != lineSeparatorIndex.get(i))
                            sb.append(RichTextHelper.format(ContentType.TEXT, contentStr.substring(lineSeparatorIndex.get(i - 1) + 1, lineSeparatorIndex.get(i)), null));
                    }
                    sb.append(RichTextHelper.format(ContentType.CHANG_LINE, null, null));
                    if (i == lineSeparatorIndex.size() - 1) {//最后一个换行符后是否有字符,有的话添加到结尾
                        // Trailing text after the last newline; text that ends in a newline adds
                        // nothing more.
                        if (lineSeparatorIndex.get(i) + 1 < contentStr.length())
                            sb.append(RichTextHelper.format(ContentType.TEXT, contentStr.substring(lineSeparatorIndex.get(i) + 1), null));
                    }
                }
            } else {
                // No newline at all: the whole text is one TEXT piece.
                sb.append(RichTextHelper.format(ContentType.TEXT, contentStr, null));
            }
        } else {
            // For each span the gap before it is emitted first, split by newlines the same way as
            // above, then the span itself through spanToString; the gap after the last span is
            // handled after the loop.
            for (int i = 0; i < spans.length; i++) {
                int spanIndex = editable.getSpanStart(spans[i]);
                ClickableSpan span = spans[i];
                if (span instanceof GameSpan) {
                    // A GameSpan's gap ends two characters before its start, so those two
                    // characters are left out of the preceding TEXT. Example: a first span that is
                    // a GameSpan starting at 7 gives spanIndex 5, and the gap text is
                    // contentStr[0, 5). If the result is 0 or below, no gap is emitted.
                    spanIndex -= 2;
                }
                if (i == 0) {//判断标签上边是否有换行符或正常字符
                    // First span: the gap is everything from offset 0 up to spanIndex; a span at
                    // the very start emits no text before it.
                    if (spanIndex > 0) {
                        String tmpString = contentStr.substring(0, spanIndex);
                        List<Integer> tmpLineSeparatorIndex = new ArrayList<>();
                        for (int j = 0; j < tmpString.length(); j++) {
                            if (tmpString.charAt(j) == '\n') {
                                tmpLineSeparatorIndex.add(j);
                            }
                        }
                        if (tmpLineSeparatorIndex.size() > 0) {
                            for (int j = 0; j < tmpLineSeparatorIndex.size(); j++) {
                                if (j == 0) {
                                    if (tmpLineSeparatorIndex.get(j) > 0)
                                        sb.append(RichTextHelper.format(ContentType.TEXT, tmpString.substring(0, tmpLineSeparatorIndex.get(j)), null));
                                } else {
                                    if (tmpLineSeparatorIndex.get(j - 1) + 1 != tmpLineSeparatorIndex.get(j))
                                        sb.append(RichTextHelper.format(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j - 1) + 1, tmpLineSeparatorIndex.get(j)), null));
                                }
                                sb.append(RichTextHelper.format(ContentType.CHANG_LINE, null, null));
                                if (j == tmpLineSeparatorIndex.size() - 1) {//判断标签上边的最后一个换行符后是否有字符,有的话添加到结尾
                                    if (tmpLineSeparatorIndex.get(j) + 1 < tmpString.length())
                                        sb.append(RichTextHelper.format(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j) + 1), null));
                                }
                            }
                        } else {
                            sb.append(RichTextHelper.format(ContentType.TEXT, tmpString, null));
                        }
                    }
                } else {
                    // Later spans: the gap runs from the previous span's end to this span's
                    // adjusted start, and is skipped when the two touch or overlap, as when a
                    // GameSpan begins within two characters of the previous span's end.
                    int endIndex = editable.getSpanEnd(spans[i - 1]);//两个标签之间是否有字符或换行符
                    if (spanIndex > endIndex) {
                        String tmpString = contentStr.substring(endIndex, spanIndex);
                        List<Integer> tmpLineSeparatorIndex = new ArrayList<>();
                        for (int j = 0; j < tmpString.length(); j++) {
                            if (tmpString.charAt(j) == '\n') {
                                tmpLineSeparatorIndex.add(j);
                            }
                        }
                        if (tmpLineSeparatorIndex.size() > 0) {
                            for (int j = 0; j < tmpLineSeparatorIndex.size(); j++) {
                                if (j == 0) {
                                    if (tmpLineSeparatorIndex.get(j) > 0)
                                        sb.append(RichTextHelper.format(ContentType.TEXT, tmpString.substring(0, tmpLineSeparatorIndex.get(j)), null));
                                } else {
                                    if (tmpLineSeparatorIndex.get(j - 1) + 1 != tmpLineSeparatorIndex.get(j))
                                        sb.append(RichTextHelper.format(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j - 1) + 1, tmpLineSeparatorIndex.get(j)), null));
                                }
                                sb.append(RichTextHelper.format(ContentType.CHANG_LINE, null, null));
                                if (j == tmpLineSeparatorIndex.size() - 1) {//判断标签上边的最后一个换行符后是否有字符,有的话添加到结尾
                                    if (tmpLineSeparatorIndex.get(j) + 1 < tmpString.length())
                                        sb.append(RichTextHelper.format(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j) + 1), null));
                                }
                            }
                        } else {
                            sb.append(RichTextHelper.format(ContentType.TEXT, tmpString, null));
                        }
                    }
                }
                // Each span is emitted once, right after its gap.
                sb.append(spanToString(span));
            }
            //最后一个标签,下边是否有字符或者换行符
            int lastEndIndex = editable.getSpanEnd(spans[spans.length - 1]);
            // Text after the last span's end, if any, is emitted last with the same newline
            // splitting.
            if (lastEndIndex < contentStr.length()) {
                String tmpString = contentStr.substring(lastEndIndex);
                List<Integer> tmpLineSeparatorIndex = new ArrayList<>();
                for (int j = 0; j < tmpString.length(); j++) {
                    if (tmpString.charAt(j) == '\n') {
                        tmpLineSeparatorIndex.add(j);
                    }
                }
                if (tmpLineSeparatorIndex.size() > 0) {
                    for (int j = 0; j < tmpLineSeparatorIndex.size(); j++) {
                        if (j == 0) {
                            if (tmpLineSeparatorIndex.get(j) > 0)
                                sb.append(RichTextHelper.format(ContentType.TEXT, tmpString.substring(0, tmpLineSeparatorIndex.get(j)), null));
                        } else {
                            if (tmpLineSeparatorIndex.get(j - 1) + 1 != tmpLineSeparatorIndex.get(j))
                                sb.append(RichTextHelper.format(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j - 1) + 1, tmpLineSeparatorIndex.get(j)), null));
                        }

                        sb.append(RichTextHelper.format(ContentType.CHANG_LINE, null, null));
                        if (j == tmpLineSeparatorIndex.size() - 1) {//判断最后一个换行符后是否有字符,有的话添加到结尾
                            if (tmpLineSeparatorIndex.get(j) + 1 < tmpString.length())
                                sb.append(RichTextHelper.format(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j) + 1), null));
                        }
                    }
                } else {
                    sb.append(RichTextHelper.format(ContentType.TEXT, tmpString, null));
                }
            }
        }
        rtLabelStrData = sb.toString();
        return rtLabelStrData;
    }

    /**
     * 输入框内容解析后返回列表
     */
    public List<TopicPostEditBean> getTopicContentToList() {
        // Produces the same sequence as getTopicContentLabelStr, but as TopicPostEditBean items
        // instead of formatted strings: text pieces and CHANG_LINE entries by content type, span
        // entries built from the span object itself.
        List<TopicPostEditBean> rtLabelList = new ArrayList<>();
        Editable editable = getEditableText();
        // Empty text returns an empty list, never null.
        if (editable.length() == 0) return rtLabelList;
        String contentStr = getEditableText().toString();

        // Unlike getTopicContentLabelStr, spans are taken from getSpans and sorted by start. The
        // slicing below pairs each span with the one before it in this array.
        ClickableSpan[] spans = editable.getSpans(0, editable.length(), ClickableSpan.class);
        // Sorting by start offset makes spans[i - 1] the nearest earlier span, which the gap
        // slicing below depends on; spans with equal starts keep their order from getSpans because
        // Arrays.sort on objects is stable.
        Arrays.sort(spans, new Comparator<ClickableSpan>() {
            @Override
            public int compare(ClickableSpan a, ClickableSpan b) {
                return Integer.compare(editable.getSpanStart(a), editable.getSpanStart(b));
            }
        });


        // 获取所有换行的下标
        List<Integer> lineSeparatorIndex = new ArrayList<>();
        for (int i = 0; i < contentStr.length(); i++) {
            if (contentStr.charAt(i) == '\n') {
                lineSeparatorIndex.add(i);
            }
        }
        // No spans: same newline splitting as in getTopicContentLabelStr, giving TEXT and
        // CHANG_LINE items.
        if (spans.length == 0) {//没有标签
            //循环有换行符才加入换行
            if (lineSeparatorIndex.size() > 0) {
                for (int i = 0; i < lineSeparatorIndex.size(); i++) {
                    if (i == 0) {
                        if (lineSeparatorIndex.get(i) != 0) {
                            rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, contentStr.substring(0, lineSeparatorIndex.get(i))));
                        }
                    } else {
                        if (lineSeparatorIndex.get(i - 1) + 1 != lineSeparatorIndex.get(i))
                            rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, contentStr.substring(lineSeparatorIndex.get(i - 1) + 1, lineSeparatorIndex.get(i))));
                    }
                    rtLabelList.add(new TopicPostEditBean(ContentType.CHANG_LINE));
                    if (i == lineSeparatorIndex.size() - 1) {//最后一个换行符后是否有字符,有的话添加到结尾
                        if (lineSeparatorIndex.get(i) + 1 < contentStr.length())
                            rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, contentStr.substring(lineSeparatorIndex.get(i) + 1)));
                    }
                }
            } else {
                rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, contentStr));
            }
        } else {
            for (int i = 0; i < spans.length; i++) {
                int spanIndex = editable.getSpanStart(spans[i]);
                ClickableSpan span = spans[i];
                // Same two-character pull-back for a GameSpan as in getTopicContentLabelStr, so
                // both outputs cut the text at the same places.
                if (span instanceof GameSpan) {
                    spanIndex -= 2;
                }
                if (i == 0) {//判断标签上边是否有换行符或正常字符
                    if (spanIndex > 0) {
                        String tmpString = contentStr.substring(0, spanIndex);
                        List<Integer> tmpLineSeparatorIndex = new ArrayList<>();
                        for (int j = 0; j < tmpString.length(); j++) {
                            if (tmpString.charAt(j) == '\n') {
                                tmpLineSeparatorIndex.add(j);
                            }
                        }
                        if (tmpLineSeparatorIndex.size() > 0) {
                            for (int j = 0; j < tmpLineSeparatorIndex.size(); j++) {
                                if (j == 0) {
                                    if (tmpLineSeparatorIndex.get(j) > 0)
                                        rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString.substring(0, tmpLineSeparatorIndex.get(j))));
                                } else {
                                    if (tmpLineSeparatorIndex.get(j - 1) + 1 != tmpLineSeparatorIndex.get(j))
                                        rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j - 1) + 1, tmpLineSeparatorIndex.get(j))));
                                }
                                rtLabelList.add(new TopicPostEditBean(ContentType.CHANG_LINE));
                                if (j == tmpLineSeparatorIndex.size() - 1) {//判断标签上边的最后一个换行符后是否有字符,有的话添加到结尾
                                    if (tmpLineSeparatorIndex.get(j) + 1 < tmpString.length())
                                        rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j) + 1)));
                                }
                            }
                        } else {
                            rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString));
                        }
                    }
                } else {
                    // Gap from the previous span's end to this span's adjusted start; nothing is
                    // added when spanIndex is not past endIndex.
                    int endIndex = editable.getSpanEnd(spans[i - 1]);//两个标签之间是否有字符或换行符
                    if (spanIndex > endIndex) {
                        String tmpString = contentStr.substring(endIndex, spanIndex);
                        List<Integer> tmpLineSeparatorIndex = new ArrayList<>();
                        for (int j = 0; j < tmpString.length(); j++) {
                            if (tmpString.charAt(j) == '\n') {
                                tmpLineSeparatorIndex.add(j);
                            }
                        }
                        if (tmpLineSeparatorIndex.size() > 0) {
                            for (int j = 0; j < tmpLineSeparatorIndex.size(); j++) {
                                if (j == 0) {
                                    if (tmpLineSeparatorIndex.get(j) > 0)
                                        rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString.substring(0, tmpLineSeparatorIndex.get(j))));
                                } else {
                                    if (tmpLineSeparatorIndex.get(j - 1) + 1 != tmpLineSeparatorIndex.get(j))
                                        rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j - 1) + 1, tmpLineSeparatorIndex.get(j))));
                                }
                                rtLabelList.add(new TopicPostEditBean(ContentType.CHANG_LINE));
                                if (j == tmpLineSeparatorIndex.size() - 1) {//判断标签上边的最后一个换行符后是否有字符,有的话添加到结尾
                                    if ((tmpLineSeparatorIndex.get(j) + 1) < tmpString.length())
                                        rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j) + 1)));
                                }
                            }
                        } else {
                            rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString));
                        }
                    }
                }
                // The span object itself is stored, so the caller receives the span rather than a
                // formatted string.
                rtLabelList.add(new TopicPostEditBean(span));
            }
            //最后一个标签,下边是否有字符或者换行符
            int lastEndIndex = editable.getSpanEnd(spans[spans.length - 1]);
            // Remaining text after the last sorted span, split into TEXT and CHANG_LINE items.
            if (lastEndIndex < contentStr.length()) {
                String tmpString = contentStr.substring(lastEndIndex);
                List<Integer> tmpLineSeparatorIndex = new ArrayList<>();
                for (int j = 0; j < tmpString.length(); j++) {
                    if (tmpString.charAt(j) == '\n') {
                        tmpLineSeparatorIndex.add(j);
                    }
                }
                if (tmpLineSeparatorIndex.size() > 0) {
                    for (int j = 0; j < tmpLineSeparatorIndex.size(); j++) {
                        if (j == 0) {
                            if (tmpLineSeparatorIndex.get(j) > 0)
                                rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString.substring(0, tmpLineSeparatorIndex.get(j))));
                        } else {
                            if (tmpLineSeparatorIndex.get(j - 1) + 1 != tmpLineSeparatorIndex.get(j))
                                rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j - 1) + 1, tmpLineSeparatorIndex.get(j))));
                        }

                        rtLabelList.add(new TopicPostEditBean(ContentType.CHANG_LINE));
                        if (j == tmpLineSeparatorIndex.size() - 1) {//判断最后一个换行符后是否有字符,有的话添加到结尾
                            if (tmpLineSeparatorIndex.get(j) + 1 < tmpString.length())
                                rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString.substring(tmpLineSeparatorIndex.get(j) + 1)));
                        }
                    }
                } else {
                    rtLabelList.add(new TopicPostEditBean(ContentType.TEXT, tmpString));
                }
            }
        }
        return rtLabelList;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The framework connection is created afresh on each call and set as the target of the
        // single BackspaceInputConnection, which is what the input method receives; this relies on
        // the constructors having built inputConnection.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        Logger.log("onSelectionChanged", "onSelectionChanged：" + selStart + "  " + selEnd);
        // An empty selection at a negative offset is not stored; instead the last stored caret, if
        // one exists and was not a range, is reported again to the listener.
        if ((selStart == selEnd) && (selStart < 0)) {
            if ((selectionStart >= 0) && (selectionStart == selectionEnd) && selectionListener != null) {
                selectionListener.onCursorChanged(selectionEnd);
            }
        } else {
            // Any other selection is recorded, ranges included.
            selectionStart = selStart;
            selectionEnd = selEnd;
            // A caret anywhere but offset 0 goes to the listener when one is set, and
            // super.onSelectionChanged is then not called; a range, a caret at 0, or no listener
            // falls through to super.
            if (selectionListener != null && (selectionStart == selectionEnd) && selectionStart != 0) {
                selectionListener.onCursorChanged(selectionEnd);
            } else {
                super.onSelectionChanged(selStart, selEnd);
            }

        }

    }


    /**
     * 设置删除监听
     */
    public void setBackspaceListener(BackspaceInputConnection.BackspaceListener backspaceListener) {
        // Registers on the connection built in the constructor, so it can be called before the
        // input method connects.
        inputConnection.setListener(backspaceListener);
    }

    /**
     * 设置光标变化监听
     */
    public void setOnSelectionChangeListener(SelectionListener listener) {
        // Replaces any earlier listener; passing null stops cursor callbacks and lets
        // onSelectionChanged fall through to super again.
        selectionListener = listener;
    }

    /**
     * Receives the caret offset, which is selectionEnd at the time of the call.
     */
    public interface SelectionListener {
        void onCursorChanged(int selEnd);
    }
}
