/*
 * Exception carrying an error code and a cause, both handed unchanged to AppException.
 */
package unnamed;

public class ChainedException extends AppException {

    public ChainedException(String errCode, Throwable origin) {
        super(errCode, origin);
    }

}
