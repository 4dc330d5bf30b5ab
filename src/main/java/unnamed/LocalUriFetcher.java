package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A {@link ModelDataFetcher} fetcher of a local Uri's data, opened through the ContentResolver: e opens it,
 * c closes it, a gives its class.
 *
 * @param <T> The type of the data.
 */
public abstract class LocalUriFetcher<T> implements ModelDataFetcher<T> {
    public final ContentResolver contentResolver;
    public final Uri uri;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @NonNull
    public abstract Class<T> a();

    public abstract void c(T data) throws IOException;

    public abstract T e(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;
}
