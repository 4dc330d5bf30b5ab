// Stand-in for the Weibo SSO SDK's WeiboSsoSdk (com.weibo.ssosdk, not on Maven Central). The app names
// only its result type d (the visitor sign-in info: an aid and a sub token), which no sign-in here
// produces, since there is no Weibo app nor server.
package com.weibo.ssosdk;

public class WeiboSsoSdk {

    /** Visitor sign-in result. */
    public static final class d {
        public String aid;
        public String subCookie;
    }
}
