package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a picture's bytes from its URL and shrinks them to a size limit, for share thumbnails.
 */
public class ImageByteUtils {

    /** The bytes at url, or null when they cannot be loaded. */
    public static byte[] loadBytes(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                IoUtils.copy(in, out);
                return out.toByteArray();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The picture in buf as a JPEG of at most limitKb kilobytes: lower quality first, then half the
     * size, until it fits. Null when buf is no picture.
     */
    public static byte[] compress(byte[] buf, int limitKb) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= limitKb * 1024 || bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
                return out.toByteArray();
            }
            if (quality > 30) {
                quality -= 20;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
            }
        }
    }
}
