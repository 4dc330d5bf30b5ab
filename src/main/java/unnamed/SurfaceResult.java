/*
 * Immutable value holding a result code and a non-null Surface. Equality, hashing and the text
 * form all use both fields. equals accepts any SurfaceRequestInfo.Result with an equal code and an
 * equal surface.
 */
package unnamed;

import android.view.Surface;

import androidx.annotation.NonNull;

public final class SurfaceResult extends SurfaceRequestInfo.Result {
  public final int resultCode;
  public final Surface surface;

  public SurfaceResult(
      int resultCode,
      Surface surface) {
    this.resultCode = resultCode;
    // A null surface is rejected here, so equals, hashCode and toString can use surface without
    // null checks.
    if (surface == null) {
      throw new NullPointerException("Null surface");
    }
    this.surface = surface;
  }

  @Override public int resultCode() {
    return resultCode;
  }

  @NonNull
  @Override public Surface surface() {
    return surface;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SurfaceRequestInfo.Result) {
      SurfaceRequestInfo.Result that = (SurfaceRequestInfo.Result) o;
      return this.resultCode == that.resultCode()
          && this.surface.equals(that.surface());
    }
    return false;
  }

  @Override public int hashCode() {
    // Mixes the code and the surface hash by multiplying by 1000003 and applying xor, using the
    // same two fields as equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.resultCode;
    h$ *= 1000003;
    h$ ^= surface.hashCode();
    return h$;
  }

  @Override public String toString() {
    return "Result{"
        + "resultCode=" + resultCode + ", "
        + "surface=" + surface
        + "}";
  }

}
