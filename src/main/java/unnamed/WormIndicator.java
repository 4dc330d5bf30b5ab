package unnamed;

/**
 * Page indicator of style 4 (worm).
 */
public class WormIndicator extends DefaultIndicator {

    public WormIndicator(IndicatorOptions options) {
        super(options);
    }
}
