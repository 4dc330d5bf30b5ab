/*
 * Decodes one source into a transcoded resource by trying a fixed, non-empty list of DecodePath
 * candidates in order and returning the first non-null result. load borrows an exception list from
 * the shared pool, tryDecodePaths adds each path's GlideException to it, and the list goes back to
 * the pool when load finishes. If no path yields a resource, one GlideException carrying every
 * collected cause is thrown.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
  public final Pools.Pool<List<Throwable>> pool;
  public final List<? extends DecodePath<Data, ResourceType, Transcode>>
      decodePaths;
  public final String failureMessage;

  public LoadPath(
      Class<Data> dataClass,
      Class<ResourceType> resourceClass,
      Class<Transcode> transcodeClass,
      List<DecodePath<Data, ResourceType, Transcode>> decodePaths,
      Pools.Pool<List<Throwable>> listPool) {
    this.pool = listPool;
    // Throws at construction on an empty list, so tryDecodePaths always has at least one path to
    // try.
    Preconditions.checkNotEmpty(decodePaths);
    this.decodePaths = decodePaths;
    // Built once for the failure case, e.g. data InputStream, resource Bitmap, transcode Drawable
    // gives "Failed LoadPath{InputStream->Bitmap->Drawable}".
    failureMessage =
        "Failed LoadPath{"
            + dataClass.getSimpleName()
            + "->"
            + resourceClass.getSimpleName()
            + "->"
            + transcodeClass.getSimpleName()
            + "}";
  }

  public Resource<Transcode> load(
      DataRewinder<Data> rewinder,
      @NonNull Options options,
      int width,
      int height,
      DecodePath.DecodeCallback<ResourceType> decodeCallback)
      throws GlideException {
    // The borrowed list must not escape this call, since it is released in finally and may be
    // handed to another load.
    List<Throwable> throwables = pool.acquire();
    Preconditions.checkNotNull(throwables);
    try {
      return tryDecodePaths(rewinder, options, width, height, decodeCallback, throwables);
    } finally {
      pool.release(throwables);
    }
  }

  public final Resource<Transcode> tryDecodePaths(
      DataRewinder<Data> rewinder,
      @NonNull Options options,
      int width,
      int height,
      DecodePath.DecodeCallback<ResourceType> decodeCallback,
      List<Throwable> exceptions)
      throws GlideException {
    Resource<Transcode> result = null;
    // Order matters: the first path with a non-null result wins and later paths are never tried.
    for (int i = 0, size = decodePaths.size(); i < size; i++) {
      DecodePath<Data, ResourceType, Transcode> path = decodePaths.get(i);
      try {
        // A path that returns null without throwing adds nothing to the list, and the loop moves
        // on.
        result = path.decode(rewinder, width, height, options, decodeCallback);
      } catch (GlideException e) {
        exceptions.add(e);
      }
      if (result != null) {
        break;
      }
    }

    if (result == null) {
      // The exceptions are copied because the pooled list is released by load right after this
      // throws.
      throw new GlideException(failureMessage, new ArrayList<>(exceptions));
    }

    return result;
  }

  @Override
  public String toString() {
    return "LoadPath{"
        + "decodePaths="
        + Arrays.toString(decodePaths.toArray())
        + '}';
  }
}
