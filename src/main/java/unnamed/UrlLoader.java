package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.net.URL;

/**
 * A {@link ModelLoader} for translating {@link java.net.URL}s into
 * {@link InputStream}s using another {@link ModelLoader} for {@link GlideUrl}s.
 */
public class UrlLoader implements ModelLoader<URL, InputStream> {
  public final ModelLoader<GlideUrl, InputStream> glideUrlLoader;

  public UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
    this.glideUrlLoader = urlLoader;
  }

  @Override
  public LoadData<InputStream> buildLoadData(
      @NonNull URL model, int width, int height, @NonNull Options options) {
    // Wraps the URL in a GlideUrl and leaves building the load data to the wrapped loader.
    return glideUrlLoader.buildLoadData(new GlideUrl(model), width, height, options);
  }

  @Override
  public boolean handles(@NonNull URL url) {
    // Every URL is accepted here. Whether it actually loads is up to the GlideUrl loader.
    return true;
  }

  /**
   * Factory for loading {@link InputStream}s from {@link URL}s.
   */
  public static class Factory implements RequestConverter<URL, InputStream> {
    @NonNull
    @Override
    public ModelLoader<URL, InputStream> build(ModelLoaderRegistry registry) {
      // Looks up the GlideUrl-to-stream loader in the registry each time a loader is built.
      return new  UrlLoader(registry.getModelLoader(GlideUrl.class, InputStream.class));
    }
  }
}
