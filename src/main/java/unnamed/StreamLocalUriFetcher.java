/*
 * Specializes LocalUriFetcher for InputStream data: a() reports the data class, e() opens the
 * stream for a Uri through the ContentResolver, and c() closes a stream once it is done with.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an InputStream for a Uri through the ContentResolver.
 */
public final class StreamLocalUriFetcher extends LocalUriFetcher<InputStream> {

    public StreamLocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @NonNull
    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public void c(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public InputStream e(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        InputStream result = contentResolver.openInputStream(uri);
        // ContentResolver.openInputStream may return null; turning that into a
        // FileNotFoundException means callers of e() never get a null stream.
        if (result == null) {
            throw new FileNotFoundException("InputStream is null for " + uri);
        }
        return result;
    }
}
