/*
 * Decrypts Base64-encoded DES ciphertext into a string. createDesKey turns a Base64-encoded secret
 * into a DES key, and decrypt runs the cipher with that key over the decoded input.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesUtils {
    public static String decrypt(String encrypted, String secret) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The bare "DES" transformation leaves the mode and padding to the provider's defaults, so
        // the encrypting side must use the same settings.
        Cipher cipher = Cipher.getInstance("DES");
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, DesUtils.createDesKey(secret));
        // The bytes are decoded with the platform default charset, and trim removes leading and
        // trailing whitespace and control characters from the plaintext.
        return new String(cipher.doFinal(Base64.decode(encrypted, 0)), Charset.defaultCharset()).trim();
    }

    public static Key createDesKey(String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        // DESKeySpec uses the first 8 decoded bytes and throws InvalidKeyException if fewer than 8
        // are given.
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
    }
}
