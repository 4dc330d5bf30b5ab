/*
 * Immutable key that pairs a lifecycle owner with a camera id for the camera repository. Both
 * parts are required, and both drive equality and hashing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.LifecycleCameraRepository;
import androidx.lifecycle.LifecycleOwner;

public final class CameraRepositoryKey extends LifecycleCameraRepository.Key {

    public final LifecycleOwner lifecycleOwner;
    public final CameraAdapter.CameraId cameraId;

    /**
     * Rejects null for either argument with a NullPointerException, so equals and hashCode never
     * need null checks.
     */
    public CameraRepositoryKey(LifecycleOwner lifecycleOwner, CameraAdapter.CameraId cameraId) {
        if (lifecycleOwner == null) {
            throw new NullPointerException("Null lifecycleOwner");
        }
        this.lifecycleOwner = lifecycleOwner;
        if (cameraId == null) {
            throw new NullPointerException("Null cameraId");
        }
        this.cameraId = cameraId;
    }

    @Override
    @NonNull
    public CameraAdapter.CameraId getCameraId() {
        return cameraId;
    }

    @Override
    @NonNull
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    public String toString() {
        return "Key{"
                + "lifecycleOwner=" + lifecycleOwner
                + ", cameraId=" + cameraId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Key implementation through its getters, not only this class, so another key
        // type with an equal owner and camera id compares equal.
        if (o instanceof LifecycleCameraRepository.Key) {
            LifecycleCameraRepository.Key that = (LifecycleCameraRepository.Key) o;
            return (this.lifecycleOwner.equals(that.getLifecycleOwner()))
                    && (this.cameraId.equals(that.getCameraId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both parts using the multiplier 1000003 and XOR; int overflow simply wraps, which
        // does no harm to a hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= lifecycleOwner.hashCode();
        h$ *= 1000003;
        h$ ^= cameraId.hashCode();
        return h$;
    }
}
