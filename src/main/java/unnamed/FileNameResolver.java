/*
 * Builds a file name from FileNameUtils.generate and re-appends the original's short extension
 * when one is found.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 文件名返回逻辑
 */
public class FileNameResolver implements FileNameGenerator {

    @Override
    public String resolveFileName(String originName) {
        String ext = getExtension(originName);
        String filename = FileNameUtils.generate(originName);
        if (!TextUtils.isEmpty(ext)) {
            filename += "." + ext;
        }
        return filename;
    }

    public final String getExtension(String url) {
        int lastDot = url.lastIndexOf('.');
        int lastSep = url.lastIndexOf('/');
        String extension;
        // The dot must come after the last slash and leave at most four characters. For example,
        // "a/b.jpeg" gives "jpeg", while "a/b.jpegx" and "a.b/c" give "".
        if (lastDot != -1 && lastDot > lastSep && lastDot + 2 + 4 > url.length()) {
            extension = url.substring(lastDot + 1, url.length());
        } else {
            extension = "";
        }

        return extension;
    }
}
