package unnamed;

/**
 * The composition being parsed, as it takes the parser's warnings.
 */
public interface CompositionWarningListener {
    void a(String warning);
}
