/*
 * Hands out a 16-byte key and IV for the push client. Each is generated once and then read back
 * from the preferences passed to init.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * The push client's AES key and IV: 16 random letters and digits each, made on first use and kept
 * in the preferences given to init.
 */
public final class PrefsStore {
    private static final PrefsStore INSTANCE = new PrefsStore();
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private SharedPreferences preferences;

    private PrefsStore() {
    }

    public static PrefsStore getInstance() {
        return INSTANCE;
    }

    /**
     * Must be called before getIv or getKey, because secret reads these preferences directly.
     */
    public synchronized void init(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public byte[] getIv() {
        return secret("iv");
    }

    public byte[] getKey() {
        return secret("key");
    }

    /**
     * Synchronized so that two first calls for the same name cannot each generate and store
     * different bytes. Later calls decode the stored Base64 text back to the same 16 bytes.
     */
    private synchronized byte[] secret(String name) {
        String stored = preferences.getString(name, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        SecureRandom random = new SecureRandom();
        byte[] secret = new byte[16];
        for (int i = 0; i < secret.length; i++) {
            // Each byte is the character code of one of the 62 alphabet characters.
            secret[i] = (byte) ALPHABET.charAt(random.nextInt(ALPHABET.length()));
        }
        preferences.edit().putString(name, Base64.encodeToString(secret, Base64.NO_WRAP)).apply();
        return secret;
    }
}
