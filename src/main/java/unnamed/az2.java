package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;

/**
 * MD5 digests as lower-case hex.
 */
public final class az2 {

    private az2() {
    }

    public static String a(byte[] data) {
        return EncryptUtils.encryptMD5ToString(data).toLowerCase(Locale.ROOT);
    }
}
