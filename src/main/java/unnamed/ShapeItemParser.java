/*
 * Reads the remaining fields of the current JSON object into a ShapeItem. The reader matches each
 * name against NAMES by index: "nm" is the name, "mm" is an int converted by ModeParser.fromInt,
 * and "hd" is the hidden flag. Any other key is skipped along with its value. Absent fields stay
 * null or false.
 */
package unnamed;

import java.io.IOException;

public class ShapeItemParser {

    public static final JsonReader.Names NAMES = JsonReader.Names.of("nm", "mm", "hd");


    public static ShapeItem parse(JsonReader reader) throws IOException {
        String name = null;
        ShapeItem.ModeParser type = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = ShapeItem.ModeParser.fromInt(reader.nextInt());
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new ShapeItem(name, type, hidden);
    }
}
