package unnamed;

/**
 * A configured HTTP API client, which converter factories are asked for.
 */
public interface b04 {
}
