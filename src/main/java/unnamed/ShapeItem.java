package unnamed;

/**
 * A merge of the paths before it, by one of the merge modes.
 */
public class ShapeItem {
    public final String name;
    public final ModeParser mode;
    public final boolean hidden;

    public ShapeItem(String name, ModeParser mode, boolean hidden) {
        this.name = name;
        this.mode = mode;
        this.hidden = hidden;
    }

    /**
     * How the paths are merged.
     */
    public enum ModeParser {
        MERGE, ADD, SUBTRACT, INTERSECT, EXCLUDE_INTERSECTIONS;

        /**
         * Codes 1 to 5 in the order above; any other code merges.
         */
        public static ModeParser fromInt(int id) {
            switch (id) {
                case 2:
                    return ADD;
                case 3:
                    return SUBTRACT;
                case 4:
                    return INTERSECT;
                case 5:
                    return EXCLUDE_INTERSECTIONS;
                case 1:
                default:
                    return MERGE;
            }
        }
    }
}
