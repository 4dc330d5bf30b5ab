/*
 * Makes each view model of the mine area from one Application and one ForumRepository, shared by
 * every screen through a single lazily built instance. getInstance or create(Application) yields
 * that instance, and ViewModelProvider then calls create(Class) for each view model it needs. That
 * method picks the first listed class that is the requested type or a subtype of it, and builds it
 * with the same two arguments. A class that matches no branch makes create throw
 * IllegalArgumentException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.garvivan.forum.viewmodel.main.MineVM;
import com.garvivan.forum.viewmodel.mine.AboutMolaVM;
import com.garvivan.forum.viewmodel.mine.AccountSafeVM;
import com.garvivan.forum.viewmodel.mine.CancelAccountStep1VM;
import com.garvivan.forum.viewmodel.mine.CancelAccountStep2VM;
import com.garvivan.forum.viewmodel.mine.DownloadSettingVM;
import com.garvivan.forum.viewmodel.mine.EditAreaVM;
import com.garvivan.forum.viewmodel.mine.EditBirthdayVM;
import com.garvivan.forum.viewmodel.mine.EditIntroductionVM;
import com.garvivan.forum.viewmodel.mine.EditNameVM;
import com.garvivan.forum.viewmodel.mine.EditPersonalInformationVM;
import com.garvivan.forum.viewmodel.mine.EditSexVM;
import com.garvivan.forum.viewmodel.mine.GameBrowseVM;
import com.garvivan.forum.viewmodel.mine.MineSettingVM;
import com.garvivan.forum.viewmodel.mine.MineSupportVM;
import com.garvivan.forum.viewmodel.mine.MyAttentionsVM;
import com.garvivan.forum.viewmodel.mine.MyFansVM;
import com.garvivan.forum.viewmodel.mine.NotifySettingVM;
import com.garvivan.forum.viewmodel.mine.PersonalVM;
import com.garvivan.forum.viewmodel.mine.PrivacySettingVM;
import com.garvivan.forum.viewmodel.mine.TopicBrowseVM;
import com.garvivan.forum.viewmodel.mine.WebChromeVM;

/**
 * Builds the mine-tab, profile and settings view models from the forum repository.
 */
public class MineViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /** Holds the Application and repositories only, so it keeps no screen alive. */
    @SuppressLint("StaticFieldLeak")
    public static volatile MineViewModelFactory INSTANCE;

    /**
     * Handed unchanged to every view model built here, so they all share one Application and one
     * repository.
     */
    public final Application application;
    public final ForumRepository forumRepository;

    public MineViewModelFactory(Application application, ForumRepository forumRepository) {
        this.application = application;
        this.forumRepository = forumRepository;
    }

    /**
     * Double-checked locking: the check outside the lock skips locking once the instance exists,
     * the check inside the lock keeps two racing threads from building two factories, and volatile
     * makes the finished instance visible to other threads. Only the first call's application is
     * used; later calls return the existing factory whatever they pass.
     */
    public static MineViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (MineViewModelFactory.class) {
                if (INSTANCE == null) {
                    // The repository comes from RepositoryProvider.createCircleJoinProvider and is
                    // made once, together with the factory.
                    INSTANCE = new MineViewModelFactory(application, RepositoryProvider.createCircleJoinProvider());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Same as getInstance, so callers can also reach the shared factory as create(Application).
     */
    public static MineViewModelFactory create(Application application) {
        return getInstance(application);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when the listed class equals the requested type or extends it,
        // so the order of branches matters: asking for a supertype shared by several of these,
        // such as ViewModel itself, returns the first match, an AboutMolaVM. An exact request such
        // as MineSettingVM.class passes every earlier branch and builds a MineSettingVM.
        if (modelClass.isAssignableFrom(AboutMolaVM.class)) {
            return (T) new AboutMolaVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(AccountSafeVM.class)) {
            return (T) new AccountSafeVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(CancelAccountStep1VM.class)) {
            return (T) new CancelAccountStep1VM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(CancelAccountStep2VM.class)) {
            return (T) new CancelAccountStep2VM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(DownloadSettingVM.class)) {
            return (T) new DownloadSettingVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(EditAreaVM.class)) {
            return (T) new EditAreaVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(EditBirthdayVM.class)) {
            return (T) new EditBirthdayVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(EditIntroductionVM.class)) {
            return (T) new EditIntroductionVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(EditNameVM.class)) {
            return (T) new EditNameVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(EditPersonalInformationVM.class)) {
            return (T) new EditPersonalInformationVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(EditSexVM.class)) {
            return (T) new EditSexVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(GameBrowseVM.class)) {
            return (T) new GameBrowseVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(MineSettingVM.class)) {
            return (T) new MineSettingVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(MineSupportVM.class)) {
            return (T) new MineSupportVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(MineVM.class)) {
            return (T) new MineVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(MyAttentionsVM.class)) {
            return (T) new MyAttentionsVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(MyFansVM.class)) {
            return (T) new MyFansVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(NotifySettingVM.class)) {
            return (T) new NotifySettingVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(PersonalVM.class)) {
            return (T) new PersonalVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(PrivacySettingVM.class)) {
            return (T) new PrivacySettingVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(TopicBrowseVM.class)) {
            return (T) new TopicBrowseVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(WebChromeVM.class)) {
            return (T) new WebChromeVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(com.garvivan.forum.viewmodel.mine.GameEvaluateVM.class)) {
            return (T) new com.garvivan.forum.viewmodel.mine.GameEvaluateVM(application, forumRepository);
        }
        // Reached when no branch matches, for example when a view model of another area is asked
        // of this factory; the message carries the class name.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
