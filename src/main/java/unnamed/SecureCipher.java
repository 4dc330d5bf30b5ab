/*
 * Process-wide AES helper whose key and IV bytes come from PrefsStore and are loaded when the
 * singleton is built. encrypt and decrypt both turn those bytes into strings with
 * CryptoUtils.encode and use the strings' UTF-8 bytes as key and IV. encrypt runs
 * AES/CBC/PKCS5Padding and Base64-encodes the result without line wraps; decrypt Base64-decodes
 * and delegates to CryptoUtils.decrypt.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureCipher {
	
	public volatile static SecureCipher instance = null;
	public byte[] iv;
	public byte[] key;
	
	public SecureCipher( Context context) {
		// PrefsStore is loaded from PrefsLoader first, because the IV and key are read from it
		// right after.
		PrefsStore.getInstance().init(PrefsLoader.load(context));
		PrefsStore systemPreference = PrefsStore.getInstance();

		
		this.iv = systemPreference.getIv();
		this.key = systemPreference.getKey();
	}
	
	public static SecureCipher getInstance( Context context) {

		// Double-checked locking on the volatile field builds the instance once; the application
		// context is used so that no activity is retained.
		if (instance == null) {
			synchronized (SecureCipher.class) {
				if (instance == null) {
					instance = new SecureCipher(context.getApplicationContext());
				}
			}
		}
		return instance;
	}
	
	public final String encrypt( String src) throws Exception {

		String iv = CryptoUtils.encode(this.getIv());
		String keyString = CryptoUtils.encode(this.getKey());
		byte[] sourceByte = src.getBytes("utf-8");
		SecretKeySpec skeySpec = new SecretKeySpec(keyString.getBytes("utf-8"), "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// Mode 1 is Cipher.ENCRYPT_MODE. AES accepts only 16, 24 or 32 key bytes and a 16-byte IV,
		// so the encoded strings must have those UTF-8 lengths or init throws.
		cipher.init(1, skeySpec, new IvParameterSpec(iv.getBytes("utf-8")));
		byte[] encrypted = cipher.doFinal(sourceByte);
		// Flag 2 is Base64.NO_WRAP, giving one line of output; decrypt uses the same flag.
		return Base64.encodeToString(encrypted, 2);
	}
	
	public final String decrypt( String dst) throws Exception {
		String iv = CryptoUtils.encode(this.getIv());
		String keyString = CryptoUtils.encode(this.getKey());
		byte[] encryptByte = Base64.decode(dst, 2);
		byte[] result = CryptoUtils.decrypt(iv, keyString, encryptByte);
		return new String(result, "utf-8");
	}
	
	public final byte[] getIv() {
		byte[] current = this.iv;
		byte[] result;
		// A null or empty field falls back to the value currently held by PrefsStore; getKey does
		// the same for the key.
		if (current != null && current.length > 0) {
			result = current;
		} else {
			result = PrefsStore.getInstance().getIv();
		}
		
		return result;
	}
	
	public final byte[] getKey() {
		byte[] current = this.key;
		byte[] result;
		if (current != null && current.length > 0) {
			result = current;
		} else {
			result = PrefsStore.getInstance().getKey();
		}
		
		return result;
	}
}
