/*
 * Reads one shape entry from a Lottie JSON stream and hands it to the parser that matches its type
 * string. It first scans for the ty key, collecting the d value on the way, then maps the string
 * to an index and dispatches on it. Any entries left afterwards are consumed and the object is
 * closed, so the reader ends past this shape.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public class ShapeParser2 {

    public static final JsonReader.Names NAMES = JsonReader.Names.a("ty", "d");

    @Nullable
    public static ContentFactory parseShape(JsonReader jsonReader, LottieComposition lottieComposition) throws IOException {
        String str = null;
        ContentFactory shapePath = null;
        // Used as the d value when that key is absent or comes after ty; only the el and sr
        // parsers receive it.
        int d = 2;
        jsonReader.j();
        // Reading stops at the type key; "d" is only taken if it comes before it
        while (jsonReader.U()) {
            int d0 = jsonReader.d0(NAMES);
            if (d0 == 0) {
                str = jsonReader.Z();
                break;
            } else if (d0 != 1) {
                jsonReader.e0();
                jsonReader.f0();
            } else {
                d = jsonReader.X();
            }
        }
        // With no ty key the entry yields null and no sub-parser runs.
        if (str == null) {
            return null;
        }
        int type;
        // Mapping the string to a number first keeps the dispatch below a plain int switch; an
        // unknown string maps to -1.
        switch (str) {
            case "el":
                type = 0;
                break;
            case "fl":
                type = 1;
                break;
            case "gf":
                type = 2;
                break;
            case "gr":
                type = 3;
                break;
            case "gs":
                type = 4;
                break;
            case "mm":
                type = 5;
                break;
            case "rc":
                type = 6;
                break;
            case "rd":
                type = 7;
                break;
            case "rp":
                type = 8;
                break;
            case "sh":
                type = 9;
                break;
            case "sr":
                type = 10;
                break;
            case "st":
                type = 11;
                break;
            case "tm":
                type = 12;
                break;
            case "tr":
                type = 13;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                shapePath = EllipseParser.parse(jsonReader, lottieComposition, d);
                break;
            case 1:
                shapePath = FillParser.parse(jsonReader, lottieComposition);
                break;
            case 2:
                shapePath = GradientFillParser.a(jsonReader, lottieComposition);
                break;
            case 3:
                shapePath = GroupParser.parse(jsonReader, lottieComposition);
                break;
            case 4:
                shapePath = LayerParser.a(jsonReader, lottieComposition);
                break;
            // Merge paths are parsed like the other types, and the composition is also passed a
            // message about merge path support.
            case 5:
                shapePath = ShapeItemParser.parse(jsonReader);
                lottieComposition.a("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            case 6:
                shapePath = RectangleParser.parse(jsonReader, lottieComposition);
                break;
            case 7:
                shapePath = RoundedCornersParser.a(jsonReader, lottieComposition);
                break;
            case 8:
                shapePath = PolystarParser.parse(jsonReader, lottieComposition);
                break;
            case 9:
                shapePath = PathParser.parse(jsonReader, lottieComposition);
                break;
            case 10:
                shapePath = ShapeParser.parseShape(jsonReader, lottieComposition, d);
                break;
            case 11:
                shapePath = StrokeParser.parse(jsonReader, lottieComposition);
                break;
            case 12:
                shapePath = ItemParser.parse(jsonReader, lottieComposition);
                break;
            case 13:
                shapePath = TransformParser.parse(jsonReader, lottieComposition);
                break;
            // An unknown type is logged as a warning and leaves the result null; the rest of the
            // object is still consumed below.
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("Unknown shape type ");
                sb.append(str);
                LibraryLogger.warning(sb.toString());
                break;
        }
        // Entries the sub-parser did not read are consumed here so the object can be closed; for
        // an unknown type this covers all of them.
        while (jsonReader.U()) {
            jsonReader.f0();
        }
        jsonReader.S();
        return shapePath;
    }
}
