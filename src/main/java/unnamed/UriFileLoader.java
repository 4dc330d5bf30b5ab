/*
 * Resolves MediaStore content URIs to local Files for the image loader. handles accepts only
 * MediaStore URIs, buildLoadData keys each load by the URI alone, and MediaStoreFileFetcher
 * queries the _data column synchronously, reporting either a File or a FileNotFoundException
 * through the callback.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * A ModelLoader implementation for loading Files for {@link Uri}s.
 */
public final class UriFileLoader implements ModelLoader<Uri, File> {
  public final Context context;

  public UriFileLoader(Context context) {
    this.context = context;
  }

  @Override
  public LoadData<File> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
    return new LoadData<>(new ObjectKey(uri), new MediaStoreFileFetcher(context, uri));
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return MediaStoreUtil.isMediaStoreUri(uri);
  }
 
  /**
   * The default factory for {@link UriFileLoader Uri File loaders}.
   */
  public static final class UriFileLoaderFactory implements RequestConverter<Uri, File> {
    public final Context context;
    public UriFileLoaderFactory(Context context) {
      this.context = context;
    }

    @Override
    @NonNull
    public ModelLoader<Uri, File> build(ModelLoaderRegistry multiFactory) {
      return new UriFileLoader(context);
    }

  }

  public static class MediaStoreFileFetcher implements DataFetcher<File> {
    public static final String[] PROJECTION = new String[] { "_data" };

    public final Context context;
    public final Uri uri;

    public MediaStoreFileFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @Override
    public void loadData(@NonNull TaskPriority priority, @NonNull DataCallback<? super File> callback) {
      Cursor cursor = null;
      String filePath = null;
      try {
        cursor = context.getContentResolver().query(uri, PROJECTION, null /*selection*/, null /*selectionArgs*/,
            null /*sortOrder*/);
        if (cursor != null && cursor.moveToFirst()) {
          // getColumnIndexOrThrow throws IllegalArgumentException when the result has no _data
          // column, and that exception is not caught here.
          int columnIndex = cursor.getColumnIndexOrThrow("_data");
          filePath = cursor.getString(columnIndex);
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
      if (TextUtils.isEmpty(filePath)) {
        callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
      } else {
        callback.onDataReady(new File(filePath));
      }
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {      
      // Do nothing.
    }

    @Override
    @NonNull
    public Class<File> getDataClass() {
      return File.class;
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

}
