/*
 * Reads one stroke object from a JSON stream into a ShapeStroke, starting with the reader already
 * inside the object. Each key is matched against NAMES_KEYS, and its index picks the field to
 * fill; unknown keys are skipped. A nested object supplies the gradient color, and an array of
 * named entries supplies the dash pattern and its offset. Fields that never appear stay null or at
 * their defaults, except opacity, which becomes a constant 100.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LayerParser {
  /**
   * Order matters: each key's position in this list is its case number in parseLayer's switch.
   */
  public static final JsonReader.Names NAMES_KEYS = JsonReader.Names.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
  public static final JsonReader.Names POINT_KEYS = JsonReader.Names.of("p", "k");
  public static final JsonReader.Names ENTRY_KEYS = JsonReader.Names.of("n", "v");

  public static ShapeStroke parseLayer(JsonReader jsonReader, LottieComposition composition) throws IOException {
    String name = null;
    AnimatableColorValue color = null;
    AnimatableIntegerValue opacity = null;
    ShapeType gradientType = null;
    AnimatableFloatValue startPoint = null;
    AnimatableFloatValue endPoint = null;
    AnimatableFloatValueNullable width = null;

    List<AnimatableFloatValueNullable> lineDashPattern = new ArrayList<>();
    AnimatableFloatValueNullable offset = null;
    float paramHd = 0;
    boolean closed = false;
    ShapeStroke2.LineCapType capType = null;
    ShapeStroke2.LineJoinType joinType = null;

    while (jsonReader.hasNext()) {
      switch (jsonReader.selectName(NAMES_KEYS)) {
        case 0:
          name = jsonReader.nextString();
          break;
        case 1:
          jsonReader.beginObject();
          int numPoints = -1;
          while (jsonReader.hasNext()) {
            // numPoints starts at -1 and is set only by the "p" key, so the color parser receives
            // -1 if "k" comes before "p".
            int selectPointKey = jsonReader.selectName(POINT_KEYS);
            switch (selectPointKey) {
              case 0:
                numPoints = jsonReader.nextInt();
                break;
              case 1:
                color = AnimatableParsers.parseGradientColor(jsonReader, composition, numPoints);
                break;
              default:
                jsonReader.skipName();
                jsonReader.skipValue();
                break;
            }
          }
          jsonReader.endObject();
          break;
        case 2:
          opacity = AnimatableParsers.parseInteger(jsonReader, composition);
          break;
        case 3:
          // A value of 1 gives LINEAR; any other value gives RADIAL.
          gradientType = jsonReader.nextInt() == 1 ? ShapeType.LINEAR : ShapeType.RADIAL;
          break;
        case 4:
          startPoint = AnimatableParsers.parsePoint(jsonReader, composition);
          break;
        case 5:
          endPoint = AnimatableParsers.parsePoint(jsonReader, composition);
          break;
        case 6:
          width = AnimatableParsers.parseFloat(jsonReader, composition);
          break;
        case 7:
          // The stored value is one-based, so 1 selects the first constant. A value of 0, or one
          // above the number of constants, throws ArrayIndexOutOfBoundsException; the join type
          // below follows the same rule.
          capType = ShapeStroke2.LineCapType.values()[jsonReader.nextInt() - 1];
          break;
        case 8:
          joinType = ShapeStroke2.LineJoinType.values()[jsonReader.nextInt() - 1];
          break;
        case 9:
          paramHd = (float) jsonReader.nextDouble();
          break;
        case 10:
          closed = jsonReader.nextBoolean();
          break;
        case 11:
          jsonReader.beginArray();
          while (jsonReader.hasNext()) {
            String n = null;
            AnimatableFloatValueNullable val = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
              switch (jsonReader.selectName(ENTRY_KEYS)) {
                case 0:
                  n = jsonReader.nextString();
                  break;
                case 1:
                  val = AnimatableParsers.parseFloat(jsonReader, composition);
                  break;
                default:
                  jsonReader.skipName();
                  jsonReader.skipValue();
              }
            }
            jsonReader.endObject();
            // An entry named "o" becomes the offset. Entries named "d" or "g" are appended in
            // order to the dash pattern and mark the composition as having dashes. Any other name
            // is dropped.
            if (n.equals("o")) {
              offset = val;
            } else if (n.equals("d") || n.equals("g")) {
              composition.setHasDashPattern(true);
              lineDashPattern.add(val);
            }
          }
          jsonReader.endArray();
          // A lone dash value is repeated so the pattern always has two entries; for example, [4]
          // becomes [4, 4].
          if (lineDashPattern.size() == 1) {
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          jsonReader.skipName();
          jsonReader.skipValue();
          break;
      }
    }

    if (opacity == null) {
      // Missing opacity becomes a static single keyframe of 100.
      opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
    }

    return new ShapeStroke(name, gradientType, color, opacity, startPoint, endPoint, width, capType, joinType, paramHd, lineDashPattern, offset, closed);
  }
}
