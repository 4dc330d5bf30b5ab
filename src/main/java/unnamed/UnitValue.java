package unnamed;

/**
 * The one value of a result that carries none, as Kotlin's Unit.
 */
public final class UnitValue {
    public static final UnitValue a = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
