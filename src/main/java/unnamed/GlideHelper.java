package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide's entry point under the name the screens use: with(...) gives the request manager bound
 * to that context's or fragment's lifecycle, and load(model) a {@link GlideRequestBuilder};
 * get(context) is the Glide instance.
 */
public class GlideHelper {

    private final RequestManager requests;

    private GlideHelper(RequestManager requests) {
        this.requests = requests;
    }

    public static GlideHelper with(@NonNull Context context) {
        return new GlideHelper(Glide.with(context));
    }

    public static GlideHelper with(@NonNull Fragment fragment) {
        return new GlideHelper(Glide.with(fragment));
    }

    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    public GlideRequestBuilder load(Object model) {
        return new GlideRequestBuilder(requests.load(model));
    }
}
