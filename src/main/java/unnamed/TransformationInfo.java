/*
 * Value object holding a crop Rect, rotation degrees and a target rotation, returned by the
 * accessors a, b and c. equals and hashCode make it comparable by value.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Objects;

/**
 * Holds a crop rect and two rotations. Equality accepts any SurfaceRequest.g and compares through its
 * accessors.
 */
public final class TransformationInfo extends SurfaceRequest.g {
    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;

    public TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation) {
        // A null rect fails here with a NullPointerException whose message is "Null cropRect", so
        // a() and equals never see null.
        Objects.requireNonNull(cropRect, "Null cropRect");
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }

    @Override
    @NonNull
    public Rect a() {
        return cropRect;
    }

    @Override
    public int b() {
        return rotationDegrees;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public int c() {
        return targetRotation;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SurfaceRequest.g) {
            SurfaceRequest.g that = (SurfaceRequest.g) o;
            // Another g with the same rect and both rotations counts as equal, even when it is a
            // different class.
            return cropRect.equals(that.a()) && rotationDegrees == that.b() && targetRotation == that.c();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the rect hash and both ints together by repeated multiply and xor, so two
        // instances with equal fields hash alike.
        return ((cropRect.hashCode() ^ 1000003) * 1000003 ^ rotationDegrees) * 1000003 ^ targetRotation;
    }

    @Override
    public String toString() {
        return "TransformationInfo{cropRect=" + cropRect + ", rotationDegrees=" + rotationDegrees
                + ", targetRotation=" + targetRotation + "}";
    }
}
