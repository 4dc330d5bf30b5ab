package unnamed;

/**
 * How a {@link zu} encoder writes its resource (as the source data or as transformed), under the
 * name its callers use.
 */
public interface qu {
}
