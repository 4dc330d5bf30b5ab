package unnamed;

/**
 * What an {@link iy} factory builds its loaders from, under the name its callers use.
 */
public interface ly {
}
