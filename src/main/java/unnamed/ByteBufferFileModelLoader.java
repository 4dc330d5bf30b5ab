/*
 * Supplies File-to-ByteBuffer loading: the factory builds the loader, the loader accepts every
 * File and pairs it with fetchers, and ByteBufferFetcher reads the whole file and hands the buffer
 * to the callback. Success and failure both go through the callback, so callers wait on it rather
 * than on a return value. The fetcher keeps no state besides the file, so cleanup and cancel have
 * nothing to undo.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileModelLoader implements ModelLoader<File, ByteBuffer> {
    @Override // unnamed.ModelLoader
    public ModelLoader.LoadData<ByteBuffer> buildLoadData(@NonNull File model, int width, int height, @NonNull Options options) {
        // Each load pairs a FileDataFetcher built from the same file with the fetcher that yields
        // the buffer.
        return new ModelLoader.LoadData<>(new FileDataFetcher(model), new ByteBufferFetcher(model));
    }

    @Override // unnamed.ModelLoader
    public boolean handles(@NonNull File model) {
        // Accepts every file, including missing ones; an unreadable file fails later, in loadData.
        return true;
    }

    public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override // unnamed.DataFetcher
        public void loadData(@NonNull TaskPriority priority, @NonNull DataFetcher.DataCallback<? super ByteBuffer> callback) {
            try {
                // Reads the whole file synchronously on the calling thread before any callback
                // runs.
                ByteBuffer result = ByteBufferUtil.fromFile(this.file);
                callback.onDataReady(result);
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", 3);
                // Exactly one callback fires per call: onDataReady on success, onLoadFailed on an
                // IOException.
                callback.onLoadFailed(e);
            }
        }

        @Override // unnamed.DataFetcher
        public void cleanup() {
        }

        @Override // unnamed.DataFetcher
        public void cancel() {
        }

        @Override // unnamed.DataFetcher
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override // unnamed.DataFetcher
        @NonNull
        public DataSource getDataSource() {
            // Marks the data as read from local storage.
            return DataSource.LOCAL;
        }
    }

    public static class ByteBufferFileLoaderFactory implements RequestConverter<File, ByteBuffer> {
        @Override // unnamed.RequestConverter
        @NonNull
        public ModelLoader<File, ByteBuffer> build(@NonNull ModelLoaderRegistry multiFactory) {
            // Returns a fresh loader on each call; the registry argument is not consulted.
            return new ByteBufferFileModelLoader();
        }
    }
}
