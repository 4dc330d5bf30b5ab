/*
 * Unchecked exception that carries only an error message, with no cause set.
 */
package unnamed;

public final class UncheckedAppException extends RuntimeException {

    private static final long serialVersionUID = 8517344746016032542L;

    public UncheckedAppException(String errorMessage) {
        super(errorMessage);
    }

}
