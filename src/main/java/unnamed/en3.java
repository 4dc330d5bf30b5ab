package unnamed;

/**
 * The one value of a result that carries none, as Kotlin's Unit.
 */
public final class en3 {
    public static final en3 a = new en3();

    private en3() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
