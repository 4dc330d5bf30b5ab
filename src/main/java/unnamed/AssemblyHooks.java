package unnamed;

/**
 * The assembly step of the {@link Observable3} copies (RxJava's RxJavaPlugins.onAssembly): a
 * source that has just been put together passes through it. These copies install no assembly
 * hook, so wrap hands the source on as it is.
 */
public final class AssemblyHooks {

    private AssemblyHooks() {
    }

    public static <T> Observable3<T> wrap(Observable3<T> source) {
        return source;
    }
}
