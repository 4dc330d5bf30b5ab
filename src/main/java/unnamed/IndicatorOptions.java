package unnamed;

/**
 * Settings of a page indicator; getIndicatorStyle() picks the indicator (2 scale, 4 worm, any
 * other the default).
 */
public interface IndicatorOptions {
    int getIndicatorStyle();
}
