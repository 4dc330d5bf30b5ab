/*
 * Fetches a ParcelFileDescriptor for a local URI. e opens the URI read-only through the
 * ContentResolver as an AssetFileDescriptor and returns the descriptor underneath it, c closes a
 * given descriptor, and a reports ParcelFileDescriptor as the type produced.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public class UriParcelFileDescriptorLoader extends LocalUriFetcher<ParcelFileDescriptor> {

    public UriParcelFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> a() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void c(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    public ParcelFileDescriptor e(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        // Mode "r" opens the URI read-only; openAssetFileDescriptor itself throws
        // FileNotFoundException when the URI cannot be opened.
        AssetFileDescriptor assetFd = contentResolver.openAssetFileDescriptor(uri, "r");
        // A null result is also turned into a FileNotFoundException that names the URI, so callers
        // see a single failure type.
        if (assetFd == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return assetFd.getParcelFileDescriptor();
    }
}
