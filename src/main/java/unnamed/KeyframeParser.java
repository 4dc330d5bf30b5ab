/*
 * Reads a property's keyframes from a streaming JsonReader and links them into a sequence. A bare
 * string is treated as an expression: it is reported through composition.a and yields an empty
 * list. Otherwise only the "k" entry is read. A plain value or a numeric array becomes one
 * keyframe, while an array of objects becomes one keyframe per element. linkKeyframes then chains
 * neighbouring keyframes together.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {
  public static JsonReader.Names EXPRESSION_NAMES = JsonReader.Names.of("k");

  public static <T> List<ParsedKeyframe<T>> parseKeyframes(
      JsonReader reader,
      CompositionWarningListener composition,
      float scale,
      KeyframeValueParser<T> valueParser, boolean multiDimensional)
      throws IOException {
    List<ParsedKeyframe<T>> keyframes = new ArrayList<>();

    // Returns before beginObject, leaving the string token unconsumed in the reader.
    if (reader.peek() == JsonReader.Token.STRING) {
      composition.a("Lottie doesn't support expressions.");
      return keyframes;
    }

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(EXPRESSION_NAMES)) {
        case 0:
          if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            if (reader.peek() == JsonReader.Token.NUMBER) {
              // For properties in which the static value is an array of numbers.
              keyframes.add(
                  SingleKeyframeParser.c(reader, composition, scale, valueParser, false, multiDimensional));
            } else {
              while (reader.hasNext()) {
                // The true flag passed to SingleKeyframeParser.c marks elements of a keyframe
                // array; both single-value paths pass false.
                keyframes.add(
                    SingleKeyframeParser.c(reader, composition, scale, valueParser, true, multiDimensional));
              }
            }
            reader.endArray();
          } else {
            keyframes.add(SingleKeyframeParser.c(reader, composition, scale, valueParser, false, multiDimensional));
          }
          break;
        default:
          // Keys other than "k" are skipped whole so the reader stays aligned with the JSON
          // structure.
          reader.skipValue();
      }
    }
    reader.endObject();

    // At least one keyframe is needed here, because linkKeyframes reads the last element
    // unconditionally.
    linkKeyframes(keyframes);

    return keyframes;
  }

  /**
   * Links the keyframes so that the end of one becomes the beginning of the next.
   */
  public static <T> void linkKeyframes(List<? extends ParsedKeyframe<T>> keyframes) {
    // Example with three keyframes: the loop runs for i = 0 and 1. It copies g from index 1 into h
    // of index 0, then g from index 2 into h of index 1. A null c is filled from the next
    // keyframe's b, and a ParsedPathKeyframe then has i() called.
    int keyframeCount = keyframes.size();
    for (int i = 0; i < keyframeCount - 1; i++) {
      ParsedKeyframe<T> keyframe0 = keyframes.get(i);
      ParsedKeyframe<T> keyframe1 = keyframes.get(i + 1);
      keyframe0.h = keyframe1.g;
      if (keyframe0.c == null && keyframe1.b != null) {
        keyframe0.c = keyframe1.b;
        if (keyframe0 instanceof ParsedPathKeyframe) {
          ((ParsedPathKeyframe) keyframe0).i();
        }
      }
    }
    ParsedKeyframe<T> lastKeyframe = keyframes.get(keyframeCount - 1);
    // A trailing keyframe without a start or end value is dropped unless it is the only one.
    if ((lastKeyframe.b == null || lastKeyframe.c == null) && keyframes.size() > 1) {
      keyframes.remove(lastKeyframe);
    }
  }
}
