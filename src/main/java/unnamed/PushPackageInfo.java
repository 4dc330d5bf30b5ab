/*
 * Mutable record of one package's push state: its name, push and package versions, and blacklist
 * and push-enabled flags. The constructor requires a non-empty name. The versions start at -1 and
 * the flags at false until the setters change them, and toString prints every field.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Push state of one installed package.
 */
public final class PushPackageInfo {
    public String mPackageName;
    public long mPushVersion = -1;

    public int mPackageVersion = -1;
    public boolean mInBlackList = false;
    public boolean mPushEnable = false;

    public final void setPackageName(String packageName){

    }

    public final void setPushVersion(long pushVersion){
        mPushVersion = pushVersion;
    }

    public final void setPackageVersion(int packageVersion) {
        mPackageVersion = packageVersion;
    }

    public final void setInBlackList(boolean inBlackList) {
        mInBlackList = inBlackList;
    }

    public final void setPushEnabled(boolean pushEnable) {
        mPushEnable = pushEnable;
    }

    public PushPackageInfo(String pkgName) {
        // TextUtils.isEmpty is true for both null and an empty string. Either one throws
        // IllegalAccessError, which is an Error rather than an Exception, before the name is
        // stored.
        if (TextUtils.isEmpty(pkgName)) {
            throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
        }
        mPackageName = pkgName;
    }

    public final String getPackageName() {
        return mPackageName;
    }

    public final long getPushVersion() {
        return mPushVersion;
    }

    public final boolean isInBlackList() {
        return mInBlackList;
    }

    public final boolean isPushEnabled() {
        return mPushEnable;
    }

    @Override
    public final String toString() {
        return "PushPackageInfo{" +
                "mPackageName=" + mPackageName +
                ", mPushVersion=" + mPushVersion +
                ", mPackageVersion=" + mPackageVersion +
                ", mInBlackList=" + mInBlackList +
                ", mPushEnable=" + mPushEnable +
                '}';
    }
}
