package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * File name helpers: generate(name) is the lowercase hex MD5 of the name, so the same name always
 * gives the same file name and any name gives a safe one.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    public static String generate(String name) {
        return EncryptUtils.encryptMD5ToString(name).toLowerCase();
    }
}
