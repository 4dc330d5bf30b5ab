package unnamed;

/**
 * The "no value" result type of callbacks, as Kotlin's Unit.
 */
public interface KotlinUnit {
}
