// Stand-in for Tencent Bugly's entry point (com.tencent.bugly:crashreport_upgrade): its crash and
// upgrade services are not rebuilt. init keeps the application for Beta, the upgrade part.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
        Beta.init(context.getApplicationContext());
    }
}
