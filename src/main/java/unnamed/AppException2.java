package unnamed;

/**
 * Unchecked, so callers need not declare it; it carries only a message.
 */
public final class AppException2 extends RuntimeException {

    private static final long serialVersionUID = 8517344746016032542L;

    public AppException2(String errorMessage) {
        super(errorMessage);
    }

}
