package unnamed;

/**
 * RxJava's Exceptions under the shrunk member name that ObservableLift calls.
 */
public final class Exceptions {
    private Exceptions() {
    }

    /**
     * Rethrows t when it is fatal (a VirtualMachineError, ThreadDeath or LinkageError).
     */
    public static void b(Throwable t) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(t);
    }
}
