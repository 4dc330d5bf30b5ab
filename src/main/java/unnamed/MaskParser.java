/*
 * Reads one mask object from the JSON token stream into a MaskEntry. Recognised keys are 'o' for
 * opacity and 'pt' for the shape path, both parsed through AnimatableParsers with the composition,
 * 'inv' for the inverted flag and 'mode' for a one-letter mode; the value of any other key is
 * skipped. The mode letter is first turned into a small integer code and then into a MaskMode,
 * with a warning on the composition for intersect and a log warning for unknown letters.
 */
package unnamed;

import java.io.IOException;

import unnamed.MaskEntry.MaskMode;

public class MaskParser {

    public static MaskEntry parseMask(JsonTokenReader reader, AnimationComposition composition) throws IOException {
        // Assigned only inside the mode branch, by the first inner switch, and read right after by
        // the second.
        int correctMaskMode;
        AnimatedIntValue opacity = null;
        // The object is opened here and closed after the loop, so the reader is left just past
        // this mask.
        reader.beginObject();
        MaskMode maskMode = null;
        AnimatableShapeValue maskPath = null;
        boolean inverted = false;
        while (reader.hasNext()) {
            {
                String str1 = reader.nextName();
                // Switches on the key's hash and then confirms with equals, the usual shape of a
                // switch on a String.
                switch (str1.hashCode()) {
                    case 111:
                        if (str1.equals("o")) {
                            opacity = AnimatableParsers.parseIntegerValue(reader, composition);
                            break;
                        }
                    case 3588:
                        if (str1.equals("pt")) {
                            maskPath = AnimatableParsers.parseShapeData(reader, composition);
                            break;
                        }
                    case 104433:
                        if (str1.equals("inv")) {
                            inverted = reader.nextBoolean();
                            break;
                        }
                    case 3357091:
                        if (str1.equals("mode")) {
                            String str = reader.nextString();
                            // Maps a to 0, i to 1, n to 2, s to 3 and anything else to -1; for
                            // example 's' gives 3, which becomes MASK_MODE_SUBTRACT below.
                            switch (str.hashCode()) {
                                case 97:
                                    if (str.equals("a")) {
                                        correctMaskMode = 0;
                                        break;
                                    }
                                case 105:
                                    if (str.equals("i")) {
                                        correctMaskMode = 1;
                                        break;
                                    }
                                case 110:
                                    if (str.equals("n")) {
                                        correctMaskMode = 2;
                                        break;
                                    }
                                case 115:
                                    if (str.equals("s")) {
                                        correctMaskMode = 3;
                                        break;
                                    }
                                default:
                                    correctMaskMode = -1;
                                    break;
                            }
                            switch (correctMaskMode) {
                                case 0:
                                    maskMode = MaskMode.MASK_MODE_ADD;
                                    break;
                                case 1:
                                    // An intersect mask records a warning on the composition but
                                    // is still stored as MASK_MODE_INTERSECT.
                                    composition.addWarning("Animation contains intersect masks. They are not supported but will be treated like add masks.");
                                    maskMode = MaskMode.MASK_MODE_INTERSECT;
                                    break;
                                case 2:
                                    maskMode = MaskMode.MASK_MODE_NONE;
                                    break;
                                case 3:
                                    maskMode = MaskMode.MASK_MODE_SUBTRACT;
                                    break;
                                default:
                                    // An unknown letter such as 'x' yields -1 and ends up as
                                    // MASK_MODE_ADD after being logged.
                                    LibraryLogger.warning("Unknown mask mode " + str + ". Defaulting to Add.");
                                    maskMode = MaskMode.MASK_MODE_ADD;
                                    break;
                            }
                            break;
                        }
                    default:
                        // The value of an unrecognised key must be consumed so the next nextName
                        // call lines up with the following key.
                        reader.skipValue();
                        break;
                }
            }
        }
        reader.endObject();
        // Keys absent from the object leave mode, path and opacity null and inverted false.
        return new MaskEntry(maskMode, maskPath, opacity, inverted);
    }
}
