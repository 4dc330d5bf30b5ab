package unnamed;

import androidx.annotation.Nullable;

/**
 * Trims the paths of a shape to the part between start and end (in percent), moved by offset
 * (in degrees), either all paths together or each on its own.
 */
public class Post {
    @Nullable
    public final String name;
    @Nullable
    public final MergeMode mode;
    @Nullable
    public final AnimatableFloatValue start;
    @Nullable
    public final AnimatableFloatValue end;
    @Nullable
    public final AnimatableFloatValue offset;
    public final boolean hidden;

    public Post(@Nullable String name, @Nullable MergeMode mode, @Nullable AnimatableFloatValue start,
                @Nullable AnimatableFloatValue end, @Nullable AnimatableFloatValue offset, boolean hidden) {
        this.name = name;
        this.mode = mode;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    /**
     * Whether the paths are trimmed together or one by one.
     */
    public enum MergeMode {
        SIMULTANEOUSLY,
        INDIVIDUALLY;

        /**
         * 1 is SIMULTANEOUSLY and 2 INDIVIDUALLY; other ids are refused.
         */
        public static MergeMode forId(int id) {
            switch (id) {
                case 1:
                    return SIMULTANEOUSLY;
                case 2:
                    return INDIVIDUALLY;
                default:
                    throw new IllegalArgumentException("Unknown trim path type " + id);
            }
        }
    }
}
