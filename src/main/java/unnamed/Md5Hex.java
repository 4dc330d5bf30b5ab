/*
 * Hashes a byte array with MD5 through EncryptUtils and returns the hex text lower-cased.
 */
package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;

/**
 * MD5 digests as lower-case hex.
 */
public final class Md5Hex {

    private Md5Hex() {
    }

    public static String a(byte[] data) {
        // Locale.ROOT keeps the lower-casing the same whatever the device language.
        return EncryptUtils.encryptMD5ToString(data).toLowerCase(Locale.ROOT);
    }
}
