package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The push client's AES/CBC cipher: its key and IV are text (see PrefsStore).
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /**
     * The key or IV bytes as the text they spell.
     */
    public static String encode(byte[] secret) {
        return new String(secret, StandardCharsets.UTF_8);
    }

    /**
     * Decrypts data, AES/CBC/PKCS5Padding with the UTF-8 bytes of key and iv.
     */
    public static byte[] decrypt(String iv, String key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }
}
