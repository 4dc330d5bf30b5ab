/*
 * Creates view models for ViewModelProvider, handing each the Application plus one of three
 * repositories chosen by the requested class. getInstance builds one shared factory lazily and
 * takes its repositories from RepositoryProvider; the Application of the first call is the one
 * kept. create tests the requested class against a fixed list in order and throws
 * IllegalArgumentException for any class not on it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.garvivan.forum.viewmodel.game.GameDownloadTaskVM;
import com.garvivan.forum.viewmodel.game.GameEvaluateComplaintVM;
import com.garvivan.forum.viewmodel.game.GameIntroVM;
import com.garvivan.forum.viewmodel.game.GameManageVM;
import com.garvivan.forum.viewmodel.game.GameCollectionVM;
import com.garvivan.forum.viewmodel.game.GameReservationVM;
import com.garvivan.forum.viewmodel.game.MyGameVM;
import com.garvivan.forum.viewmodel.game.GameRecommendListVM;
import com.garvivan.forum.viewmodel.game.GameRelatedRecommendVM;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleDetailVM;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleIntroVM;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleManageVM;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSearchVM;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleSquareVM;
import com.garvivan.forum.viewmodel.main.GameCircleVM;
import com.garvivan.forum.viewmodel.mine.RecentBrowseVM;
import com.garvivan.forum.viewmodel.mine.SelectAreaVM;
import com.garvivan.forum.viewmodel.mine.TeenModeVM;
import com.garvivan.forum.viewmodel.mine.UniversalSettingVM;
import com.garvivan.forum.viewmodel.mine.VerifyCancelMobileVM;
import com.garvivan.forum.viewmodel.mine.VerifyNewMobileVM;
import com.garvivan.forum.viewmodel.mine.VerifyOldMobileVM;

/**
 * Builds the circle, game-list, download and account-check view models from the circle, game and forum repositories.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /** Holds the Application and repositories only, so it keeps no screen alive. */
    @SuppressLint("StaticFieldLeak")
    public static volatile ViewModelFactory INSTANCE;

    /**
     * Passed as the first constructor argument to every view model this factory creates.
     */
    public final Application application;
    /**
     * Shared by the seven circle and area view models, GameCircleDetailVM through SelectAreaVM;
     * every instance gets this same object.
     */
    public final CircleApiWrapper circleRepository;
    /**
     * Shared by the nine game view models, GameDownloadTaskVM through GameRelatedRecommendVM.
     */
    public final GameRepository gameRepository;
    /**
     * Shared by the six view models RecentBrowseVM through VerifyOldMobileVM.
     */
    public final ForumRepository forumRepository;

    public ViewModelFactory(Application application, CircleApiWrapper circleRepository, GameRepository gameRepository, ForumRepository forumRepository) {
        this.application = application;
        this.circleRepository = circleRepository;
        this.gameRepository = gameRepository;
        this.forumRepository = forumRepository;
    }

    /**
     * Double-checked locking: the unlocked first check skips the lock once INSTANCE is set, and
     * the volatile field makes the fully built factory visible to other threads. Calls after the
     * first ignore their application argument.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    // Argument order decides the roles: createCircleListProvider fills
                    // circleRepository, createCircleDetailProvider fills gameRepository, and
                    // createCircleJoinProvider fills forumRepository.
                    INSTANCE = new ViewModelFactory(application, RepositoryProvider.createCircleListProvider(), RepositoryProvider.createCircleDetailProvider(), RepositoryProvider.createCircleJoinProvider());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The unchecked casts hold because a branch is taken only when the class it builds is
     * modelClass or a subtype of it.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so the first matching branch wins; asking for ViewModel itself, for example, yields a
        // GameCircleDetailVM.
        if (modelClass.isAssignableFrom(GameCircleDetailVM.class)) {
            return (T) new GameCircleDetailVM(application, circleRepository);
        } else if (modelClass.isAssignableFrom(GameCircleIntroVM.class)) {
            return (T) new GameCircleIntroVM(application, circleRepository);
        } else if (modelClass.isAssignableFrom(GameCircleManageVM.class)) {
            return (T) new GameCircleManageVM(application, circleRepository);
        } else if (modelClass.isAssignableFrom(GameCircleSearchVM.class)) {
            return (T) new GameCircleSearchVM(application, circleRepository);
        } else if (modelClass.isAssignableFrom(GameCircleSquareVM.class)) {
            return (T) new GameCircleSquareVM(application, circleRepository);
        } else if (modelClass.isAssignableFrom(GameCircleVM.class)) {
            return (T) new GameCircleVM(application, circleRepository);
        } else if (modelClass.isAssignableFrom(SelectAreaVM.class)) {
            return (T) new SelectAreaVM(application, circleRepository);
        } else if (modelClass.isAssignableFrom(GameDownloadTaskVM.class)) {
            // From here on the game repository is passed instead of the circle one.
            return (T) new GameDownloadTaskVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameEvaluateComplaintVM.class)) {
            return (T) new GameEvaluateComplaintVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameIntroVM.class)) {
            return (T) new GameIntroVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameManageVM.class)) {
            return (T) new GameManageVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(MyGameVM.class)) {
            return (T) new MyGameVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameReservationVM.class)) {
            return (T) new GameReservationVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameCollectionVM.class)) {
            return (T) new GameCollectionVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameRecommendListVM.class)) {
            return (T) new GameRecommendListVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(GameRelatedRecommendVM.class)) {
            return (T) new GameRelatedRecommendVM(application, gameRepository);
        } else if (modelClass.isAssignableFrom(RecentBrowseVM.class)) {
            // The remaining branches pass the forum repository.
            return (T) new RecentBrowseVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(TeenModeVM.class)) {
            return (T) new TeenModeVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(UniversalSettingVM.class)) {
            return (T) new UniversalSettingVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(VerifyCancelMobileVM.class)) {
            return (T) new VerifyCancelMobileVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(VerifyNewMobileVM.class)) {
            return (T) new VerifyNewMobileVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(VerifyOldMobileVM.class)) {
            return (T) new VerifyOldMobileVM(application, forumRepository);
        }
        // Reached for any class no branch matched, including a subclass of a listed view model,
        // since a subclass is not assignable from its parent.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
