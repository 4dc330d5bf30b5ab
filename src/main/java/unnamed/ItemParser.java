/*
 * Builds a Post from one JSON object by walking its keys and matching each one to its index in
 * FIELD_NAMES. Known keys fill locals and unknown keys are skipped, then the six values go to the
 * Post constructor.
 */
package unnamed;

import java.io.IOException;

import com.airbnb.lottie.LottieComposition;

public class ItemParser {

  public static final JsonReader.Names FIELD_NAMES = JsonReader.Names.of("s", "e", "o", "nm", "m", "hd");

  public static Post parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    Post.MergeMode mode = null;
    AnimatableFloatValue start = null;
    AnimatableFloatValue end = null;
    AnimatableFloatValue offset = null;
    boolean hd = false;

    while (reader.hasNext()) {
      // The case numbers must follow the order of FIELD_NAMES. A key missing from the object
      // leaves its value null, or false for hd.
      switch (reader.selectName(FIELD_NAMES)) {
        case 0:
          start = AnimatableParsers.parseFloat(reader, composition, false);
          break;
        case 1:
          end = AnimatableParsers.parseFloat(reader, composition, false);
          break;
        case 2:
          offset = AnimatableParsers.parseFloat(reader, composition, false);
          break;
        case 3:
          name = reader.nextString();
          break;
        case 4:
          mode = Post.MergeMode.forId(reader.nextInt());
          break;
        case 5:
          hd = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new Post(name, mode, start, end, offset, hd);
  }
}
