package unnamed;

/**
 * Page indicator of style 2 (scale).
 */
public class ScaleIndicator extends DefaultIndicator {

    public ScaleIndicator(IndicatorOptions options) {
        super(options);
    }
}
