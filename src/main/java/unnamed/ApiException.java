/*
 * Exception type that extends IOException, adds no members and carries no message.
 */
package unnamed;

import java.io.IOException;

public final class ApiException extends IOException {
}
