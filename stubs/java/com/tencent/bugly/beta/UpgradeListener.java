// Stand-in for Bugly's upgrade listener: told when a check finds a newer release.
package com.tencent.bugly.beta;

public interface UpgradeListener {
    void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence);
}
