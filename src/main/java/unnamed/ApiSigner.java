package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;

/**
 * Client description sent with every request: platform, app version and time, followed by an MD5
 * signature over those values.
 */
public class ApiSigner {

    public static String buildSignedQuery() {
        String query = "platform=android&version=" + AppUtils.getAppVersionName()
                + "&timestamp=" + System.currentTimeMillis();
        return query + "&sign=" + EncryptUtils.encryptMD5ToString(query).toLowerCase();
    }
}
