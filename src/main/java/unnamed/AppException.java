/*
 * Checked exception carrying a message and, optionally, the underlying cause.
 */
package unnamed;

public class AppException extends Exception {

	public AppException(String detailMessage) {
		super(detailMessage);
	}

	public AppException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
