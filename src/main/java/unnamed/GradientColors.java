/*
 * Holds parallel arrays of gradient colors and their positions, and can overwrite them with a
 * blend of two other gradients.
 */
package unnamed;

/**
 * A class to contain the colors and positions associated with a gradient.
 */
public class GradientColors {
  public final int[] colors;
  public final float[] positions;

  public GradientColors(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }

  public int[] getColors() {
    return colors;
  }

  public float[] getPositions() {
    return positions;
  }

  /**
   * The count is taken from the colors array only, so positions should be at least as long.
   */
  public int getCount() {
    return colors.length;
  }

  /**
   * Writes into this object's own arrays, so they must hold at least as many entries as the
   * inputs; only the two color lengths are checked against each other.
   */
  public void lerp(GradientColors gradientColors1, GradientColors gradientColors2, float progress) {
    if (gradientColors1.colors.length != gradientColors2.colors.length) {
      throw new IllegalArgumentException(
          "Cannot interpolate between gradients. Lengths vary (" + gradientColors1.colors.length
              + " vs " + gradientColors2.colors.length + ")");
    }
    for (int i = 0; i < gradientColors1.colors.length; i++) {
      positions[i] = GeometryUtils.lerpFloat(gradientColors1.positions[i], gradientColors2.positions[i],
          progress);
      colors[i] = ColorInterpolator.blendColors(progress, gradientColors1.colors[i],
          gradientColors2.colors[i]);
    }
  }
}
