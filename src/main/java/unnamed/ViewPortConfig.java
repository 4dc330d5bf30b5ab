package unnamed;

import android.util.Rational;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.util.Preconditions;

/**
 * Holder for view port settings. Its fields are public and non-final, so a config can still change
 * after build().
 */
@RequiresApi(21)
public final class ViewPortConfig {

  public int rotation;

  @NonNull
  public Rational aspectRatio;
  public int layoutDirection;
  public int scaleType;

  /**
   * Performs no null check. Only Builder.build() rejects a null aspect ratio.
   */
  public ViewPortConfig(
          int rotation, @NonNull Rational aspectRatio, int scaleType,
          int layoutDirection) {
    this.rotation = rotation;
    this.aspectRatio = aspectRatio;
    this.scaleType = scaleType;
    this.layoutDirection = layoutDirection;
  }

  /**
   * Gets the aspectRatio of this view port.
   *
   * @see Builder#Builder(Rational, int)
   */
  @NonNull
  public Rational getAspectRatio() {
    return aspectRatio;
  }

  /**
   * The layout direction of the viewport finder.
   *
   * @see Builder#setLayoutDirection(int)
   */
  public int getLayoutDirection() {
    return layoutDirection;
  }

  /**
   * Gets the scale of this view port.
   *
   * @see Builder#Builder(Rational, int)
   */
  public int getScaleType() {
    return scaleType;
  }

  /**
   * Gets the rotation of this view port.
   *
   * @see Builder#setRotation(int)
   */
  public int getRotation() {
    return rotation;
  }

  /**
   * Builder for creating a {@link ViewPortConfig}.
   */
  @RequiresApi(21)
  public static final class Builder {

    public final Rational aspectRatio;
    public final int scaleType;
    /**
     * These defaults apply unless setRotation or setLayoutDirection is called.
     */
    public int rotation = 1;
    public int layoutDirection = 0;

    /**
     * Creates a new builder with required components.
     */
    public Builder(@NonNull Rational aspectRatio,
            int scaleType) {
      this.aspectRatio = aspectRatio;
      this.scaleType = scaleType;
    }

    /**
     * Sets the layout direction of the viewport finder.
     */
    @NonNull
    public Builder setLayoutDirection(
            int layoutDirection) {
      this.layoutDirection = layoutDirection;
      return this;
    }

    /**
     * Sets the rotation of the view port.
     */
    @NonNull
    public Builder setRotation(int rotation) {
      this.rotation = rotation;
      return this;
    }

    /**
     * Builds a {@link ViewPortConfig} from the current state.
     */
    @NonNull
    public ViewPortConfig build() {
          // Throws NullPointerException with this message if the builder got a null ratio. Scale
          // type, rotation and direction pass through unchecked.
          Preconditions.checkNotNull(aspectRatio, "The crop aspect ratio must be set.");
      return new ViewPortConfig(rotation, aspectRatio, scaleType, layoutDirection);
    }

  }
}
