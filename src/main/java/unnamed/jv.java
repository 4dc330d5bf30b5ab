package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * The {@link UriParcelFileDescriptorLoader}, under the name its callers use.
 */
public final class jv extends UriParcelFileDescriptorLoader {

    public jv(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }
}
