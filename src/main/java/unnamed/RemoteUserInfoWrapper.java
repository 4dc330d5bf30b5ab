/*
 * Wraps a platform MediaSessionManager.RemoteUserInfo as a RemoteUserKey. equals and hashCode both
 * delegate to the wrapped value, so two wrappers built from equal infos act as the same key in
 * hash-based collections.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import androidx.core.util.ObjectsCompat;

public final class RemoteUserInfoWrapper implements RemoteUserKey {
    public final MediaSessionManager.RemoteUserInfo mUserInfo;

    public RemoteUserInfoWrapper(String packageName, int pid, int uid) {
        mUserInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public RemoteUserInfoWrapper(MediaSessionManager.RemoteUserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another RemoteUserInfoWrapper can be equal; equality then rests entirely on the
        // wrapped infos.
        if (!(obj instanceof RemoteUserInfoWrapper)) {
            return false;
        }
        final RemoteUserInfoWrapper other = (RemoteUserInfoWrapper) obj;
        return mUserInfo.equals(other.mUserInfo);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(mUserInfo);
    }
}
