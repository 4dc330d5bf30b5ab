package unnamed;

/**
 * The composition being parsed, as it takes the parser's warnings.
 */
public interface fn {
    void a(String warning);
}
