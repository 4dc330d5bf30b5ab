package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The download-file checks of ApkFileHelper, plus reading a text file that ships in the app's
 * assets (the area lists).
 */
public class GameStatusUtil extends ApkFileHelper {

    /** The whole asset as UTF-8 text; "" when it cannot be read. */
    public static String readFileText(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            IoUtils.copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogHelper.log("readFileText " + fileName + ": " + e);
            return "";
        }
    }
}
