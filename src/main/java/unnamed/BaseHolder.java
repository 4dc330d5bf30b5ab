package unnamed;

/**
 * Base class that PendingCounter extends; its callers use nothing of it but the type.
 */
public class BaseHolder {
}
