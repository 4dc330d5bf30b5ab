/*
 * Reads one polystar object from a streaming JSON reader and builds a PolystarShape from whatever
 * properties it finds. Each key is matched by its index in PROPERTIES and consumed by the matching
 * value parser. Unknown keys are skipped together with their values. Properties missing from the
 * object stay null, or false for hidden.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

import com.airbnb.lottie.LottieComposition;

/**
 * 解析多边形图形对象
 */
public class ShapeParser {
    /**
     * The order of these names is the contract with the switch in parseShape. selectName returns a
     * key's index here, so inserting or reordering a name shifts every case.
     */
    public static final JsonReader.Names PROPERTIES = JsonReader.Names.of(
            "nm",
            "sy",
            "pt",
            "p",
            "r",
            "or",
            "os",
            "ir",
            "is",
            "hd",
            "d");

    public static PolystarShape parseShape(JsonReader jsonReader, LottieComposition composition, int direction) throws IOException {
        boolean hidden = false;
        // The caller's direction sets the default, and a "d" key in the object overrides it. Only
        // the value 3 means reversed; any other number gives false.
        boolean reversed = direction == 3;
        String name = null;
        PolystarShape.Type type = null;
        AnimatableFloatValue points = null;
        KeyframesContainer<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;

        while (jsonReader.hasNext()) {
            // Keys are handled in whatever order they appear. A repeated key overwrites the
            // earlier value.
            switch (jsonReader.selectName(PROPERTIES)) {
                case 0:  // nm - name
                    name = jsonReader.nextString();
                    break;
                case 1:  // sy - type
                    type = PolystarShape.Type.forValue(jsonReader.nextInt());
                    break;
                case 2:  // pt - points
                    points = AnimatableParsers.parseFloat(jsonReader, composition, false);
                    break;
                case 3:  // p - position
                    position = AnimatableValueParser.parsePointValue(jsonReader, composition);
                    break;
                case 4:  // r - rotation
                    rotation = AnimatableParsers.parseFloat(jsonReader, composition, false);
                    break;
                case 5:  // or - outerRadius
                    // Both radii go through parseFloatValue. Points, rotation and both roundedness
                    // values go through parseFloat with false.
                    outerRadius = AnimatableParsers.parseFloatValue(jsonReader, composition);
                    break;
                case 6:  // os - outerRoundedness
                    outerRoundedness = AnimatableParsers.parseFloat(jsonReader, composition, false);
                    break;
                case 7:  // ir - innerRadius
                    innerRadius = AnimatableParsers.parseFloatValue(jsonReader, composition);
                    break;
                case 8:  // is - innerRoundedness
                    innerRoundedness = AnimatableParsers.parseFloat(jsonReader, composition, false);
                    break;
                case 9:  // hd - hidden
                    hidden = jsonReader.nextBoolean();
                    break;
                case 10: // d - direction
                    reversed = jsonReader.nextInt() == 3;
                    break;
                default:
                    // skipName discards the unmatched key and skipValue discards its value, which
                    // leaves the reader at the next key.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden, reversed);
    }
}
