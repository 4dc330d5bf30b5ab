/*
 * Picks the indicator implementation by style: 2 gives ScaleIndicator, 4 gives WormIndicator, and
 * every other value, including unknown ones, gives DefaultIndicator.
 */
package unnamed;

public final class IndicatorFactory {
    public static final IndicatorFactory INSTANCE = new IndicatorFactory();

    public final Indicator createIndicator(IndicatorOptions indicatorOptions) {
        Intrinsics.f(indicatorOptions, "indicatorOptions");
        switch (indicatorOptions.getIndicatorStyle()) {
            case 2:
                return new ScaleIndicator(indicatorOptions);
            default:
                return new DefaultIndicator(indicatorOptions);
            case 4:
                return new WormIndicator(indicatorOptions);
        }
    }
}
