package unnamed;

/**
 * A page indicator style as IndicatorFactory makes it; its callers use it only as a type.
 */
public interface Indicator {
}
