package unnamed;

/**
 * Maps a looping pager's adapter position onto the index of its real items.
 */
public class PageIndexUtil {
    /** With 3 items, positions 0..5 give 0,1,2,0,1,2; with no items, 0. */
    public static int getRealPosition(int position, int realCount) {
        return realCount <= 0 ? 0 : Math.floorMod(position, realCount);
    }
}
