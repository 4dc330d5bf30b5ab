package unnamed;

import android.graphics.Typeface;

/**
 * Lets the host supply fonts: a() gives a typeface for a font family, b() a path to its font file.
 */
public interface FontAssetDelegate {
    Typeface a(String fontFamily);

    String b(String fontFamily);
}
