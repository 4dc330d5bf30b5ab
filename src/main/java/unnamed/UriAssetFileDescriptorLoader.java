/*
 * Adapts a Uri to an AssetFileDescriptor for its LocalUriFetcher base: e opens the Uri read-only
 * through the ContentResolver, a reports the data class, and c closes a descriptor once it is done
 * with.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens an AssetFileDescriptor for a Uri through the ContentResolver.
 */
public final class UriAssetFileDescriptorLoader extends LocalUriFetcher<AssetFileDescriptor> {

    public UriAssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @NonNull
    @Override
    public Class<AssetFileDescriptor> a() {
        return AssetFileDescriptor.class;
    }

    @Override
    public void c(AssetFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    public AssetFileDescriptor e(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        AssetFileDescriptor result = contentResolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor may return null rather than throw; turning null into
        // FileNotFoundException means e never returns null.
        if (result == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return result;
    }
}
