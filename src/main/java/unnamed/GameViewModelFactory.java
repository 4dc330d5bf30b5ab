/*
 * Creates every game screen's view model, each from the same Application and GameRepository. A
 * single process-wide factory holds both. create walks a fixed chain of isAssignableFrom checks
 * and calls the constructor of the first class that matches. Each call builds a new view model;
 * keeping it per owner is left to ViewModelProvider, as GameSummaryFragment does through
 * ViewModelProvider.get.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.garvivan.forum.viewmodel.game.GameBeComingSoonVM;
import com.garvivan.forum.viewmodel.game.GameDetailVM;
import com.garvivan.forum.viewmodel.game.GameRankingHotVM;
import com.garvivan.forum.viewmodel.game.GameRankingListVM;
import com.garvivan.forum.viewmodel.game.GameRankingNewVM;
import com.garvivan.forum.viewmodel.game.GameRankingReservationVM;
import com.garvivan.forum.viewmodel.game.GameSearchAllVM;
import com.garvivan.forum.viewmodel.game.GameSearchCircleVM;
import com.garvivan.forum.viewmodel.game.GameSearchGameVM;
import com.garvivan.forum.viewmodel.game.GameSearchPageVM;
import com.garvivan.forum.viewmodel.game.GameSearchTopicVM;
import com.garvivan.forum.viewmodel.game.GameSearchUserVM;
import com.garvivan.forum.viewmodel.game.GameSearchVM;
import com.garvivan.forum.viewmodel.game.GameVersionVM;
import com.garvivan.forum.viewmodel.game.GameWelfarePackageDetailVM;
import com.garvivan.forum.viewmodel.game.GameWelfarePackageVM;
import com.garvivan.forum.viewmodel.game.GameWritingEvaluateVM;
import com.garvivan.forum.viewmodel.main.GameVM;

/**
 * Builds the game tab, ranking, game detail, search, evaluation and welfare view models from the
 * game repository.
 */
public class GameViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /** Holds the Application and repositories only, so it keeps no screen alive. */
    @SuppressLint("StaticFieldLeak")
    public static volatile GameViewModelFactory INSTANCE;

    /**
     * Final and shared with every view model this factory builds.
     */
    public final Application application;
    /**
     * Every view model this factory creates receives this same repository object.
     */
    public final GameRepository gameRepository;

    public GameViewModelFactory(Application application, GameRepository gameRepository) {
        this.application = application;
        this.gameRepository = gameRepository;
    }

    /**
     * Only the first call's application is kept; later calls return the existing factory and
     * ignore their argument. The repository comes from
     * RepositoryProvider.createCircleDetailProvider(), whose result is typed as GameRepository.
     */
    public static GameViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (GameViewModelFactory.class) {
                // Rechecked under the lock so that two threads passing the outer check together
                // still produce a single factory.
                if (INSTANCE == null) {
                    INSTANCE = new GameViewModelFactory(application, RepositoryProvider.createCircleDetailProvider());
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass.isAssignableFrom(X) is true when X is modelClass itself or a subtype of it,
        // and the first match wins. So create(ViewModel.class) matches this first branch and
        // returns a GameBeComingSoonVM. If one listed class extends another, the one checked
        // earlier is built.
        if (modelClass.isAssignableFrom(GameBeComingSoonVM.class)) {
            return (T) new GameBeComingSoonVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameVM.class)) {
            return (T) new GameVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameRankingListVM.class)) {
            return (T) new GameRankingListVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameRankingHotVM.class)) {
            return (T) new GameRankingHotVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameRankingNewVM.class)) {
            return (T) new GameRankingNewVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameRankingReservationVM.class)) {
            return (T) new GameRankingReservationVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameDetailVM.class)) {
            return (T) new GameDetailVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameSearchAllVM.class)) {
            return (T) new GameSearchAllVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameSearchCircleVM.class)) {
            return (T) new GameSearchCircleVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameSearchGameVM.class)) {
            return (T) new GameSearchGameVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameSearchPageVM.class)) {
            return (T) new GameSearchPageVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameSearchTopicVM.class)) {
            return (T) new GameSearchTopicVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameSearchUserVM.class)) {
            return (T) new GameSearchUserVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameSearchVM.class)) {
            return (T) new GameSearchVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameVersionVM.class)) {
            return (T) new GameVersionVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameWelfarePackageDetailVM.class)) {
            return (T) new GameWelfarePackageDetailVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameWelfarePackageVM.class)) {
            return (T) new GameWelfarePackageVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameWritingEvaluateVM.class)) {
            return (T) new GameWritingEvaluateVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(com.garvivan.forum.viewmodel.game.GameFragmentDetailVM.class)) {
            return (T) new com.garvivan.forum.viewmodel.game.GameFragmentDetailVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(com.garvivan.forum.viewmodel.game.GameEvaluateVM.class)) {
            return (T) new com.garvivan.forum.viewmodel.game.GameEvaluateVM(application, gameRepository);
        }
        // Any class with no branch above ends here. The exception reaches the caller of create,
        // for example ViewModelProvider.get.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
