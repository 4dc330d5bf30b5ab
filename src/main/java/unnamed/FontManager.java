/*
 * Resolves Android Typeface objects from a font family name and a style string. getTypeface checks
 * a cache keyed by family and style, then falls back to getFont, which caches by family name and
 * loads files from the app assets, and then to applyStyle for the bold or italic variant. Both
 * caches are plain HashMaps with no locking.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class FontManager {
    /**
     * Reusable lookup key that getTypeface overwrites on every call, so it must never itself be
     * stored in fontKeyCache.
     */
    public final FontKey<String> fontKey = new FontKey<>();
    /**
     * 用于根据字体名称和字体样式检索 {@link Typeface}。
     * 避免重复的 getTypeface（） 调用。
     */
    public final Map<FontKey<String>, Typeface> fontKeyCache = new HashMap<>();

    /**
     * 用于按字型的名称检索 {@link Typeface}。
     */
    public final Map<String, Typeface> fontCache = new HashMap<>();
    /**
     * 默认字体文件扩展名
     */
    public String fileExtension = ".ttf";
    public final AssetManager assets;
    @Nullable
    public FontAssetDelegate fontDelegate;

    /**
     * Assets come from the View's Context; any other callback logs a warning and leaves assets
     * null.
     */
    public FontManager(Drawable.Callback callback, @Nullable FontAssetDelegate delegate) {
        if (!(callback instanceof View)) {
            LibraryLogger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }

    public final Typeface getFont(String fontName) {
        // 首先，检查已缓存的字体值
        Typeface typeface = fontCache.get(fontName);
        if (typeface != null) return typeface;
        // 接下来，检查委托是否提供了字体
        if (null != fontDelegate) {
            fontDelegate.a(fontName);
            throw null;
        }
        // 最后，检查委托是否提供了字体文件名
        if (null != fontDelegate) {
            fontDelegate.b(fontName);
            throw null;
        }
        // On a miss the asset path is fonts/<name><extension>, e.g. fonts/Roboto.ttf for "Roboto",
        // and the result is cached under the bare name.
        typeface = Typeface.createFromAsset(assets, "fonts/" + fontName + fileExtension);
        fontCache.put(fontName, typeface);
        return typeface;
    }

    public Typeface getTypeface(String fontFamily, String fontWeight) {
        fontKey.set(fontFamily, fontWeight);
        Typeface typeface = fontKeyCache.get(fontKey);
        if (typeface != null) return typeface;
        typeface = getFont(fontFamily);
        typeface = applyStyle(typeface, fontWeight);
        // A fresh key is stored because fontKey changes on the next call, and a HashMap key that
        // changes after insertion can no longer be found.
        FontKey<String> key = new FontKey<>();
        key.set(fontFamily, fontWeight);
        fontKeyCache.put(key, typeface);
        return typeface;
    }

    public final Typeface applyStyle(Typeface typeface, String fontWeight) {
        int bold = Typeface.NORMAL;
        // Style comes from case-sensitive substrings: "Bold Italic" yields BOLD_ITALIC, "SemiBold"
        // still counts as bold, and anything else stays NORMAL.
        boolean italic = fontWeight.contains("Italic");
        boolean bolder = fontWeight.contains("Bold");
        if (italic && bolder) {
            bold = Typeface.BOLD_ITALIC;
        } else if (italic) {
            bold = Typeface.ITALIC;
        } else if (bolder) {
            bold = Typeface.BOLD;
        }
        // If the style already matches, the same instance is returned and no Typeface is created.
        if (typeface.getStyle() == bold) return typeface;
        return Typeface.create(typeface, bold);
    }

    public void setFontDelegate(@Nullable FontAssetDelegate fontDelegate) {

    }
}
