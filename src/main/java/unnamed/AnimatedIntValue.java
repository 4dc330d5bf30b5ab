package unnamed;

/**
 * Integer keyframes, such as a mask's opacity.
 */
public interface AnimatedIntValue extends KeyframesContainer<Integer, Integer> {
}
