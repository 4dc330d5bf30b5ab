package unnamed;

/**
 * The default page indicator, holding the options it was made with; ScaleIndicator and
 * WormIndicator are its other styles.
 */
public class DefaultIndicator implements Indicator {
    public final IndicatorOptions options;

    public DefaultIndicator(IndicatorOptions options) {
        this.options = options;
    }
}
