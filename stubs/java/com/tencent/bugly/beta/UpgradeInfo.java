// Stand-in for Bugly's upgrade strategy: what a newer release is and where its package is.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public int versionCode;
    public String versionName;
    public String title;
    public String newFeature;
    public String apkUrl;
}
