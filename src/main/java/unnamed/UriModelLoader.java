/*
 * Pairs file, android.resource and content Uris with fetchers that read them through a
 * ContentResolver. a accepts a Uri only when its scheme is in SCHEMES. b wraps the Uri in an
 * ObjectKey and asks the injected UriFetcherFactory for a fetcher, and it ignores width, height
 * and options. Each nested factory plays both roles: it builds fetchers for its data type and, as
 * a ModelDataLoaderFactory, creates a UriModelLoader that uses itself as the fetcher factory.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriModelLoader<Data> implements ModelDataLoader<Uri, Data> {
    /**
     * Matching is exact on the scheme string, so "FILE" is not matched. A Uri without a scheme
     * gives null, which the set does not contain, so a returns false.
     */
    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));
    public final UriFetcherFactory<Data> factory;

    /**
     * Builds a data fetcher for the given Uri.
     */
    public interface UriFetcherFactory<Data> {
        ModelDataFetcher<Data> build(Uri uri);
    }

    public UriModelLoader(UriFetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public ModelDataLoader.a<Data> b(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        // The requested size and options play no part, so one Uri gets the same ObjectKey wrapper
        // at every size.
        return new ModelDataLoader.a<>(new ObjectKey(uri), factory.build(uri));
    }

    @Override
    public boolean a(@NonNull Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from Uris.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelDataLoaderFactory<Uri, AssetFileDescriptor>, UriModelLoader.UriFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelDataFetcher<AssetFileDescriptor> build(Uri uri) {
            return new UriAssetFileDescriptorLoader(contentResolver, uri);
        }

        @Override
        public ModelDataLoader<Uri, AssetFileDescriptor> b(ModelDataLoaderSource multiFactory) {
            // The source argument is not consulted; the new loader calls back into this factory's
            // build for each Uri.
            return new UriModelLoader<>(this);
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from Uris.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelDataLoaderFactory<Uri, ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelDataFetcher<ParcelFileDescriptor> build(Uri uri) {
            // Each Uri gets a new fetcher that shares this factory's resolver.
            return new UriParcelFileDescriptorLoader(contentResolver, uri);
        }

        @NonNull
        @Override
        public ModelDataLoader<Uri, ParcelFileDescriptor> b(
                ModelDataLoaderSource multiFactory) {
            return new UriModelLoader<>(this);
        }
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     */
    public static class InputStreamFactory implements ModelDataLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        public InputStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelDataFetcher<InputStream> build(Uri uri) {
            // InputStream data comes from StreamLocalUriFetcher, built with the same resolver and
            // Uri.
            return new StreamLocalUriFetcher(contentResolver, uri);
        }

        @NonNull
        @Override
        public ModelDataLoader<Uri, InputStream> b(ModelDataLoaderSource multiFactory) {
            return new UriModelLoader<>(this);
        }
    }
}
