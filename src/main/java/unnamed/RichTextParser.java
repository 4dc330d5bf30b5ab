/*
 * Turns the rich text view's editable content into a list of EditorBlock entries, one per
 * newline-terminated line. The span on the character just before each newline decides the kind. A
 * SpanTouchInfo span yields a block carrying its view model. Otherwise the line's text becomes a
 * block typed by a Typed span, or "block_normal_text", together with inline styles clipped to that
 * line. Positions of styles are stored relative to the line start.
 */
package unnamed;

import android.app.Activity;
import android.database.Observable;
import android.text.Editable;

import androidx.annotation.Nullable;

import com.garvivan.forum.view.richeditor.RichTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 富文本解析
 */

public class RichTextParser {

     /**
      * Every parsing method reads its text and spans from this view's editable.
      */
     public RichTextView richTextView;


     public class ChangeObservable extends Observable<RichTextEvents.Listener> {
     }

     public RichTextParser(Activity context, RichTextView richTextView) {
          new ChangeObservable();
          new HashMap<>();
          this.richTextView = richTextView;
     }


     /**
      * 解析出实体 换行符是 \n
      */
     public List<EditorBlock> parseEntities() {
          // Empty content returns an empty list rather than one empty block.
          List<EditorBlock> result = new ArrayList<>();

          Editable text = this.richTextView.getEditableText();
          if (text.length() <= 0) {
               return result;
          }

          String realText = richTextView.getEditableText().toString();
          // The appended newline gives the last line a terminator. For example, "ab\ncd" becomes
          // "ab\ncd\n" and lines becomes [2, 5].
          if (realText.charAt(text.length() - 1) != '\n') {
               realText = realText + "\n";
          }

          Editable spannable = richTextView.getEditableText();

          List<Integer> lines = new ArrayList<>();

          int i = 0;
          for (int len = realText.length(); i < len; i++) {
               if (realText.charAt(i) == '\n') {
                    lines.add(i);
               }
          }

          // Line j runs from lineStart up to the newline at flag. In the example, j = 1 covers 3
          // to 5, which is "cd".
          for (int j = 0, size = lines.size(); j < size; j++) {
               int lineStart;
               if (j == 0) {
                    lineStart = 0;
               } else {
                    lineStart = lines.get(j - 1) + 1;
               }

               int flag = lines.get(j);
               // Only spans covering the character just before the newline decide the block kind,
               // and only the first span found is used.
               SpanTouchInfo[] spanTouchInfos = spannable.getSpans(flag - 1, flag, SpanTouchInfo.class);

               if (spanTouchInfos.length > 0) {
                    SpanTouchInfo spanTouchInfo = spanTouchInfos[0];
                    EditorBlockVm blockVm = spanTouchInfo.getHolder().getBlockVm();
                    // A view-model block carries no text and no inline styles.
                    result.add(buildEntity(blockVm.getType(), null, blockVm, null));
               } else {
                    String subText = (j == 0) ? realText.substring(0, flag) : realText.substring(lines.get(j - 1) + 1, flag);

                    //查找类型
                    Typed[] typeds;
                    typeds = spannable.getSpans(flag - 1, flag, Typed.class);
                    if (typeds.length > 0) {
                         Typed t = typeds[0];
                         result.add(buildEntity(t.getType(), subText, null, getInlineStyles(lineStart, flag)));
                    } else {
                         // Lines with neither span fall back to the plain text block type.
                         result.add(buildEntity("block_normal_text", subText, null, getInlineStyles(lineStart, flag)));
                    }
               }
          }

          return result;
     }


     /**
      * 获取inlineStyle 实体列表
      */
     public final List<EditorBlock.InlineStyleEntity> getInlineStyles(int start, int end) {
          // An inverted range is logged and returns null, not an empty list.
          if(start > end){
               Logger.log("RichUtils", "the start-index is large than the end-index when get inlineStyle entities");
               return null;
          }

          List<EditorBlock.InlineStyleEntity> inlineStyles = new ArrayList<>();

          Editable text = this.richTextView.getEditableText();

          //取出连接信息
          LinkSpan[] urlSpans = text.getSpans(start, end, LinkSpan.class);
          if(urlSpans.length > 0){
               LinkSpan urlSpan = urlSpans[0];
               text.getSpanStart(urlSpan);
               text.getSpanEnd(urlSpan);

               urlSpan.getLinkInfo().getTitle();
               throw new NullPointerException();
          }else {
               //然后查找字样信息
               InlineStyleSpan[] styleSpans = text.getSpans(start, end, InlineStyleSpan.class);
               // Each style span overlapping the line becomes one entity, clipped to the line.
               for (InlineStyleSpan styleSpan : styleSpans) {
                    inlineStyles.add(buildInlineStyle(styleSpan.getType(), text.getSpanStart(styleSpan), text.getSpanEnd(styleSpan), start, end, null));
               }
          }

          return inlineStyles;
     }

     /**
      * 构建 inlineStyle entity
      */
     public final EditorBlock.InlineStyleEntity buildInlineStyle(String type, int spanStart, int spanEnd, int min, int max, @Nullable StyleExtra extra) {
          EditorBlock.InlineStyleEntity inlineStyle = new EditorBlock.InlineStyleEntity();
          inlineStyle.setType(type);
          int offset = (spanStart < min) ? min : spanStart;
          int end = (spanEnd > max) ? max : spanEnd;
          inlineStyle.setOffset(offset - min);
          inlineStyle.setLength(end - offset);
          inlineStyle.setExtra(extra);
          return inlineStyle;
     }

     /**
      * 构建 block entity
      */
     public final EditorBlock buildEntity(String type, String text, EditorBlockVm vm, List<EditorBlock.InlineStyleEntity> inlineStyles) {
          // Text blocks pass a null vm, while view-model blocks pass null text and null styles.
          EditorBlock entity = new EditorBlock();
          entity.setType(type);
          entity.setText(text);
          entity.setData(vm);
          entity.setInlineStyles(inlineStyles);
          return entity;
     }
}
