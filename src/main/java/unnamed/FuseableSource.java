package unnamed;

/**
 * A {@link FusedSource} that can negotiate a fusion mode.
 *
 * @param <T> the value type
 */
public interface FuseableSource<T> extends FusedSource<T> {
    /**
     * Requests a fusion mode.
     *
     * @param mode the mode requested
     * @return the mode established
     */
    int requestFusion(int mode);
}
