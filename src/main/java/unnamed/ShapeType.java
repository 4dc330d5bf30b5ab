/*
 * Enumerates four shape kinds, each carrying an int code from 0 to 3, and maps a code back to its
 * shape.
 */
package unnamed;

public enum ShapeType {
    RECTANGLE(0x00000000),
    OVAL(0x00000001),
    LINE(0x00000002),
    RING(0x00000003);

    public static final Companion Companion = new Companion();
    public final int value;
    ShapeType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final ShapeType fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        public Companion() {
        }

        /** Returns the first shape with the given value, or RECTANGLE if none matches. */
        public final ShapeType fromValue(int value) {
            // Linear scan over the four constants; the first one whose code matches wins.
            ShapeType[] values = values();
            ShapeType shapeType = null;

            for (ShapeType value1 : values) {
                if (value1.getValue() == value) {
                    shapeType = value1;
                    break;
                }
            }

            // Any unmatched code, such as 7 or -1, falls back to RECTANGLE instead of returning
            // null.
            if (shapeType == null) {
                return RECTANGLE;
            }
            return shapeType;
        }
    }
}
