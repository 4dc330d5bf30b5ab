/*
 * Builds the two home feed view models, followed and recommended, on one shared Application and
 * repository. getInstance creates a single shared factory lazily, using double-checked locking on
 * the volatile INSTANCE.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.garvivan.forum.viewmodel.home.HomeAttentionVM;
import com.garvivan.forum.viewmodel.home.HomeRecommendVM;

/**
 * Builds the home feeds' view models (followed and recommended) on the forum API repository.
 */
public class HomeAttentionViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /** Holds the Application and the repository only, so it keeps no screen alive. */
    @SuppressLint("StaticFieldLeak")
    public static volatile HomeAttentionViewModelFactory INSTANCE;

    public final Application application;
    public final ForumApiRepository repository;

    public HomeAttentionViewModelFactory(Application application, ForumApiRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Only the first caller's application is used; later arguments are ignored once INSTANCE
     * exists.
     */
    public static HomeAttentionViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (HomeAttentionViewModelFactory.class) {
                if (INSTANCE == null) {
                    // The repository is always the one from
                    // RepositoryProvider.createCircleSearchProvider.
                    INSTANCE = new HomeAttentionViewModelFactory(application, RepositoryProvider.createCircleSearchProvider());
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, and the checks run in order. A request for a
        // type both classes share, such as ViewModel, therefore gets a HomeAttentionVM.
        if (modelClass.isAssignableFrom(HomeAttentionVM.class)) {
            return (T) new HomeAttentionVM(application, repository);
        } else if (modelClass.isAssignableFrom(HomeRecommendVM.class)) {
            return (T) new HomeRecommendVM(application, repository);
        }
        // Any class matching neither branch fails here and builds no view model.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
