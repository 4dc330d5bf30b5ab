package unnamed;

/**
 * The assembly step of the {@link ValueObservable} copies (RxJava's RxJavaPlugins.onAssembly): a
 * source that has just been put together passes through it. These copies install no assembly
 * hook, so wrap hands the source on as it is.
 */
public final class AssemblyHooks {

    private AssemblyHooks() {
    }

    public static <T> ValueObservable<T> wrap(ValueObservable<T> source) {
        return source;
    }
}
