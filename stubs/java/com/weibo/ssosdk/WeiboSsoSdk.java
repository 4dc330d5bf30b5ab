// Stand-in for the Weibo SSO SDK's WeiboSsoSdk (com.weibo.ssosdk, not on Maven Central). The app names
// only its result type d (the visitor sign-in info: an aid and a sub token), which no sign-in here
// produces, since there is no Weibo app nor server. shareWeb is the stand-in's one share call (the real
// SDK shares through its own share handler): it hands the page to the Weibo app as a plain-text send.
package com.weibo.ssosdk;

import android.app.Activity;
import android.content.Intent;

public class WeiboSsoSdk {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    /** Sends title and link to the Weibo app; false when it is not on this device. */
    public static boolean shareWeb(Activity activity, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(WEIBO_PACKAGE)
                .putExtra(Intent.EXTRA_TEXT, (title == null ? "" : title + " ") + (url == null ? "" : url));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    /** Visitor sign-in result. */
    public static final class d {
        public String aid;
        public String subCookie;
    }
}
