/*
 * Opens a File as a chosen data type (an InputStream or a read-only ParcelFileDescriptor) through
 * a pluggable FileOpener. A factory holds the opener and builds a FileLoader with it; the loader
 * wraps each File in a FileFetcher keyed by the file. The fetcher opens the file in loadData,
 * passes the result to the callback and keeps it in its data field so that cleanup can close it
 * later. cleanup therefore only does something after a successful loadData.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A generic class for loading resources from files.
 *
 * @param <Data> The type of data that will be obtained for the loaded {@link File}.
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {

    /**
     * One opener is shared by every fetcher this loader builds. It alone decides the data type and
     * how that data is opened and closed.
     */
    public final FileOpener<Data> opener;

    /**
     * Opens a specific type of data from a file (i.e. InputStreams or FileDescriptors).
     *
     * @param <Data> The type of data that will be obtained from the opened file.
     */
    public interface FileOpener<Data> {
        /**
         * A FileNotFoundException thrown here is passed to the callback as a load failure rather
         * than rethrown.
         */
        Data open(File file) throws FileNotFoundException;

        /**
         * Called only from FileFetcher.cleanup, which swallows the IOException.
         */
        void close(Data data) throws IOException;

        Class<Data> getDataClass();
    }

    public FileLoader(FileOpener<Data> opener) {
        this.opener = opener;
    }

    @Override
    public boolean handles(@NonNull File file) {
        // Every File is accepted, even one that does not exist; a missing file shows up only
        // later, as onLoadFailed when the fetcher tries to open it.
        return true;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull File file, int width, int height,
                                        @NonNull Options options) {
        // File.equals compares pathnames, so two requests for the same path get equal ObjectKeys;
        // width, height and options play no part in the key.
        return new LoadData<>(new ObjectKey(file), new FileFetcher<>(file, opener));
    }

    /**
     * Factory for loading {@link InputStream}s from {@link File}s.
     */
    public static class FileInputStreamFactory extends FileLoaderFactory<InputStream> {
        public FileInputStreamFactory() {
            super(new FileOpener<InputStream>() {
                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }

                @Override
                public void close(InputStream inputStream) throws IOException {
                    inputStream.close();
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from {@link File}s.
     */
    public static class ParcelFileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {
        public ParcelFileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    // The descriptor is opened read-only, so the data handed out can only be read.
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }

                @Override
                public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }

                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }
            });
        }
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        public final File file;
        public final FileOpener<Data> opener;
        /**
         * Written by loadData and read by cleanup; it stays null if open threw, which makes
         * cleanup a no-op.
         */
        public Data data;

        public FileFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        public void loadData(@NonNull TaskPriority priority, @NonNull DataCallback<? super Data> callback) {
            try {
                // The file is opened synchronously on the calling thread. Only
                // FileNotFoundException is caught; other runtime exceptions leave the method.
                data = opener.open(file);
                callback.onDataReady(data);
            } catch (FileNotFoundException e) {
                Log.isLoggable("FileLoader", Log.DEBUG);
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // The null check covers cleanup called before loadData or after a failed open.
            if (data != null) {
                try {
                    opener.close(data);
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // Delegates to the opener so the declared class always matches what open returns.
            return opener.getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    /**
     * Base factory for loading resources from {@link File}s.
     *
     * @param <Data> The type of data that will be loaded.
     */
    public static class FileLoaderFactory<Data> implements RequestConverter<File, Data> {
        public final FileOpener<Data> opener;

        public FileLoaderFactory(FileOpener<Data> opener) {
            this.opener = opener;
        }

        @NonNull
        @Override
        public final ModelLoader<File, Data> build(@NonNull
                ModelLoaderRegistry multiFactory) {
            // Each build call returns a new FileLoader, but all of them share this factory's
            // single opener.
            return new FileLoader<>(opener);
        }

    }
}
