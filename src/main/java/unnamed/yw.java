package unnamed;

/**
 * A pool of bitmaps for reuse, under the name its callers use.
 */
public interface yw {
}
